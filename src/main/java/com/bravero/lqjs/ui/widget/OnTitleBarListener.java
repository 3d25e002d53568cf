package com.bravero.lqjs.ui.widget;

import android.view.View;

/**
 * Listeners of YmTitleBar's buttons.
 */
public interface OnTitleBarListener {

    /**
     * A left (back) button listener that only needs to know that back was pressed.
     */
    abstract class OnClickBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onClickBack();
        }

        public abstract void onClickBack();
    }
}
