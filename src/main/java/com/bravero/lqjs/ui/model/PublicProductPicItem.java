package com.bravero.lqjs.ui.model;

import com.bravero.lqjs.ui.widget.UploadCardPhotoItemView;

import java.io.Serializable;

/**
 * One picture of a product being published (or of an ID card being uploaded): where it comes
 * from, its local and remote forms, and how far its upload got.
 */
public class PublicProductPicItem implements Serializable {
    private static final long serialVersionUID = 6113497582301166265L;

    /**
     * fromWhere: 1 拍照, 2 相册, 3 已发布商品的图片. uploadState: -1 未上传, 0 上传中, 1 成功, 2 失败.
     */
    public int fromWhere;
    public int uploadState = -1;
    public String path; // 本地图片路径
    public String compressPath; // 压缩后的图片路径
    public boolean isNeedComp; // 是否需要压缩
    public boolean hasCompared; // 是否已与相册中的图片比对过
    public int degree; // 旋转角度
    public byte[] data; // 拍照得到的图片数据
    public String url; // 网络图片(缩略图)地址
    public String imageUrl; // 大图地址
    public String token; // 上传后得到的图片token
    public int picWidth;
    public int picHeight;
    public int picCompressWidth;
    public int picCompressHeight;
    public UploadCardPhotoItemView.PhotoType photoType; // 证件照片的类别
}
