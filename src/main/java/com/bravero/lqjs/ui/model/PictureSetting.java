/*
 * Declares the picture setting modes Intelligent, Wifi and Normal as a nested enum, with no other
 * state.
 */
package com.bravero.lqjs.ui.model;

public class PictureSetting {
    public static enum SettingType {
        Intelligent, // 智能
        Wifi,
        Normal
    }
}
