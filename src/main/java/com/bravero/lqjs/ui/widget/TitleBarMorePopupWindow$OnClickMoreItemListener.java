package com.bravero.lqjs.ui.widget;

/**
 * Receives the index of the tapped menu item.
 */
public interface TitleBarMorePopupWindow$OnClickMoreItemListener {
    void onClick(int index);
}
