/*
 * Stand-in for RxAndroid's AndroidSchedulers (served only as an AAR), obfuscated as
 * io.reactivex.k.a.e.b in the build the app uses: b() = mainThread, a scheduler that runs work on
 * the main looper.
 */
package io.reactivex.k.a.e;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class b {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Scheduler MAIN_THREAD = Schedulers.from(MAIN::post);

    public static Scheduler b() {
        return MAIN_THREAD;
    }
}
