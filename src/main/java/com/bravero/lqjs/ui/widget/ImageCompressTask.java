/*
 * Records the source path and its rotation degree on the view's uploadPhotoInfo and compresses the
 * image into a new temp file. On success it stores that file's path and posts
 * ImageCompressCallbackTask through view.post.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.utility.ImageUtils;

import java.io.File;

class ImageCompressTask implements Runnable {
		
	final UploadCardPhotoItemView view;
	final String path;
	
	ImageCompressTask(UploadCardPhotoItemView view, String path) {
		this.view = view;
		this.path = path;
	}
			
	@Override
	public void run() {
		File tempFile = ImageUtils.generateTempPictureFilePath();
		
		view.uploadPhotoInfo.path = path;
		view.uploadPhotoInfo.degree = ImageUtils.getDegree(path);
		
		boolean success = ImageUtils.compBitmap(tempFile, view.uploadPhotoInfo, 80);
		
		// On failure nothing is posted, so no preview or upload starts and compressPath keeps its
		// earlier value.
		if (success) {
			view.uploadPhotoInfo.compressPath = tempFile.getAbsolutePath();
			view.post(new ImageCompressCallbackTask(this));
		}
	}
	
}
