/*
 * A click handler that does nothing, set on topic-comment rows so their goods container no longer
 * runs an action left from a previous row.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class NotificationEmptyClickListener extends NoDoubleClickListener {

    final NotificationAdapter adapter;

    NotificationEmptyClickListener(NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
