/*
 * Reports a tap on the second tab to the title bar's tab listener as index 1, if one is set.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class TitleBarSecondTabClickListener implements View.OnClickListener {
    final YmTitleBar titleBar;

    TitleBarSecondTabClickListener(YmTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(View v) {
        if (titleBar.tabChangedListener != null) {
            // The index is fixed at 1 and does not depend on the view tapped.
            titleBar.tabChangedListener.onTabChanged(1);
        }
    }
}
