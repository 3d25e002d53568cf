package com.bravero.lqjs.ui.widget;

/**
 * Entry i of each array describes one item; names are string resource ids.
 */
public interface TitleBarMorePopupWindow$OnGetMoreItem {
    int[] getMoreItemImage();
    int[] getMoreItemName();
}
