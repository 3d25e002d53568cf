/*
 * Shows a single privacy switch whose value comes from the server. onCreate finds the checkbox and
 * attaches a change listener. It then sets up the title bar and starts an asynchronous load
 * through SettingApis.getPrivacySet. The load callback, like the listener and the back handler, is
 * constructed with this activity. showPrivacy lets values that did not come from the user be shown
 * without passing through the change listener.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.SettingApis;
import com.bravero.lqjs.ui.widget.YmTitleBar;

public class PrivacySettingActivity extends BaseActivity {
    CheckBox privacyCheckBox;
    /**
     * The listener is kept in a field so showPrivacy can reattach this same instance after
     * detaching it.
     */
    private PrivacySettingCheckListener checkListener;

    private void initTitleBar() {
        YmTitleBar titlebar = (YmTitleBar) this.findViewById(R.id.ym_titlebar);
        titlebar.setBackgroundColor(Color.WHITE);
        titlebar.setTitle("隐私设置");
        titlebar.setLeftVisiable(View.VISIBLE);
        titlebar.setLeftDrawable(R.drawable.back_selector);
        titlebar.setLeftBtnListener(new PrivacySettingBackListener(this));
    }

    private void initViews() {
        privacyCheckBox = (CheckBox) findViewById(R.id.privacy_switch);
        checkListener = new PrivacySettingCheckListener(this);
        privacyCheckBox.setOnCheckedChangeListener(checkListener);
    }

    /**
     * Shows a value that the user did not toggle (loaded, or put back) with the change listener
     * off, so that it sends no change.
     */
    void showPrivacy(boolean checked) {
        privacyCheckBox.setOnCheckedChangeListener(null);
        privacyCheckBox.setChecked(checked);
        privacyCheckBox.setOnCheckedChangeListener(checkListener);
    }

    private void loadPrivacySettings() {
        // The request returns at once. The result arrives later through the callback, which holds
        // this activity.
        SettingApis.getPrivacySet(new PrivacySettingLoadCallback(this));
    }


    /************************************* 公有方法 ***********************************************/
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, PrivacySettingActivity.class);
        mContext.startActivity(intent);
    }

    /************************************* 生命周期 ***********************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        // initViews must run before the load starts. It assigns privacyCheckBox and checkListener,
        // which showPrivacy needs.
        initViews();
        initTitleBar();
        loadPrivacySettings();
    }

}
