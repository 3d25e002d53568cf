/*
 * Orders picture file entries smallest first, narrowing the long size difference to an int through
 * the sort helper.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

class FileSizeAscComparator extends FileInfoComparator {

	FileSizeAscComparator(FileSortHelper helper) {
		super(helper);
	}

	@Override
	public int compareItems(PicFileInfo file1, PicFileInfo file2) {
		return sortHelper.longToCompareInt(file1.fileSize - file2.fileSize);
	}
}
