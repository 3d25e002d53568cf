/*
 * Stand-in for the Xiaomi push SDK's TaskScheduler: runs the push side's background jobs, one at a
 * time, on its own thread.
 */
package com.xiaomi.push.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(Runnable job) {
        executor.execute(job);
    }
}
