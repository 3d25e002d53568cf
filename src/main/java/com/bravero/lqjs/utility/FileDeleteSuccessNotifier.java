/*
 * When run, reports the byte count measured before deletion to the delete task's callback.
 */
package com.bravero.lqjs.utility;

class FileDeleteSuccessNotifier implements Runnable {

	final FileDeleteTask task;
	final long size;

	FileDeleteSuccessNotifier(FileDeleteTask task, long size) {
		this.task = task;
		this.size = size;

	}

	@Override
	public void run() {
		task.callback.onSuccess(size);
	}
}
