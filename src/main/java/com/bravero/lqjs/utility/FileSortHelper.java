package com.bravero.lqjs.utility;

import java.util.Comparator;

/**
 * Picks the comparator for a list of PicFileInfo: by name, or newest / biggest first.
 */
public class FileSortHelper {

    public enum SortMethod {
        name, size, date
    }

    private SortMethod sortMethod = SortMethod.name;

    public void setSortMethod(SortMethod method) {
        sortMethod = method;
    }

    public Comparator getComparator() {
        switch (sortMethod) {
            case size:
                return new FileSizeDescComparator(this);
            case date:
                return new FileDateDescComparator(this);
            default:
                return new FileNameComparator(this);
        }
    }

    /**
     * The sign of a long difference as a compare result (a plain cast could overflow).
     */
    int longToCompareInt(long result) {
        return result > 0 ? 1 : (result < 0 ? -1 : 0);
    }
}
