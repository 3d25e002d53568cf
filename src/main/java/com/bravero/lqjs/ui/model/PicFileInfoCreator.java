/*
 * Rebuilds PicFileInfo objects from a Parcel for Android's Parcelable mechanism; createFromParcel
 * delegates to readFromParcel, and newArray passes its size to createArray and returns that
 * result.
 */
package com.bravero.lqjs.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PicFileInfoCreator implements Parcelable.Creator<PicFileInfo> {
    /**
     * Fields are read in a fixed order of two strings, a long, an int and two longs; the writing
     * side must use the same order and types, or every later field is misread.
     */
    public PicFileInfo readFromParcel(Parcel source) {
        PicFileInfo item = new PicFileInfo();
        item.filePath = source.readString();
        item.fileName = source.readString();
        item.fileSize = source.readLong();
        item.count = source.readInt();
        item.ModifiedDate = source.readLong();
        item.dbId = source.readLong();

        return item;
    }

    public PicFileInfo[] createArray(int size) {
        return null;
    }

    @Override
    public PicFileInfo createFromParcel(Parcel source) {
        return readFromParcel(source);
    }

    @Override
    public PicFileInfo[] newArray(int size) {
        return createArray(size);
    }

}
