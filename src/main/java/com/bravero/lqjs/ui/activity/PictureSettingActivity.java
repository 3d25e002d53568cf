/*
 * Shows the picture-loading options as three radio buttons in a group and remembers the choice.
 * onCreate sets up the title bar, finds the buttons, attaches a change listener to the group, then
 * checks the button that matches the stored setting. The screen is opened for a result. The back
 * key ends it with RESULT_OK so the caller's onActivityResult receives the request code it passed
 * in.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.MoreItem;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.PictureSettingUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureSettingActivity extends BaseActivity {

    private YmTitleBar titleBar;
    private List<MoreItem> moreItems = new ArrayList<MoreItem>();
    private int[] iconIds = {R.drawable.ic_message_title,
            R.drawable.ic_home_title};
    private String[] labels = {"消息", "首页"};


    private void initTitleBar() {
        titleBar = (YmTitleBar) this.findViewById(R.id.ym_titlebar);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setLeftDrawable(R.drawable.back_selector);
        // The back-button listener is constructed with the activity itself. How the screen closes
        // from the title bar is left to that listener.
        titleBar.setLeftBtnListener(new PictureSettingDoneListener(this));
        showRightMore(titleBar);
    }


    /**************************** 图片加载设置  *********************************/
    private RadioGroup radioGroup;
    private RadioButton intelligentRadio;
    private RadioButton wifiRadio;
    private RadioButton defaultRadio;

    private void initViews() {
        radioGroup = (RadioGroup) findViewById(R.id.image_type_id);
        intelligentRadio = (RadioButton) findViewById(R.id.intelligent_btn);
        wifiRadio = (RadioButton) findViewById(R.id.wifi_btn);
        defaultRadio = (RadioButton) findViewById(R.id.default_btn);
    }

    private void bindListeners() {
        radioGroup.setOnCheckedChangeListener(new PictureSettingTypeListener(this));
    }

    /**
     * Any stored value other than Intelligent or Wifi checks the default button. That includes
     * null.
     */
    private void restoreSelection() {
        PictureSetting.SettingType pictureSetting = PictureSettingUtils.getPictureSetting();

        if (pictureSetting == PictureSetting.SettingType.Intelligent) {
            intelligentRadio.setChecked(true);
        } else if (pictureSetting == PictureSetting.SettingType.Wifi) {
            wifiRadio.setChecked(true);
        } else {
            defaultRadio.setChecked(true);
        }
    }



    /**************************** Activity 启动函数  *********************************/
    public static void startActivityForResult(Activity activity, int requestCode) {
        // The caller gets requestCode back in its own onActivityResult once this screen finishes.
        Intent intent = new Intent(activity, PictureSettingActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    /**************************** 生命周期  *********************************/

    /**
     * 拦截物理返回键，以RESULT_OK结束当前界面
     */
    @Override
    public void onBackPressed() {
        // The result is set before finish so it is delivered with the closing activity. The key
        // press itself is consumed here instead of passing to super.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_setting);
        initTitleBar();
        initViews();
        bindListeners();
        // bindListeners runs first. Because of that, the check made while restoring the selection
        // also reaches the group's change listener.
        restoreSelection();
    }

}
