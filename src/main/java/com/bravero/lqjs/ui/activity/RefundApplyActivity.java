/*
 * Builds a refund request for one product of an order, made up of an amount, a refund type, reason
 * text and up to three proof photos, and sends it through RefundApis.applyRefund. onCreate
 * restores the pending photo file and camera path, reads the order, product, maximum amount and
 * type from the intent, then init binds the views, prefills the amount with the maximum and
 * attaches listener classes that each hold this activity. Picked photo paths arrive in
 * onActivityResult and are handed to LoadImageRunnable on a new thread, while uploadPhoto sends
 * photoFile through UploadApis. submitRefund wraps picUrls into a tokens JSON object, and finish
 * always reports RESULT_OK.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.liequnet.api.UploadApis;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.ui.widget.RefundApplyDialog;
import com.bravero.lqjs.ui.widget.RefundUploadPic;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundApplyActivity extends BaseActivity {

    String orderId;
    String productId;
    double maxRefundPrice;
    double refundPrice;
    Dialog listDialog = null;
    Dialog reasonDialog;
    Bitmap photoBitmap;
    /**
     * Counts the photos added; refreshAddButton hides the add button once this reaches 3.
     */
    int picCount = 0;
    /**
     * Zero means the thumbnail layout metrics have not been computed yet; showPicChooser fills
     * both on first use.
     */
    int picSpacing = 0;
    int picMargin = 0;
    /**
     * Saved with photoFile in onSaveInstanceState, so both survive the activity being recreated
     * while another activity is in front.
     */
    String cameraPath = null;
    List<RefundUploadPic> uploadPics = new ArrayList<RefundUploadPic>();
    ArrayList<String> picUrls = new ArrayList<String>();
    RefundDetail.RefundType refundType;
    String refundDesc;
    String refundMemo;
    private String tokensJson;
    Handler handler = new Handler();
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new RefundApplyHandler(this);
    private YmTitleBar titleBar;
    private RelativeLayout reasonLayout;
    private RelativeLayout priceLayout;
    private ImageView addPicButton;
    private LinearLayout picLayout;
    ViewGroup picParent;
    private ImageView cameraIcon;
    private TextView amountLabel;
    private TextView reasonLabel;
    private TextView descLabel;
    TextView amountHint;
    TextView maxAmountLabel;
    EditText amountInput;
    TextView submitButton;
    EditText reasonInput;
    private int typeIndex;
    TextView refundTypeText;
    RefundApplyDialog applyDialog;

    /**
     * Uploads the file held in photoFile through UploadApis.publicPic; the bitmap is handed to
     * UploadPicCallback together with this activity.
     */
    final void uploadPhoto(Bitmap bitmap, final String picUrl) {
        showLoadingProgress();
        UploadApis.publicPic(photoFile, new UploadPicCallback(this, bitmap));
    }

    /**
     * Serializes picUrls with Gson into {"tokens":[...]} and reparses it with JSONObject, so
     * ["a","b"] becomes {"tokens":["a","b"]}. A JSONException is only logged, which leaves
     * tokensJson at its earlier value, starting from null. The refund type comes from the
     * refundType field, not from a parameter.
     */
    final void submitRefund(String orderId, String productId, double refundPrice, String refundDesc, String memo) {
        if (picUrls != null) {
            String json = "{\"tokens\":" + new Gson().toJson(picUrls) + "}";
            try {
                tokensJson = new JSONObject(json).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        RefundApis.applyRefund(orderId, productId, refundPrice, refundDesc, memo, tokensJson, refundType, new RefundApplyCallback(this));
    }

    /**
     * Maps the EXIF orientation tag to degrees: 90, 180 or 270 for the rotate values. Normal,
     * missing, mirrored or unreadable files all give 0.
     */
    final int readPhotoRotation(final String photoPath) {
        int rotation = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(photoPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (exif != null) {
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;

            }
        }
        return rotation;
    }

    final void refreshAddButton() {
        // Three photos is the limit; at 3 or more the add button is removed from the layout with
        // GONE.
        if (picCount < 3) {
            addPicButton.setVisibility(View.VISIBLE);
        } else {
            addPicButton.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call, the margin is half the gap between the screen width and picLayout's
     * width, and the spacing is what remains of picLayout after five margins, divided by three.
     * With a 1080-pixel screen and a 960-pixel layout, picMargin = 60 and picSpacing = (960 - 300)
     * / 3 = 220. picLayout must already have been measured.
     */
    final void showPicChooser() {
        if (picSpacing == 0) {
            picMargin = (getWindowManager()
                    .getDefaultDisplay().getWidth() - picLayout.getWidth())
                    / 2;
            picSpacing = (picLayout.getWidth() - picMargin * 5) / 3;
        }
        // The dialog is kept in listDialog, and PickImageItemClickListener receives this activity
        // to act on the chosen item.
        listDialog = DialogUtils.showListDialog(this, "上传退款凭证", new String[]{"拍照", "从相册中选取", "取消"}, null, null, new PickImageItemClickListener(this));

    }

    private void uploadPicFile(final String cameraPath) {
        // Runs LoadImageRunnable on a new thread, so work on the file at that path stays off the
        // main thread.
        Runnable loadImageTask = new LoadImageRunnable(this, cameraPath);
        new Thread(loadImageTask).start();
    }

    /**
     * True only when external storage reports MEDIA_MOUNTED.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    @Override
    public void finish() {
        // Every exit through finish, including the default back-button path, sets RESULT_OK before
        // closing.
        setResult(RESULT_OK);
        super.finish();
    }

    /**
     * Must run after setContentView and after onCreate has read maxRefundPrice and typeIndex,
     * since both feed the initial view state.
     */
    public void init() {
        picLayout = (LinearLayout) findViewById(R.id.pic_layout);
        picParent = (ViewGroup) findViewById(R.id.pic_parent);
        amountInput = (EditText) findViewById(R.id.amount_input);
        amountHint = (TextView) findViewById(R.id.amount_hint_label);
        cameraIcon = (ImageView) findViewById(R.id.camera_icon);
        reasonLayout = (RelativeLayout) findViewById(R.id.reason_layout);
        titleBar = (YmTitleBar) findViewById(R.id.title_bar_main);
        priceLayout = (RelativeLayout) findViewById(R.id.price_layout);
        reasonInput = (EditText) findViewById(R.id.reason_input);
        maxAmountLabel = (TextView) findViewById(R.id.max_amount);
        // maxRefundPrice is concatenated as a double, so 100 shows as "100.0". The amount input
        // gets the same text, and refundPrice starts at the maximum.
        String price = "最大退款金额" + maxRefundPrice;
        maxAmountLabel.setText(price);
        amountInput.setText(String.valueOf(maxRefundPrice));
        refundTypeText = (TextView) findViewById(R.id.refund_type);
        amountInput.setTextColor(getResources().getColor(R.color.black_gray));
        refundPrice = maxRefundPrice;
        submitButton = (TextView) findViewById(R.id.submit_refund);
        submitButton.setClickable(false);
        amountLabel = (TextView) findViewById(R.id.amount_label);
        reasonLabel = (TextView) findViewById(R.id.reason_label);
        descLabel = (TextView) findViewById(R.id.desc_label);
        SpannableStringBuilder amountLabelText = new SpannableStringBuilder(amountLabel.getText().toString());
        SpannableStringBuilder reasonLabelText = new SpannableStringBuilder(reasonLabel.getText().toString());
        SpannableStringBuilder descLabelText = new SpannableStringBuilder(descLabel.getText().toString());
        ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.GRAY);
        // Greys characters 4 up to 8 (end exclusive) of the amount and reason labels and 4 up to
        // 20 of the description label. Those label strings must be at least 8 and 20 characters
        // long, or setSpan throws.
        amountLabelText.setSpan(greySpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descLabelText.setSpan(greySpan, 4, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        reasonLabelText.setSpan(greySpan, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        descLabel.setText(descLabelText);
        amountLabel.setText(amountLabelText);
        reasonLabel.setText(reasonLabelText);
        uploadPics = new ArrayList<RefundUploadPic>();
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftBtnListener(new RefundApplyCloseClickListener(RefundApplyActivity.this));
        addPicButton = (ImageView) findViewById(R.id.add_pic);
        addPicButton.setOnClickListener(new AddPicClickListener(RefundApplyActivity.this));
        submitButton.setOnClickListener(new RefundSubmitClickListener(this));
        priceLayout.setOnClickListener(new RefundTypeClickListener(this));
        reasonLayout.setOnClickListener(new RefundReasonClickListener(this));
        amountInput.addTextChangedListener(new RefundApplyAmountTextWatcher(this));
        reasonInput.addTextChangedListener(new RemarkTextWatcher(this));
        // A typeIndex of 0 selects REFUND_WITH_GOODS and 1 selects REFUND_ONLY. Any other value
        // leaves refundType null and the type text as laid out.
        if (typeIndex == 0) {
            refundTypeText.setText("退货退款");
            refundType = RefundDetail.RefundType.REFUND_WITH_GOODS;
        } else if (typeIndex == 1) {
            refundType = RefundDetail.RefundType.REFUND_ONLY;
            refundTypeText.setText("仅退款");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Request code 0 resolves the returned URI to a path
        // through the MediaStore DATA column, falling back to the URI's own path when the query
        // gives no cursor. Code 1 loads cameraPath, which needs external storage mounted.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 0:
                    Uri uri = data.getData();
                    final String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        int column = cursor.getColumnIndex(filePathColumn[0]);
                        // A missing column or an empty cursor gives a null path, and then nothing
                        // is loaded.
                        String picturePath = column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
                        cursor.close();
                        Log.d("zxl", "path:" + picturePath);
                        if (picturePath != null) {
                            uploadPicFile(picturePath);
                        }
                    } else if (uri != null) {
                        String path = uri.getPath();
                        if (path != null) {
                            Log.d("xd", "path:" + path);
                            uploadPicFile(path);
                        }
                    }
                    break;

                case 1:
                    if (hasSdcard()) {
                        uploadPicFile(cameraPath);
                    } else {
                        YmToastUtils.showToast(getApplicationContext(), "未找到存储卡，无法存储照片！");
                    }

                    break;

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores photoFile and cameraPath first, so a recreation during a camera or gallery
        // round trip keeps them. The intent must be non-null; a missing priceMax becomes 0 and a
        // missing type becomes 0, which selects the with-goods refund.
        if (savedInstanceState != null) {
            photoFile = (File) savedInstanceState.getSerializable("file");
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        setContentView(R.layout.activity_refund_apply);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        productId = intent.getStringExtra("product_id");
        maxRefundPrice = intent.getDoubleExtra("priceMax", 0);
        typeIndex = intent.getIntExtra("type", 0);

        init();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the keys "file" and "cameraPath", which onCreate reads back.
        outState.putSerializable("file", photoFile);
        outState.putString("cameraPath", cameraPath);
    }

    /**
     * Choice labels for the refund type; the third entry is a cancel label rather than a type.
     */
    public String[] mRefundTypeArray = new String[]{"退货退款", "仅退款", "取消"}; // 退款类型

    File photoFile;
}
