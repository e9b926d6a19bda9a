/*
 * Batches runnables for a thread pool: obtain a fresh manager, call initTasks with a non-null
 * list, then execute submits each task in list order.
 */
package com.norvarel.framework.core.thread;

import com.norvarel.framework.core.utils.NullHelper;

import java.util.List;

/**
 * 任务线程池管理类
 */

public final class AsyncPoolManager {


    private AsyncPoolManager() {
    }

    private List<Runnable> mTasks;

    public static AsyncPoolManager getNewTaskPoolManager() {
        return new AsyncPoolManager();
    }

    private AsyncPoolManager submit(Runnable runnable) {
        ThreadPool.getInstance().execute(runnable);
        return this;
    }

    public void execute() {
        for (Runnable task : NullHelper.requireNonNull(mTasks)) {
            submit(task);
        }
    }

    public AsyncPoolManager initTasks(List<Runnable> tasks) {
        mTasks = NullHelper.requireNonNull(tasks);
        return this;
    }

    /**
     * Calls onDestroy on ThreadPool.getInstance(), the same accessor every manager's submit uses.
     */
    public void onDestroy() {
        ThreadPool.getInstance().onDestroy();
    }
}
