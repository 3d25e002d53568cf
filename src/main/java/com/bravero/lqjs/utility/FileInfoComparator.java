/*
 * Base for the picture file comparators: the raw compare casts both arguments to PicFileInfo and
 * delegates to the subclass's compareItems, where the shared sort helper is available for
 * narrowing long differences to int.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PicFileInfo;

import java.util.Comparator;

abstract class FileInfoComparator implements Comparator {

	final FileSortHelper sortHelper;

	FileInfoComparator(FileSortHelper helper) {
		sortHelper = helper;
	}

	protected abstract int compareItems(PicFileInfo file1, PicFileInfo file2);

	public int compareFileInfo(PicFileInfo file1, PicFileInfo file2) {
		return compareItems(file1, file2);
	}

	@Override
	public int compare(Object file1, Object file2) {
		return compareFileInfo((PicFileInfo) file1, (PicFileInfo) file2);
	}
}
