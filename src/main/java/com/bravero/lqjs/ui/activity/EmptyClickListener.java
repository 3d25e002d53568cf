/*
 * A click handler whose click does nothing; the adapter sets it on the whole explanation rich-text
 * view after adding the linked span.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class EmptyClickListener extends NoDoubleClickListener {
    final PermuteTalkAdapter adapter;

    EmptyClickListener(PermuteTalkAdapter permuteTalkAdapter) {
        this.adapter = permuteTalkAdapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // 点击不处理
    }
}
