/*
 * Lets the user take a photo or pick one from the gallery for a certificate photo type passed in
 * the intent, and returns the chosen file path and type to the caller. onCreate finds the views
 * and then binds the example image and tips for the photo type. Button taps launch the camera with
 * request code 2 or the picker with request code 3 through UiNavigation. onActivityResult turns
 * either result into an intent carrying "auth_card_path" and "auth_card_photo_type", sets
 * RESULT_OK and finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.UploadCardPhotoItemView;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.EditAvatarUtils;
import com.bravero.lqjs.utility.MediaStoreUtils;
import com.bravero.lqjs.utility.UiNavigation;

import java.io.File;

/**
 * 拍照或选择图片页面
 */

public class AuthPostCertificateActivity extends BaseActivity implements View.OnClickListener {
    private YmTitleBar titleBar;
    private ImageView photoImage;// 示例图片显示
    private TextView photoTipText;// 示例图片说明
    private TextView tipView;// 顶部提示信息
    private Button takePhotoButton;// 拍照按钮
    private Button pickPhotoButton;// 选择图片按钮
    private Uri photoUri;
    private TextView handHolderTipView;
    public static final String PHOTO_TYPE_KEY = "photo_type_key";
    private File photoFile;
    private UploadCardPhotoItemView.PhotoType photoType;


    /**
     * 获取photoType，以此绑定view内容
     */
    private void bindPhotoType() {
        // With no type extra, the example image and tips keep the layout's defaults.
        photoType = (UploadCardPhotoItemView.PhotoType) getIntent().getSerializableExtra(PHOTO_TYPE_KEY);
        if (photoType != null) {
            photoImage.setImageResource(photoType.getDefaultImgRId());
            photoTipText.setText(photoType.getDefaultContentRId());
            // Both the top tip and the hand-holder tip follow the same isShowHandHolderTip flag.
            tipView.setVisibility(photoType.isShowHandHolderTip() ? View.VISIBLE : View.GONE);
            handHolderTipView.setVisibility(photoType.isShowHandHolderTip() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 统一处理Views初始化
     */
    private void initViews() {

        titleBar = (YmTitleBar) findViewById(R.id.view_title_bar);

        titleBar.setLeftBtnListener(new AuthCertificateCloseListener(this));

        photoImage = (ImageView) findViewById(R.id.image_auth_photo);
        photoTipText = (TextView) findViewById(R.id.text_auth_photo_content);

        tipView = (TextView) findViewById(R.id.text_auth_step_name);
        handHolderTipView = (TextView) findViewById(R.id.text_auth_step_name_tip);

        takePhotoButton = (Button) findViewById(R.id.bt_take_photo);  //拍照按钮
        takePhotoButton.setOnClickListener(this);

        pickPhotoButton = (Button) findViewById(R.id.bt_pick_photo);  //选择图片
        pickPhotoButton.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();
        // A cancelled or failed result does nothing, leaving this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case 2://相机拍照
                    // The camera writes to photoFile created in onClick; if it is null the screen
                    // finishes without setting a result.
                    if (photoFile != null) {
                        photoUri = Uri.fromFile(photoFile);
                        intent.putExtra("auth_card_path", photoFile.getAbsolutePath());
                        intent.putExtra("auth_card_photo_type", photoType);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                    break;

                case 3://相册中选择图片
                    // A gallery result without data does nothing and keeps the screen open.
                    if (data != null && data.getData() != null) {
                        photoUri = data.getData();

                        String transferPath = MediaStoreUtils.getRealPathFromURI(this, photoUri);

                        Log.e(AuthPostCertificateActivity.class.getSimpleName(), "transferPath=" + transferPath);
                        // If the content URI cannot be resolved to a file path, a toast is shown
                        // and the screen closes without RESULT_OK.
                        if (TextUtils.isEmpty(transferPath)) {
                            showToast(R.string.pick_photo_error);
                            finish();
                            return;
                        }
                        intent.putExtra("auth_card_photo_type", photoType);
                        intent.putExtra("auth_card_path", transferPath);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        Log.e(AuthPostCertificateActivity.class.getSimpleName(), transferPath);
                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_take_photo) {//相机拍照获取图片
            // The target file is created before launching the camera so onActivityResult can
            // return its path.
            photoFile = EditAvatarUtils.createImageFile();
            UiNavigation.takePicture(this, 2, photoFile);


        } else if (v.getId() == R.id.bt_pick_photo) {//相册中选择图片
            UiNavigation.pickPicture(this, 3);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_post_certificate);

        //往下顺序不能乱,有依赖关系
        initViews();
        // bindPhotoType writes into views found by initViews, so this order must be kept.
        bindPhotoType();
    }
}
