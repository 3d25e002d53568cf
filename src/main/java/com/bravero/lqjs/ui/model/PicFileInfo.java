package com.bravero.lqjs.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture file (or, for the album list, a folder with its first picture) found on the device.
 * Only the fields that PicFileInfoCreator reads back travel in a Parcel.
 */
public class PicFileInfo implements Parcelable {
    public static final Parcelable.Creator<PicFileInfo> CREATOR = new PicFileInfoCreator();

    public String filePath;
    public String fileName;
    public String folderPath;
    public String compressPath; // 压缩后的图片路径
    public long fileSize; // 文件大小; 文件夹项为其中图片的张数
    public int count;
    public long ModifiedDate; // 修改时间, 毫秒
    public long dbId; // 媒体库中的id
    public int orientation;
    public int picWidth;
    public int picHeight;
    public boolean iSelected;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeString(fileName);
        dest.writeLong(fileSize);
        dest.writeInt(count);
        dest.writeLong(ModifiedDate);
        dest.writeLong(dbId);
    }
}
