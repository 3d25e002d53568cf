/*
 * Pairs the adapter position of the pinned section header with the view drawn for it.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

class PinnedShadow {
    public int position;
    public View view;
}
