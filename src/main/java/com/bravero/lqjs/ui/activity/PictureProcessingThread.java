/*
 * Decodes, rotates, crops and saves camera shots on one background thread, then hands a small
 * thumbnail back to the camera screen's handler. Producers call enqueuePicture, which records the
 * shot in CameraPicManager and adds it to a bounded queue. run takes the head of the queue,
 * processes it and only then removes it, so the queue length counts the picture in progress. Queue
 * access and processPicture all share this object's monitor, and shutdown lets the queue drain
 * before the thread exits.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Message;
import android.text.TextUtils;

import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.lqjs.utility.camera.CameraPicManager;
import com.bravero.ymsdk.utility.FileUtil;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;

/**
 * 单线程处理图片
 */
class PictureProcessingThread extends Thread {

    final CameraActivity activity;

    // 请求最大的数量，如果处理不过来，会阻塞后续的来请求
    private int maxPending = 1;

    // 等待处理的图片数据
    private LinkedList<CameraActivity.CameraPicInfo> pendingInfos = new LinkedList<CameraActivity.CameraPicInfo>();

    /**
     * Set by shutdown; run exits only when this is true and the queue is empty.
     */
    private boolean stopped;

    /**
     * The thread starts from the constructor, so it is waiting on the queue as soon as the object
     * exists.
     */
    public PictureProcessingThread(CameraActivity context) {
        this.activity = context;
        start();
    }

    /**
     * Call this from another thread, since join on the current thread never returns. Pictures
     * still pending are processed before the thread exits.
     */
    public void shutdown() {
        synchronized (this) {
            stopped = true;
            this.notifyAll();
        }
        try {
            this.join();
        } catch (InterruptedException e) {
        }
    }

    /**
     * position indexes this shot in CameraPicManager's info list, and data and path pick the mode.
     * Bytes with no path mean a new shot to save; a path with no bytes means an existing file to
     * reload. In both modes a thumbnail no larger than thumbSize is decoded and sent as what 0. If
     * no thumbnail comes out, the entry is removed and what 1 is sent.
     */
    public synchronized void processPicture(int width, int height, byte[] data, int position, String path) {
        try {
            Bitmap sample = null;
            if (TextUtils.isEmpty(path) && null != data) {
                File dest = ImageUtils.generateTempPictureFilePath();
                // 填入文件路径
                CameraPicManager.getInstance().getCameraPicInfoList().get(position).path = dest.getAbsolutePath();
                // Shots taken with a crop frame are written to the file as received; only their
                // width and height are measured.
                if (CameraPicManager.getInstance().getCameraPicInfoList().get(position).isCroped) {//有剪裁控件的拍照
                    //带裁剪框的图片处理逻辑
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    FileOutputStream out = new FileOutputStream(dest);
                    try {
                        out.write(data);
                    } finally {
                        out.close();
                    }
                    CameraPicManager.getInstance().getCameraPicInfoList().get(position).picWidth = bitmap.getWidth();
                    CameraPicManager.getInstance().getCameraPicInfoList().get(position).picHeight = bitmap.getHeight();
                    sample = ImageUtils.decodeSampledBitmap565FromFile(CameraPicManager.getInstance().getCameraPicInfoList().get(position).path, activity.thumbSize, activity.thumbSize);
                } else {
                    //没有裁剪框的图片处理逻辑
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // Rotation by stored orientation code: 1 turns 90 degrees, 2 turns 270, 4
                    // turns 180 and 3 keeps the image. Any other code drops the bitmap, which
                    // leads to the failure path.
                    if (activity.deviceOrientation == 1) {
                        bitmap = ImageUtils.rotateImage(bitmap, 90);
                    } else if (activity.deviceOrientation == 2) {
                        bitmap = ImageUtils.rotateImage(bitmap, 270);
                    } else if (activity.deviceOrientation == 4) {
                        bitmap = ImageUtils.rotateImage(bitmap, 180);
                    } else if (activity.deviceOrientation != 3) {
                        // 未知方向不处理
                        bitmap = null;
                    }
                    Camera.CameraInfo info =
                            new Camera.CameraInfo();
                    Camera.getCameraInfo(activity.cameraId, info);
                    boolean isFromFrontCamera = (info.facing
                            == Camera.CameraInfo.CAMERA_FACING_FRONT);
                    if (null != bitmap) {
                        bitmap = ImageUtils.cropBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), activity.deviceOrientation, isFromFrontCamera);
                        CameraPicManager.getInstance().getCameraPicInfoList().get(position).picWidth = bitmap.getWidth();
                        CameraPicManager.getInstance().getCameraPicInfoList().get(position).picHeight = bitmap.getHeight();
                        // Saved as JPEG at quality 80; the thumbnail is then decoded from that
                        // file rather than from the full bitmap.
                        ImageUtils.writeBitmapToFile(bitmap, Bitmap.CompressFormat.JPEG, 80, dest);
                        sample = ImageUtils.decodeSampledBitmap565FromFile(dest.getAbsolutePath(), activity.thumbSize, activity.thumbSize);
                    }
                }

            }
            // Reload mode also stores the file's bytes on the info entry.
            if (null == data && !TextUtils.isEmpty(path)) {
                data = FileUtil.readFileToBytes(new File(CameraPicManager.getInstance().getCameraPicInfoList().get(position).path));
                CameraPicManager.getInstance().getCameraPicInfoList().get(position).data = data;
                sample = ImageUtils.decodeSampledBitmap565FromFile(path, activity.thumbSize, activity.thumbSize);
            }
            if (null != sample) {
                CameraPicManager.getInstance().getThumbBitmapList().add(sample);
                Message msg = Message.obtain(activity.handler);
                msg.what = 0;
                msg.obj = sample;
                msg.arg1 = position;
                // Sent to the activity's handler with a 30 ms delay; the handler adds the
                // thumbnail view.
                activity.handler.sendMessageDelayed(msg, 30);
            } else {
                // The size check skips the removal when that index no longer exists.
                if (CameraPicManager.getInstance().getCameraPicInfoList().size() > position) {
                    CameraPicManager.getInstance().getCameraPicInfoList().remove(position);
                    activity.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            // Any exception, including an IO error while writing the file, releases the camera,
            // shows a toast and closes the screen.
            activity.releaseCamera();
            YmToastUtils.showToast(activity, "相机出错了,请重新进一次吧");
            activity.finish();
        }
    }

