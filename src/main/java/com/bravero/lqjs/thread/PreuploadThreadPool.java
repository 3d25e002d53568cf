/*
 * Holds one process-wide fixed pool of two threads. Callers get it through getInstance and queue
 * tasks with submit. stopWorking ends the pool, interrupting running tasks and dropping queued
 * ones.
 */
package com.bravero.lqjs.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreuploadThreadPool {
	private ExecutorService executor;
	private static PreuploadThreadPool instance = null;

	private PreuploadThreadPool() {
		executor = Executors.newFixedThreadPool(2);
	}

	public static synchronized PreuploadThreadPool getInstance() {
		if (null == instance) {
			synchronized (PreuploadThreadPool.class) {
				if (null == instance) {
					instance = new PreuploadThreadPool();
				}
			}
		}
		return instance;
	}

	public void stopWorking() {
		if (null != executor) {
			executor.shutdownNow();
		}
	}

	public void submit(Runnable runnable) {
		if (null != executor) {
			this.executor.submit(runnable);
		}
	}
}
