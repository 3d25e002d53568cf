/*
 * One square slot in the row of identity-card photos. showContent gives the slot a PhotoType,
 * labels it and starts a fresh PublicProductPicItem; a click then either resends that item or
 * opens the certificate page for the type. A photo path passed to onGetPhoto is compressed on the
 * shared worker pool by ImageCompressTask. uploadPhoto sends the file with a callback that reports
 * back through onUploadFailed or onUploadSucceeded, which switch the slot between its uploading,
 * retry and done looks. showRequestImage shows a photo from a BaseImage instead and locks the
 * slot.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.UploadApis;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.thread.WorkingThreadPool;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.io.File;

/**
 * 每个需要上传的条目 对应的View 此处是上传照片的条目
 */
public class UploadCardPhotoItemView extends FrameLayout implements View.OnClickListener {

    public final static String AUTH_CARD_PATH_KEY = "auth_card_path";

    public final static String AUTH_CARD_PHOTO_TYPE_KEY = "auth_card_photo_type";

    private TextView textViewDefault;
    private TextView textViewDefault2;
    private WebImageView photoImage;

    private TextView hintText;

    /**
     * Null until showContent runs; onClick checks for that and falls back to the certificate page.
     */
    PublicProductPicItem uploadPhotoInfo;
    private UploadCardPhotoItemView.PhotoType photoType;
    private View photoContainer;

    /**
     * Also cast to Activity when a click opens the certificate page, so the view must be created
     * with an Activity context.
     */
    private Context context;

    TextView getTextViewDefault() {
        return textViewDefault;
    }

    TextView getTextViewDefault2() {
        return textViewDefault2;
    }

    public UploadCardPhotoItemView(Context context) {
        super(context);
        init(context);
    }

    public UploadCardPhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UploadCardPhotoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void initExtras() {
    }

    public void onGetPhoto(String photoPath) {
        // Compression runs on the worker pool, so this method returns at once.
        WorkingThreadPool.getInstance().submit(new ImageCompressTask(this, photoPath));
    }

