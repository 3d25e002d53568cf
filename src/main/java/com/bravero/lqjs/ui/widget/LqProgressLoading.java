package com.bravero.lqjs.ui.widget;

import android.content.Context;

import com.bravero.ymsdk.widget.YmProgressLoading;

/**
 * The loading dialog of the screens: the SDK's spinner with an optional message, in the screens'
 * theme. Being a YmProgressLoading, it is the one that a callback's dismissLoadingProgress()
 * closes.
 */
public class LqProgressLoading extends YmProgressLoading {

    public LqProgressLoading(Context context, int theme) {
        super(context, theme);
    }
}
