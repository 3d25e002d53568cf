/*
 * Measures a file's size, deletes it, and posts either the size or the IOException to the app's
 * handler, so the callback runs on that handler's thread rather than the thread running this task.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.utility.StorageUtils.FileIOCallback;

import java.io.File;
import java.io.IOException;

final class FileDeleteTask implements Runnable {

	final File file;
	final FileIOCallback callback;

	FileDeleteTask(File file, FileIOCallback callback) {
		this.file = file;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			// The size is read first because the file is gone once deleteFile returns.
			long fileSize = StorageUtils.getFileSize(file);
			StorageUtils.deleteFile(file);
			YmApp.getHandler().post(new FileDeleteSuccessNotifier(FileDeleteTask.this, fileSize));
		} catch (IOException e) {
			e.printStackTrace();
			YmApp.getHandler().post(new FileDeleteFailNotifier(FileDeleteTask.this, e));
		}
	}
}
