/*
 * Stand-in for blankj utilcode's ThreadUtils (served only as an AAR): running on the main thread
 * (now or after a delay), whether this is the main thread, and tasks on the cached thread pool
 * (now or after a delay), whose onSuccess comes back on the main thread.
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

    public abstract static class Task<T> {
        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static ExecutorService getCachedPool() {
        return POOL;
    }

    public static <T> void executeByCached(Task<T> task) {
        POOL.execute(() -> {
            try {
                T result = task.doInBackground();
                MAIN.post(() -> task.onSuccess(result));
            } catch (Throwable e) {
                Log.e("ThreadUtils", "task failed", e);
            }
        });
    }

    public abstract static class SimpleTask<T> extends Task<T> {
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static <T> void executeByCachedWithDelay(Task<T> task, long delay, TimeUnit unit) {
        MAIN.postDelayed(() -> executeByCached(task), unit.toMillis(delay));
    }
}
