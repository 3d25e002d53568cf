/*
 * One picture slot in the image picker for publishing products or posts. The constructor inflates
 * product_picture_item into a root of the given size, then fills the @From fields through
 * Injector. The slot keeps flags for add-button, has-picture and main-picture, plus an index,
 * upload state and URLs that callers set. Setters switch among the add-button, empty, picture,
 * uploading, upload-success and upload-failed appearances. setMainPic overlays a label and stores
 * it as a tag on root, so clearMainPic can find it again. Clicks go to a
 * PublicProductShowPicClickListener built with this slot.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;

/** 
 * @ClassName: PublicProductShowPicItemLayout
 * @Description:定制发布商品、发布帖子时添加图片的每个条目
 */
public class PublicProductShowPicItemLayout extends FrameLayout {

    /**
     * Filled by Injector.inject in the constructor and null before that call.
     */
    @From(R.id.pro_pic)
    private WebImageView picture;
    private Context context;
    String imagePath;
    private int width;
    private int height;
    @From(R.id.upload_error_icon)
    private TextView failedIcon;
    @From(R.id.uploading_icon)
    private TextView uploadingIcon;
    private boolean hasPic;
    private TextView mainPicLabel;
    private FrameLayout root;
    private boolean mainPic;
    private String bigImageUrl;
    private int index;
    private boolean addPic;
    /**
     * Only set and read through its accessors. The upload methods below change the icons but not
     * this value.
     */
    private int uploadState;
    final PublicProductPicShowListener listener;
    /** 针对帖子的图片显示方式 **/
    public static final int TYPE_TOPIC = 2;
    /** 针对商品的图片显示方式 **/
    public static final int TYPE_PRODUCT = 2;

    public PublicProductShowPicItemLayout(Context context, int width, int height, PublicProductPicShowListener listener){
        super(context);
        this.context = context;
        this.width = width;
        this.height = height;
        // The layout is inflated with no parent, so its size comes only from the explicit width by
        // height params on the next line.
        root = (FrameLayout) LinearLayout.inflate(context, R.layout.product_picture_item,
                null);
        root.setLayoutParams(new FrameLayout.LayoutParams(width,height));
        addView(root);
        // Must run before the next line, which uses the injected picture field.
        Injector.inject(this);
        picture.setBackgroundColor(getResources().getColor(R.color.product_public_pic_background));
        this.listener = listener;
        setClickable(true);
        setOnClickListener(new PublicProductShowPicClickListener(this));

    }

    public String ImagePath() {
        return this.imagePath;
    }

    /**
     * 取消主图判定
     */
    public void clearMainPic() {
        // The tag exists only after setMainPic. Before that, this method does nothing and mainPic
        // keeps its value. The label is hidden, not removed.
        if (root.getTag(R.id.main_product_mark) != null) {
            this.mainPicLabel = (TextView) root
                    .getTag(R.id.main_product_mark);
            mainPicLabel.setVisibility(View.GONE);
            this.mainPic = false;
        }
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public int getIndex() {
        return index;
    }

    public int getUploadState() {
        return uploadState;
    }

    public boolean isAddPic() {
        return addPic;
    }

    public boolean isHasPic() {
        return hasPic;
    }

    public boolean isMainPic() {
        return mainPic;
    }

    /**
     * 作为“添加图片按钮”
     * @param type
     */
    public void setAsAddPic(int type) {
        // Turns the slot into the add button: all picture flags cleared, the add drawable shown
        // and both status icons hidden.
        this.addPic = true;
        this.mainPic = false;
        this.hasPic = false;
        picture.setImageResource(R.drawable.publish_pic_add_pic_bg);
        failedIcon.setVisibility(View.GONE);
        uploadingIcon.setVisibility(View.GONE);
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    /**
     * 设置图片
     * @param bitmap
     */
    public void setBitmap(Bitmap bitmap) {
        // Marks the slot as a real picture rather than the add button.
        addPic = false;
        hasPic = true;
        picture.setImageBitmap(bitmap);
    }

    public void setBitmapByByte(byte[] data, int reqWidth, int reqHeight) {
        hasPic = true;
        // The byte data is decoded to a bitmap sampled toward reqWidth by reqHeight, then shown
        // through setBitmap.
        setBitmap(ImageUtils.decodeSampledBitmapFromByte(data, reqWidth, reqHeight));
    }

    public void setEmptyView() {
        // Clears the picture, restores the background colour and hides both icons. addPic is not
        // changed here.
        hasPic = false;
        mainPic = false;
        picture.setBackgroundColor(getResources().getColor(R.color.product_public_pic_background));
        picture.setImageBitmap(null);
        failedIcon.setVisibility(View.GONE);
        uploadingIcon.setVisibility(View.GONE);
    }

    /**
     * @param imagePath
     *            the imagePath to set
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        addPic = false;
        hasPic = true;
        // postInvalidate asks for a redraw and may be called from a thread other than the UI
        // thread.
        picture.setImageUrl(imagePath, true);
        postInvalidate();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 设置主图
     */
    @SuppressLint("ResourceAsColor")
    public void setMainPic() {
        // Each call builds and adds a new label. The tag always points at the most recently added
        // one.
        mainPicLabel = new TextView(context);
        // The label spans the slot's width, is 20dp high, and is centred at the bottom.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(width,
                DeviceInfoUtils.dip2px(getContext(), 20));
        param.gravity = Gravity.BOTTOM | Gravity.CENTER;
        mainPicLabel.setLayoutParams(param);
        mainPicLabel.setTextColor(getResources().getColor(
                R.color.app_color_white1));
        root.addView(mainPicLabel);
        // Storing the label as a tag under main_product_mark is how clearMainPic finds it later.
        root.setTag(R.id.main_product_mark, mainPicLabel);
        mainPicLabel.setVisibility(View.VISIBLE);
        mainPicLabel.setText("主图");
        mainPicLabel.setGravity(Gravity.CENTER);
        mainPicLabel.setBackgroundColor(getResources().getColor(
                R.color.product_main_pic_back));
        // At 0.75 alpha the picture stays partly visible behind the label.
        mainPicLabel.setAlpha(0.75f);
        mainPic = true;
        hasPic = true;
    }

    /**
     * Shows only the failed icon. uploadState is left for setUploadState to change.
     */
    public void setUploadFaile() {
        addPic = false;
        failedIcon.setVisibility(View.VISIBLE);
        uploadingIcon.setVisibility(View.GONE);
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public void setUploadSuccess() {
        failedIcon.setVisibility(View.GONE);
        uploadingIcon.setVisibility(View.GONE);
    }

    /**
     * Shows only the uploading icon.
     */
    public void setUploading() {
        failedIcon.setVisibility(View.GONE);
        uploadingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * @ClassName: PublicProductPicShowListener
     * @Description: 发布商品时图片控件的点击事件
     */
    public interface PublicProductPicShowListener
    {
        /**
         * Receives the slot's image path along with the slot, so the handler can act on the tapped
         * slot directly.
         */
        void clickImage(String imagePath, PublicProductShowPicItemLayout view);
    }
}
