/*
 * When run, delivers the directory size summed by the size task to its callback.
 */
package com.bravero.lqjs.utility;

class FileSizeSuccessNotifier implements Runnable {

	final FileSizeTask task;
	final long size;

	FileSizeSuccessNotifier(FileSizeTask task, long size) {
		this.task = task;
		this.size = size;

	}

	@Override
	public void run() {
		task.callback.onSuccess(size);
	}
}
