/*
 * Keeps one shared fixed pool of two threads for background tasks. getInstance creates it on the
 * first call and submit queues a Runnable. stopWorking shuts the pool down at once, interrupting
 * running tasks and discarding queued ones.
 */
package com.bravero.lqjs.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkingThreadPool {

	private ExecutorService executor;

	private static WorkingThreadPool instance = null;

	private WorkingThreadPool() {
		executor = Executors.newFixedThreadPool(2);
	}

	public static synchronized WorkingThreadPool getInstance() {
		if (null == instance) {
			synchronized (WorkingThreadPool.class) {
				if (null == instance) {
					instance = new WorkingThreadPool();

				}

			}
		}
		return instance;
	}

	public void stopWorking() {
		if (executor != null) {
			executor.shutdownNow();
		}
	}

	public void submit(Runnable runnable) {
		if (executor != null) {
			executor.submit(runnable);
		}
	}
}