    void uploadPhoto(PublicProductPicItem uploadPhotoInfo) {
        // Uses the compressed file when compressPath is set, and the original path otherwise.
        File file = !TextUtils.isEmpty(uploadPhotoInfo.compressPath) ? new File(uploadPhotoInfo.compressPath) : new File(uploadPhotoInfo.path);
        showUploadingState();
        UploadApis.publicPic(file, new CardPhotoUploadCallback(this, uploadPhotoInfo));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.uploadphotoitemview_imageview_id:
            case R.id.uploadphotoitemview_defaultcontainer_id:
            case R.id.uploadphotoitemview_topnoticeinfocontainer_id:
                // A click resends the same item only when its upload state equals 2. With no item
                // yet, or with any other state, the click opens the certificate page for this
                // slot's type.
                if (this.uploadPhotoInfo != null
                        && uploadPhotoInfo.uploadState == 2) {
                    uploadPhoto(this.uploadPhotoInfo);
                } else {
                    UiNavigation.startAuthPostCertificatePage((Activity) this.context, this.photoType);
                }
                break;
        }
    }

    void showLocalImage(String cameraPhotoPath) {
        // Shows the local file and hides the default label, without touching the upload state.
        photoImage.setImageURI(Uri.parse(cameraPhotoPath));
        Log.e(UploadCardPhotoItemView.class.getSimpleName(), "path=" + cameraPhotoPath);
        photoImage.setVisibility(VISIBLE);
        textViewDefault.setVisibility(GONE);
    }

    public void init(Context context) {
        this.context = context;
        LayoutInflater.from(this.context).inflate(R.layout.card_image_item_view, this, true);
        bindViews();
        initExtras();
    }

    private void bindViews() {
        photoContainer = findViewById(R.id.uploadphotoitemview_imagecontainer_id);
        // The container is made square at a third of the screen width left after the configured
        // spacing; with SCREENWIDTH 1080 and 60 px of spacing, each side is 340 px. It gets
        // LinearLayout params, replacing whatever the layout gave it.
        photoContainer.setLayoutParams(new LinearLayout.LayoutParams(
                (SysConstant.SCREENWIDTH - context.getResources()
                        .getDimensionPixelSize(R.dimen.upload_photo_space_width)) / 3,
                (SysConstant.SCREENWIDTH - context.getResources()
                        .getDimensionPixelSize(R.dimen.upload_photo_space_width)) / 3));
        this.textViewDefault = (TextView) findViewById(R.id.uploadphotoitemview_defaultcontainer_id);
        this.photoImage = (WebImageView) findViewById(R.id.uploadphotoitemview_imageview_id);
        this.hintText = (TextView) findViewById(R.id.uploadphotoitemview_topnoticeinfocontainer_id);

        // The picture, the first default label and the hint all go to onClick; the second default
        // label has no click handler.
        textViewDefault.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        hintText.setOnClickListener(this);

        this.textViewDefault2 = (TextView) findViewById(R.id.uploadphotoitemview_defaultcontainer_id2);

    }

    public void showContent(UploadCardPhotoItemView.PhotoType type) {
        photoType = type;
        // Both default texts are labelled first, and then a new item tagged with the type replaces
        // any earlier one, so calling showContent again drops the previous upload info.
        photoType.applyTo(this);

        this.uploadPhotoInfo = new PublicProductPicItem();
        this.uploadPhotoInfo.photoType = photoType;
    }

    /**
     * The retry and uploading looks differ only in their hint and label text; both show the label
     * without icons and in white.
     */
    final void showRetryState() {
        hintText.setText(R.string.hint_of_retry_upload_product_photo);
        hintText.setVisibility(VISIBLE);
        textViewDefault.setVisibility(VISIBLE);
        textViewDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textViewDefault.setText(R.string.retry_text);
        textViewDefault.setTextColor(Color.WHITE);
    }


    void onUploadFailed() {
        showRetryState();
    }

    void onUploadSucceeded() {
        showDoneState();
    }

    final void showDoneState() {
        hintText.setText(R.string.hint_of_upload_product_photo);
        hintText.setVisibility(VISIBLE);
        // The done look keeps the hint but hides the first default label.
        textViewDefault.setVisibility(GONE);
    }

    private void showUploadingState() {
        hintText.setText(R.string.hint_of_upload_product_photo);
        hintText.setVisibility(VISIBLE);
        textViewDefault.setVisibility(VISIBLE);
        textViewDefault.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        textViewDefault.setText(R.string.uploading_hint_text);
        textViewDefault.setTextColor(Color.WHITE);
    }

    public PublicProductPicItem getUploadPhotoInfo() {
        return this.uploadPhotoInfo;
    }

    public void showRequestImage(BaseImage imageModel) {
        photoImage.setImageUrl(imageModel.getUrl());
        photoImage.setVisibility(View.VISIBLE);
        // The photo stops taking clicks, and the hint and first label are gone, so the slot has no
        // click path left to start a new pick or upload.
        photoImage.setClickable(false);
        textViewDefault.setVisibility(View.GONE);
        textViewDefault2.setVisibility(View.VISIBLE);
        hintText.setVisibility(View.GONE);
    }

    public void showDefaultByIsCommit(boolean isCommit) {
        // Exactly one of the two default labels is visible after this call.
        if (isCommit) {
            textViewDefault.setVisibility(View.GONE);
            textViewDefault2.setVisibility(View.VISIBLE);
        } else {
            textViewDefault.setVisibility(View.VISIBLE);
            textViewDefault2.setVisibility(View.GONE);
        }
    }

    /**
     * The card photos asked for, in the order the row shows them. Each knows its slot name, its
     * sample picture and tip on the certificate page, and whether the hand-held hint is shown.
     */
    public enum PhotoType {
        front(R.string.card_photo_front, R.string.card_photo_front_tip, R.drawable.ym_ic_default_image, false),
        back(R.string.card_photo_back, R.string.card_photo_back_tip, R.drawable.ym_ic_default_image, false),
        /**
         * Only handHold turns on the hand-held hint and uses the user default image; the two card
         * sides share the generic image.
         */
        handHold(R.string.card_photo_hand_hold, R.string.card_photo_hand_hold_tip, R.drawable.user_image_default, true);

        private final int nameRId;
        private final int contentRId;
        private final int imgRId;
        private final boolean handHolderTip;

        PhotoType(int nameRId, int contentRId, int imgRId, boolean handHolderTip) {
            this.nameRId = nameRId;
            this.contentRId = contentRId;
            this.imgRId = imgRId;
            this.handHolderTip = handHolderTip;
        }

        /**
         * Both default texts of the slot name the photo it waits for.
         */
        void applyTo(UploadCardPhotoItemView view) {
            view.getTextViewDefault().setText(nameRId);
            view.getTextViewDefault2().setText(nameRId);
        }

        public int getDefaultImgRId() {
            return imgRId;
        }

        public int getDefaultContentRId() {
            return contentRId;
        }

        public boolean isShowHandHolderTip() {
            return handHolderTip;
        }

        /**
         * Builds the failed message from the slot's name, using the application context from
         * YmApp.
         */
        public void showToastUploadFailed() {
            Context context = YmApp.getInstance();
            YmToastUtils.showToast(context, context.getString(R.string.card_photo_upload_failed, context.getString(nameRId)));
        }
    }
}
