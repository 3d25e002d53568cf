/*
 * Sorts picture file entries oldest first by modified date, narrowing the long difference to an
 * int through the shared sort helper.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

class FileDateAscComparator extends FileInfoComparator {

	FileDateAscComparator(FileSortHelper helper) {
		super(helper);
	}

	@Override
	public int compareItems(PicFileInfo file1, PicFileInfo file2) {
		return sortHelper.longToCompareInt(file1.ModifiedDate - file2.ModifiedDate);
	}
}
