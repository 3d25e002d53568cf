/*
 * Orders picture file entries largest first by subtracting the first size from the second before
 * the helper narrows it.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

class FileSizeDescComparator extends FileInfoComparator {

	FileSizeDescComparator(FileSortHelper helper) {
		super(helper);
	}

	@Override
	public int compareItems(PicFileInfo file1, PicFileInfo file2) {
		return sortHelper.longToCompareInt(file2.fileSize - file1.fileSize);
	}
}
