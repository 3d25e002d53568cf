/*
 * Queries external images from the media store, keeps rows whose lowercased path contains the
 * camera directory path, sorts them with the helper's date comparator, and caches each image in
 * that sorted order. The cursor is closed in the finally block even when reading a row throws.
 */
package com.bravero.lqjs.utility;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Images.Media;
import android.text.TextUtils;

import com.bravero.lqjs.ui.model.PicFileInfo;

import java.util.ArrayList;
import java.util.Collections;

final class PicFileScanTask implements Runnable {

	final Context context;

	PicFileScanTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		Cursor cursor = PreUploadUtils.queryExternalImages(context);
		ArrayList<PicFileInfo> picFiles = null;
		if (cursor != null) {
			picFiles = new ArrayList<PicFileInfo>();
			PicFileInfo picFile = null;
			try {
			while (cursor.moveToNext()) {
				// Column indexes are looked up on every row; a missing data column skips the row
				// instead of failing.
				int dataColumn = cursor.getColumnIndex(Media.DATA);
				int dateColumn = cursor.getColumnIndex(Media.DATE_ADDED);
				if (dataColumn != -1) {
					String filePath = cursor.getString(dataColumn);
					String modifiedDate = cursor.getString(dateColumn);
					if (!TextUtils.isEmpty(filePath)
							&& filePath.toLowerCase().contains(
									PreUploadUtils.cameraDirPath)) {
						picFile = new PicFileInfo();
						picFile.filePath = filePath;
						// DATE_ADDED is parsed as a long; a null or non-numeric value throws
						// NumberFormatException, which ends the scan after the cursor is closed.
						picFile.ModifiedDate = Long.parseLong(modifiedDate);
						picFiles.add(picFile);
					}
				}
			}
			} finally {
				cursor.close();
			}
		}
		// Nothing is sorted or cached when the query returned null or no camera images matched.
		if (picFiles != null && picFiles.size() > 0) {
			FileSortHelper sortHelper = new FileSortHelper();
			sortHelper.setSortMethod(FileSortHelper.SortMethod.date);
			Collections.sort(picFiles, sortHelper.getComparator());
			int fileNum = picFiles.size();
			for (int i = 0; i < fileNum; i++) {
				PreUploadUtils.cacheImage(context, picFiles.get(i).filePath);
			}
		}
	}

}
