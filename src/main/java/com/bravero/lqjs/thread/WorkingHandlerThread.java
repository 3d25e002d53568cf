/*
 * Runs posted tasks one at a time on a single low-priority daemon looper thread shared by the
 * process. The thread's Handler only exists once its looper has started, so every execute call
 * goes through waitForHandler and blocks until onLooperPrepared creates the handler and wakes the
 * waiting callers.
 */
package com.bravero.lqjs.thread;

import android.os.Handler;
import android.os.HandlerThread;

import com.bravero.ymsdk.utility.YmLog;

public class WorkingHandlerThread extends HandlerThread {
	private final static String tag = WorkingHandlerThread.class
			.getSimpleName();
	private Handler handler = null;
	private final Object lock = new Object();
	private static WorkingHandlerThread instance = null;
	/**
	 * Blocks the caller on lock until onLooperPrepared publishes the handler; if the handler is
	 * already set it is returned at once.
	 */
	private Handler waitForHandler() {
		synchronized (lock) {
			if (null == handler) {
				// handler没有初始化，等待
				try {
					YmLog.d(tag, "handler is null!wait for thread starting!");
					lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				YmLog.d(tag, "got handler!");
				return handler;
			}
			return handler;
		}
	}

	private WorkingHandlerThread(String name) {
		super(name);
	}

	public static synchronized WorkingHandlerThread getInstance() {
		if (instance == null) {
			synchronized (WorkingHandlerThread.class) {
				if (instance == null) {
					instance = new WorkingHandlerThread(tag);
					instance.setDaemon(true);
					instance.setPriority(Thread.MIN_PRIORITY);
					instance.start();
				}
			}
		}
		return instance;
	}

	public void execute(Runnable runnable) {
		Handler handler = waitForHandler();
		handler.post(runnable);
	}
	public void execute(Runnable runnable,long delayTime) {
		Handler handler = waitForHandler();
		handler.postDelayed(runnable, delayTime);
	}

	@Override
	protected void onLooperPrepared() {
		// 线程开始了，唤醒该喊醒的线程
		synchronized (lock) {
			// Built here, on the worker thread, so the no-argument Handler binds to this thread's
			// looper rather than to the caller's.
			handler = new Handler();
			lock.notifyAll();
		}
	}

	public void stopWorking() {
		quit();// 退出当前线程
		handler = null; // 处理器置为空
        // Clearing the singleton lets the next getInstance create and start a new thread, since a
        // thread that has been started cannot be started again.
        instance = null;
	}

}
