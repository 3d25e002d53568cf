/*
 * Reports the outcome of a storage file operation back to the settings screen as a toast, turning
 * the reported byte count into megabytes on success.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.utility.StorageUtils;

class CacheClearCallback implements StorageUtils.FileIOCallback {
    final SettingActivity activity;

    CacheClearCallback(SettingActivity settingactivity) {
        super();
        activity = settingactivity;
    }

    public void onFailed(Exception exception) {
        activity.showToast("操作失败，请重试！");
    }

    public void onSuccess(long size) {
        // size is a byte count, and dividing twice by 1024 gives megabytes, e.g. 5242880 gives 5.0.
        double megabytes = size / 1024D / 1024D;
        // The value is appended unrounded, so 1572864 bytes shows as 1.5, and other sizes can
        // print many decimal places.
        activity.showToast((new StringBuilder()).append("清理成功\n\n").append("为您节省了").append(megabytes).append("M空间").toString());
    }
}
