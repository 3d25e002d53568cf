/*
 * When run, passes the exception thrown by the directory check to the size task's callback.
 */
package com.bravero.lqjs.utility;

class FileSizeFailNotifier implements Runnable {

	final FileSizeTask task;
	final Exception error;

	FileSizeFailNotifier(FileSizeTask task, Exception error) {
		this.task = task;
		this.error = error;

	}

	@Override
	public void run() {
		task.callback.onFailed(error);
	}
}
