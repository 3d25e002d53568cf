/*
 * Holds a delete task's IOException and, when run, hands it to that task's callback as a failure.
 */
package com.bravero.lqjs.utility;

import java.io.IOException;

class FileDeleteFailNotifier implements Runnable {

	final FileDeleteTask task;
	final IOException error;

	FileDeleteFailNotifier(FileDeleteTask task, IOException error) {
		this.task = task;
		this.error = error;

	}

	@Override
	public void run() {
		task.callback.onFailed(error);
	}
}
