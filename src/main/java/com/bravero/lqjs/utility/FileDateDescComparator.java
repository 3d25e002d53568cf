/*
 * Sorts picture file entries newest first by reversing the date difference before the sort helper
 * narrows it to an int.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

class FileDateDescComparator extends FileInfoComparator {

	FileDateDescComparator(FileSortHelper helper) {
		super(helper);
	}

	@Override
	public int compareItems(PicFileInfo file1, PicFileInfo file2) {
		return sortHelper.longToCompareInt(file2.ModifiedDate - file1.ModifiedDate);
	}
}
