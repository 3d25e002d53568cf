/*
 * When run, reports a size of zero to the size task's callback; the size task posts it when
 * listing the directory returns null.
 */
package com.bravero.lqjs.utility;

class FileSizeZeroNotifier implements Runnable {

	final FileSizeTask task;

	FileSizeZeroNotifier(FileSizeTask task) {
		this.task = task;

	}

	@Override
	public void run() {
		task.callback.onSuccess(0);
	}
}
