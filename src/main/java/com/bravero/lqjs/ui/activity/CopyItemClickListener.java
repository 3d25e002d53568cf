/*
 * Handles a tap in the copy dialog's list; only the first row copies the stored text through
 * CTOCUtils, and any other row does nothing here.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.CTOCUtils;

class CopyItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Captured as a String when the listener is built, so later edits to the source view do not
     * change what is copied.
     */
    final String copyText;
    final OrderDetailActivity activity;
    final Context context;

    CopyItemClickListener(OrderDetailActivity activity, String copyText, Context context) {
        this.activity = activity;
        this.copyText = copyText;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        // 第一个item
        if (position == 0) {
            CTOCUtils.copy(copyText, context);
        }
    }

}