    /**
     * The info is registered with CameraPicManager before it is queued, so run can find its index
     * with indexOf when it gets to it.
     */
    public void enqueuePicture(int width, int height, byte[] data, String path, boolean isCroped) {
        CameraActivity.CameraPicInfo info = new CameraActivity.CameraPicInfo();
        info.data = data;
        info.width = width;
        info.height = height;
        info.path = path;
        info.isCroped = isCroped;

        CameraPicManager.getInstance().addCameraPicInfo(info);

        synchronized (this) {
            // Blocks while more than maxPending items are queued. With maxPending 1 the queue
            // holds at most two items: the picture in progress plus one waiting. Because
            // processPicture holds the same monitor, a caller also waits for the current picture
            // to finish before it can check.
            while (pendingInfos.size() > maxPending) {
                try {
                    this.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            pendingInfos.addLast(info);
            // Wakes run if it is waiting on an empty queue.
            this.notifyAll();
        }
    }

    @Override
    public void run() {
        while (true) {
            CameraActivity.CameraPicInfo info = null;
            synchronized (this) {
                // An empty queue wakes any thread waiting for free space or for all work to
                // finish, then the thread either exits if stopped or sleeps until notified.
                if (pendingInfos.isEmpty()) {
                    this.notifyAll(); // 事件队列已空，照片处理完成
                    if (stopped) return; // 所有得请求事件均已处理完毕，方可停止线程
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        // ignore;
                    }
                } else {
                    // The head is only read, not removed, so producers still count it as pending
                    // while it is processed.
                    info = pendingInfos.getFirst();
                }
            }
            if (null == info) {
                continue; // 没有得到图片，原因有可能，主动通知了，但pendingInfos为空，比如stop的时候
            }
            // The index is looked up at processing time, so deletions made earlier in the list are
            // taken into account.
            int index = CameraPicManager.getInstance().getCameraPicInfoList().indexOf(info);
            processPicture(info.width, info.height, info.data, index, info.path);
            synchronized (this) {
                // Removing index 0 drops the item just processed, since only this thread removes
                // from the queue.
                pendingInfos.remove(0); // 处理完后删除当前请求
                // Frees a slot for any producer blocked in enqueuePicture.
                this.notifyAll();
            }
        }
    }
}
