package com.norvarel.framework.core.thread;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AsyncPoolManagerTest {

    @Test
    public void executeRunsEveryTaskOffTheCallingThread() throws Exception {
        CountDownLatch done = new CountDownLatch(3);
        Thread caller = Thread.currentThread();
        List<Runnable> tasks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tasks.add(() -> {
                if (Thread.currentThread() != caller) {
                    done.countDown();
                }
            });
        }
        AsyncPoolManager.getNewTaskPoolManager().initTasks(tasks).execute();
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
