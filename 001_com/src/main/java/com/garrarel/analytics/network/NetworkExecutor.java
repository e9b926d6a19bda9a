/*
 * Lazily creates one shared thread pool that runs every HttpRequest2 attempt. Double-checked
 * locking on the volatile field means concurrent first calls still build a single pool.
 */
package com.garrarel.analytics.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NetworkExecutor {
    private static final int THREAD_COUNT = 2;
    private static volatile ExecutorService executor;

    private NetworkExecutor(){}

    private static ExecutorService getExecutor(){
        if(executor == null){
            synchronized (NetworkExecutor.class){
                if(executor == null){
                    // Core and maximum sizes are both 2 and the queue is unbounded, so at most two
                    // requests run at once and extra tasks wait instead of being rejected.
                    executor = new ThreadPoolExecutor(THREAD_COUNT, THREAD_COUNT,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("growth_analytics"));
                }
            }
        }
        return executor;
    }

    static void execute2(Runnable command){
        getExecutor().execute(command);
    }

    static class NamedThreadFactory implements ThreadFactory{
        private final String threadName;

        NamedThreadFactory(String threadName) {
            this.threadName = threadName;
        }

        @Override
        public Thread newThread(Runnable r) {
            // Every worker thread gets the same name.
            return new Thread(r, threadName);
        }
    }

}
