/*
 * The choice is stored as an enum ordinal under one ConfigUtils key and mapped back to a
 * SettingType on each read.
 */
package com.bravero.lqjs.utility;

import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.ymsdk.utility.ConfigUtils;

/**
 * The stored picture quality setting (by SettingType ordinal); Intelligent until one is chosen.
 */
public class PictureSettingUtils {
    private static final String KEY_PICTURE_SETTING = "picture_setting";

    public static PictureSetting.SettingType getPictureSetting() {
        int ordinal = ConfigUtils.getInt(KEY_PICTURE_SETTING, PictureSetting.SettingType.Intelligent.ordinal());
        PictureSetting.SettingType[] types = PictureSetting.SettingType.values();
        // A stored number out of range, such as -1 or one past the last constant, falls back to
        // Intelligent instead of throwing.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : PictureSetting.SettingType.Intelligent;
    }

    public static void putSetting(int ordinal) {
        ConfigUtils.putInt(KEY_PICTURE_SETTING, ordinal);
    }
}
