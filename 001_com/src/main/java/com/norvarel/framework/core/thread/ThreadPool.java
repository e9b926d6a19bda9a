package com.norvarel.framework.core.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The framework's shared worker pool; onDestroy stops it and the next execute starts a new one.
 */
public final class ThreadPool {
    private static final ThreadPool sInstance = new ThreadPool();
    private ExecutorService mExecutor;

    public static ThreadPool getInstance() {
        return sInstance;
    }

    public synchronized void execute(Runnable runnable) {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        }
        mExecutor.execute(runnable);
    }

    public synchronized void onDestroy() {
        if (mExecutor != null) {
            mExecutor.shutdown();
            mExecutor = null;
        }
    }
}
