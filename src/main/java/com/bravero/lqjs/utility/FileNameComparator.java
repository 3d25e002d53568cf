/*
 * Orders picture file entries by file name alphabetically, ignoring letter case, so "b.jpg" sorts
 * before "C.jpg".
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

class FileNameComparator extends FileInfoComparator {

	FileNameComparator(FileSortHelper helper) {
		super(helper);
	}

	@Override
	public int compareItems(PicFileInfo file1, PicFileInfo file2) {
		return file1.fileName.compareToIgnoreCase(file2.fileName);
	}
}
