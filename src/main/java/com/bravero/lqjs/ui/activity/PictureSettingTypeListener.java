/*
 * Saves the picture setting as soon as the radio selection changes. The checked button id is
 * mapped to a PictureSetting.SettingType, and that type's ordinal is passed to
 * PictureSettingUtils.putSetting.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.RadioGroup;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.utility.PictureSettingUtils;

class PictureSettingTypeListener implements RadioGroup.OnCheckedChangeListener {

    final PictureSettingActivity activity;

    PictureSettingTypeListener(PictureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.intelligent_btn) {
            // Storing ordinal() ties saved values to the declaration order of SettingType, so
            // reordering that enum changes the meaning of settings already saved.
            PictureSettingUtils.putSetting(PictureSetting.SettingType.Intelligent.ordinal());
        } else if (checkedId == R.id.wifi_btn) {
            PictureSettingUtils.putSetting(PictureSetting.SettingType.Wifi.ordinal());
        } else {
            PictureSettingUtils.putSetting(PictureSetting.SettingType.Normal.ordinal());
        }
    }
}
