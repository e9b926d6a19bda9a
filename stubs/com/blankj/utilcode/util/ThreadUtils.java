/*
 * Stand-in for blankj utilcode's ThreadUtils (methods obfuscated): a(runnable) = runOnUiThread,
 * d() = the cached thread pool, d(task) = run a task on it; the nested d<T> is SimpleTask, whose
 * onSuccess comes back on the main thread (SimpleTask under its readable name too);
 * a(runnable, ms) = runOnUiThreadDelayed, j() = isMainThread, c(task, delay, unit) =
 * executeByCachedWithDelay.
 */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public abstract static class d<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);
    }

    public static void a(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static ExecutorService d() {
        return POOL;
    }

    public static <T> void d(d<T> task) {
        POOL.execute(() -> {
            try {
                T result = task.doInBackground();
                MAIN.post(() -> task.onSuccess(result));
            } catch (Throwable e) {
                Log.e("ThreadUtils", "task failed", e);
            }
        });
    }

    public abstract static class SimpleTask<T> extends d<T> {
    }

    public static void a(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static boolean j() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static <T> void c(d<T> task, long delay, TimeUnit unit) {
        MAIN.postDelayed(() -> d(task), unit.toMillis(delay));
    }
}
