/*
 * Forwards the index of a tapped "more" menu item to the title bar's listener when one is set.
 */
package com.bravero.lqjs.ui.widget;

class TitleBarMoreItemClickListener implements TitleBarMorePopupWindow.OnClickMoreItemListener {
    final YmTitleBar titleBar;

    TitleBarMoreItemClickListener(YmTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    @Override
    public void onClick(int index) {
        // The listener is read at tap time, so one set later still receives taps.
        if (titleBar.moreItemClickListener != null) {
            titleBar.moreItemClickListener.onClick(index);
        }
    }
}
