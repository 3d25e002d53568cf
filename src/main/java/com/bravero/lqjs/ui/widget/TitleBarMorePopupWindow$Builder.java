package com.bravero.lqjs.ui.widget;

import android.app.Activity;

/**
 * Defaults to the common item set unless setShowMoreType is called.
 */
public class TitleBarMorePopupWindow$Builder {
    Activity activity;

    TitleBarMorePopupWindow$ShowMoreType showMoreType = TitleBarMorePopupWindow$ShowMoreType.common;

    public TitleBarMorePopupWindow$Builder(Activity context) {
        this.activity = context;
    }

    /**
     * Each call creates a new popup.
     */
    public TitleBarMorePopupWindow build() {
        return new TitleBarMorePopupWindow(this);
    }

    public TitleBarMorePopupWindow$Builder setShowMoreType(TitleBarMorePopupWindow$ShowMoreType showMoreType) {
        this.showMoreType = showMoreType;
        return this;
    }

}
