/*
 * Sums the sizes of a directory's direct entries and posts the outcome to the app's handler: a
 * failure if the directory check throws, the sum after a successful listing, or zero when
 * listFiles returns null.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.utility.StorageUtils.FileIOCallback;

import java.io.File;

final class FileSizeTask implements Runnable {

	final File file;
	final FileIOCallback callback;

	FileSizeTask(File file, FileIOCallback callback) {
		this.file = file;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			StorageUtils.checkDirectory(file);
		} catch (Exception e) {
			// With no callback nothing is posted in any branch, so the task only does the work.
			if (callback != null) {
				YmApp.getHandler().post(new FileSizeFailNotifier(
						FileSizeTask.this, e));
			}
			return;
		}
		long size = 0;
		File files[] = file.listFiles();
		if (files != null) {
			for (File f : files) {
				size += StorageUtils.getFileSize(f);
				// Summing stops once the total turns negative, and that negative total is still
				// reported as the result.
				if (size < 0) {
					break;
				}
			}
			if (callback != null) {
				YmApp.getHandler().post(new FileSizeSuccessNotifier(
						FileSizeTask.this, size));
			}
		} else if (callback != null) {
			YmApp.getHandler().post(new FileSizeZeroNotifier(
					FileSizeTask.this));
		}
	}
}
