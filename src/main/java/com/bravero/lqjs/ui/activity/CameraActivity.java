/*
 * Runs the camera across the activity lifecycle with a small capture state machine. onResume posts
 * StartPreviewRunnable and surfaceCreated calls startPreview; either way the back camera from
 * findBackCamera is opened. onPause, onDestroy and surfaceDestroyed release it. A capture tap
 * moves focusState from 1 to 2 while auto focusing, or straight to 3, and the focus and picture
 * callbacks carry on from there. Taken pictures and thumbnails live in CameraPicManager's shared
 * lists, which onCreate empties and returnPictures or releaseResources read and clear.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.PublicProductPicItem;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.camera.CameraPicManager;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;

/**
 * Takes product pictures for PublicProductActivity. It receives the pictures already chosen under
 * "transfer_pics" and how many more may be taken under "REMAIN_PIC_COUNT". Each shot is rotated,
 * cropped and stored by PictureProcessingThread and shown as a thumbnail (CameraHandler); "完成"
 * returns the chosen and the new pictures under "selectPics".
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * One shot: its bytes, the requested size, the stored file and the size written.
     */
    public static class CameraPicInfo {
        public byte[] data;
        public int width;
        public int height;
        public String path;
        public boolean isCroped;
        public int picWidth;
        public int picHeight;
    }

    /**
     * Told when an auto focus started by the capture button ends.
     */
    interface FocusListener {
        void onAutoFocus(boolean focused);
    }

    View backgroundView;
    View captureButton;
    TextView finishText;
    LinearLayout thumbContainer;
    HorizontalScrollView thumbScrollView;
    SurfaceHolder surfaceHolder;
    Handler handler = new CameraHandler(this);
    PictureProcessingThread pictureThread;

    int cameraId = 0;
    /** 1 to 4, from DeviceOrientationListener; picks the rotation of each shot. */
    int deviceOrientation = 1;
    /** 1 idle, 2 focusing, 3 taking the picture. */
    int focusState = 1;
    /**
     * The focus outcome is ignored: focused or not, the shot is taken with focused set to true,
     * which picks PhotoCaptureCallback.
     */
    FocusListener focusListener = new FocusListener() {
        @Override
        public void onAutoFocus(boolean focused) {
            takePicture(true);
        }
    };
    /**
     * maxCount comes from REMAIN_PIC_COUNT, default 8; remainingCount starts equal to it, and
     * capture refuses once it is 0 or less.
     */
    int maxCount = 8;
    int remainingCount = 8;
    /**
     * Both are in pixels, set in onCreate: pictureSize is the screen width, and thumbSize is 60dp
     * converted for this screen's density.
     */
    int pictureSize;
    int thumbSize;

    private Camera camera;
    private DeviceOrientationListener orientationListener;
    private ArrayList<PublicProductPicItem> transferPics;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            maxCount = bundle.getInt("REMAIN_PIC_COUNT", 8);
            transferPics = (ArrayList<PublicProductPicItem>) bundle.getSerializable("transfer_pics");
        }
        remainingCount = maxCount;
        // Pictures left from an earlier visit are not this visit's.
        CameraPicManager.getInstance().getCameraPicInfoList().clear();
        CameraPicManager.getInstance().getThumbBitmapList().clear();

        backgroundView = findViewById(R.id.camera_background);
        captureButton = findViewById(R.id.camera_capture);
        finishText = (TextView) findViewById(R.id.camera_finish);
        thumbContainer = (LinearLayout) findViewById(R.id.camera_thumb_container);
        thumbScrollView = (HorizontalScrollView) findViewById(R.id.camera_thumb_scroll);
        surfaceHolder = ((SurfaceView) findViewById(R.id.camera_preview)).getHolder();
        captureButton.setOnClickListener(this);
        finishText.setOnClickListener(this);
        findViewById(R.id.camera_close).setOnClickListener(this);
        // Shows taken over allowed, starting at 0, e.g. 完成(0/5) when five more may be taken.
        finishText.setText("完成(0/" + maxCount + ")");

        pictureSize = DeviceInfoUtils.getScreenWidth(this);
        thumbSize = DeviceInfoUtils.dip2px(this, 60);
        cameraId = findBackCamera();
        pictureThread = new PictureProcessingThread(this);
        orientationListener = new DeviceOrientationListener(this, this);
        // The background change waits 300 ms; onDestroy drops it if it is still pending.
        handler.postDelayed(new BackgroundColorRunnable(this), 300);
    }

    @Override
    protected void onResume() {
        super.onResume();
        orientationListener.enable();
        // Opening is posted rather than done inline, so it runs after onResume returns;
        // surfaceCreated also calls startPreview, and only a call that finds a valid surface
        // starts the preview.
        handler.post(new StartPreviewRunnable(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        orientationListener.disable();
        // Android lets only one client hold a camera, so it is freed on every pause and opened
        // again on resume.
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages and runnables, such as the delayed background change, so none
        // runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        releaseCamera();
    }

    @Override
    public void onBackPressed() {
        // Taken shots need confirmation before they are thrown away; ExitConfirmListener handles
        // the 放弃 choice.
        if (CameraPicManager.getInstance().getCameraPicInfoList().size() > 0) {
            DialogUtils.showDialog(this, "提示", "放弃已拍摄的照片吗？", "取消", null, "放弃",
                    new ExitConfirmListener(this));
        } else {
            releaseResources();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_capture) {
            capture();
        } else if (id == R.id.camera_finish) {
            returnPictures();
        } else if (id == R.id.camera_close) {
            // The close button behaves like the back key, confirmation included.
            onBackPressed();
        }
    }

    /**
     * Returns the id of the first back-facing camera, or 0 when there is none, whatever that
     * camera faces; e.g. 0 front and 1 back gives 1.
     */
    private int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Focuses first where the camera can, then takes the picture; the button stays disabled until
     * the shot is handled.
     */
    private void capture() {
        // A focusState other than 1 means a focus or shot is already running, so repeated taps are
        // ignored.
        if (camera == null || focusState != 1) {
            return;
        }
        if (remainingCount <= 0) {
            showToast("最多只能拍" + maxCount + "张");
            return;
        }
        captureButton.setEnabled(false);
        String focusMode = camera.getParameters().getFocusMode();
        // Only auto and macro modes use autoFocus; any other mode, such as fixed, shoots at once
        // with focused false.
        if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode) || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode)) {
            focusState = 2;
            try {
                camera.autoFocus(new FocusResultCallback(this));
                return;
            } catch (RuntimeException e) {
                // If autoFocus throws, the state goes back to idle and the shot is taken without
                // focus.
                focusState = 1;
            }
        }
        takePicture(false);
    }

    /**
     * focused picks the JPEG callback: PhotoCaptureCallback after an auto focus,
     * PhotoTakenCallback otherwise. focusState 3 blocks capture until finishCapture or
     * releaseCamera sets it back to 1.
     */
    private void takePicture(boolean focused) {
        // The camera may have been released during focusing; the button is restored and nothing is
        // taken.
        if (camera == null) {
            captureButton.setEnabled(true);
            return;
        }
        captureButton.setEnabled(false);
        focusState = 3;
        try {
            camera.takePicture(null, null, focused ? new PhotoCaptureCallback(this) : new PhotoTakenCallback(this));
        } catch (RuntimeException e) {
            // Resetting focusState lets the next tap try again.
            finishCapture();
            captureButton.setEnabled(true);
            showToast("拍照失败，请重新再拍");
        }
    }

    /**
     * Opens the camera if needed and shows its preview once the surface exists; a camera that
     * cannot be opened ends the screen after a notice.
     */
    final void startPreview() {
        // An already open camera is kept, so calls from both onResume and surfaceCreated open it
        // only once.
        if (camera == null) {
            try {
                camera = Camera.open(cameraId);
            } catch (RuntimeException e) {
                camera = null;
            }
            if (camera == null) {
                DialogUtils.showDialog(this, "提示", "无法打开相机，请检查相机权限", "确定", new FinishOnClickListener(this));
                return;
            }
        }
        // Without a valid surface the camera stays open, and the preview waits for a later call
        // that finds the surface ready.
        if (surfaceHolder.getSurface() == null || !surfaceHolder.getSurface().isValid()) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            if (parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                // Auto focus is set only when the camera lists it, which is what lets capture use
                // autoFocus.
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.setParameters(parameters);
            // Turns the preview a quarter turn clockwise for display; each shot's rotation is
            // chosen separately from deviceOrientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            // Any setup error frees the camera, so the next onResume can open it afresh.
            releaseCamera();
            showToast("相机出错了,请重新进一次吧");
        }
    }

    /**
     * The preview stops when a picture is taken, so it is started again for the next shot.
     */
    final void resumePreview() {
        if (camera != null) {
            try {
                camera.startPreview();
            } catch (RuntimeException e) {
                releaseCamera();
            }
        }
    }

    final void finishCapture() {
        focusState = 1;
    }

    /**
     * Can be called more than once: camera is nulled, so later calls only detach this activity
     * from the surface holder's callbacks and reset focusState. cancelAutoFocus comes first so a
     * pending focus is stopped before release.
     */
    final void releaseCamera() {
        surfaceHolder.removeCallback(this);
        if (camera != null) {
            camera.cancelAutoFocus();
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        focusState = 1;
    }

    /**
     * Waits for the pictures in work, then drops the camera, the thumbnails and the taken
     * pictures.
     */
    final void releaseResources() {
        pictureThread.shutdown();
        releaseCamera();
        // A copy is walked so removals from the thumbnail list cannot disturb the loop.
        for (Bitmap bitmap : new ArrayList<Bitmap>(CameraPicManager.getInstance().getThumbBitmapList())) {
            CameraPicManager.getInstance().removeThumbBitmaps(bitmap);
        }
        CameraPicManager.getInstance().getCameraPicInfoList().clear();
    }

    /**
     * The chosen pictures come back first, then the new shots (fromWhere 1) in the order taken.
     */
    private void returnPictures() {
        // Shutdown comes first so shots still in work are finished before their paths are read.
        pictureThread.shutdown();
        ArrayList<PublicProductPicItem> selectPics = new ArrayList<PublicProductPicItem>();
        if (transferPics != null) {
            selectPics.addAll(transferPics);
        }
        for (CameraPicInfo info : CameraPicManager.getInstance().getCameraPicInfoList()) {
            // Shots with no stored path are left out of the result.
            if (info.path == null || info.path.length() == 0) {
                continue;
            }
            PublicProductPicItem item = new PublicProductPicItem();
            item.fromWhere = 1;
            item.path = info.path;
            item.picWidth = info.picWidth;
            item.picHeight = info.picHeight;
            selectPics.add(item);
        }
        Intent intent = new Intent();
        intent.putExtra("selectPics", selectPics);
        setResult(RESULT_OK, intent);
        // Release comes only after selectPics is filled, since it clears the shared picture list.
        releaseResources();
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview cannot outlive its surface, so the camera is freed and opened again by the
        // next start.
        releaseCamera();
    }
}
