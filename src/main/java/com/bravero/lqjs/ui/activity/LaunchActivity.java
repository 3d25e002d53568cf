/*
 * Runs the launch screen: it records the current version code, sets analytics and background work
 * going, then starts a countdown timer. onCreate reads the stored "versioncode" before overwriting
 * it, so the one-time cleanup of an old search-history key can still see the previous value.
 * initServices asks for location only when the network is connected, and hands a LaunchInitTask to
 * the shared WorkingHandlerThread. isGuideNeeded and guideShowed share the "guide_version" config
 * key.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.thread.WorkingHandlerThread;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.ymsdk.location.LocationManager;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

public class LaunchActivity extends BaseActivity{

    boolean isViewAction(Intent intent) {
        String action = intent.getAction();

        return action != null && action.equals(Intent.ACTION_VIEW);
    }

    private void initServices() {
        YmAnalysisUtils.init(this);

        // get location
        if (NetworkUtils.isConnected()) {
            LocationManager.getInstance(this).getLocation(new LaunchLocationListener(this));
        }

        // init systems
        final LaunchInitTask task = new LaunchInitTask(this);
        WorkingHandlerThread.getInstance().execute(task);

    }

    static boolean isGuideNeeded() {
        String startedVersion = ConfigUtils.getString("guide_version");

        // True when no version was ever stored or the stored one differs; e.g. stored "1.0" with
        // current "1.1" gives true, so the guide shows again after each version change.
        return TextUtils.isEmpty(startedVersion) || !startedVersion.equals(SysConstant.VERSION_NAME);
    }

    public static void guideShowed() {
        ConfigUtils.putString("guide_version", SysConstant.VERSION_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        baseFlag = 1;
        // Defaults to 0 when the key is absent, so a fresh install also takes the removal branch
        // below.
        int vc = ConfigUtils.getInt("versioncode", 0);
        if (vc < 210) {
            ConfigUtils.remove("com.bravero.ym.ui.activity.BrandSearchActivity.history");
        }
        // Must stay after the check above; writing first would make the comparison always see the
        // current version code.
        ConfigUtils.putInt("versioncode", SysConstant.VERSION_CODE);
        initServices();
        // The timer gets this activity and the values 1200L and 20000L.
        new LaunchCountDownTimer(this, 1200L, 20000L).start();
    }
}
