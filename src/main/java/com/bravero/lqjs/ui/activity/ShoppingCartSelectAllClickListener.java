/*
 * Each tap flips edit mode by passing the opposite of activity.editMode to setEditMode. It reads
 * the activity's current flag rather than keeping a local copy, so it stays in step with changes
 * made elsewhere.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 切换 {@link com.bravero.lqjs.ui.activity.ShoppingCartActivity} 的编辑模式
 */
class ShoppingCartSelectAllClickListener extends NoDoubleClickListener {

    final ShoppingCartActivity activity;

    ShoppingCartSelectAllClickListener(ShoppingCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        if (!activity.editMode) {
            activity.setEditMode(true);
        } else {
            activity.setEditMode(false);
        }
    }
}
