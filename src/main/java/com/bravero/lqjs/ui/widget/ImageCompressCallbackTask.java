/*
 * Runs on the UI thread after compression: shows the compressed file as a local preview, then
 * uploads the same photo info.
 */
package com.bravero.lqjs.ui.widget;

class ImageCompressCallbackTask implements Runnable {
			
	final ImageCompressTask task;
			
	ImageCompressCallbackTask(ImageCompressTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		task.view.showLocalImage(task.view.uploadPhotoInfo.compressPath);
		task.view.uploadPhoto(task.view.uploadPhotoInfo);
	}

}
