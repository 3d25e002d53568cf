/*
 * Item-click handler for a list opened from PrivateMsgTalkingActivity. When the item at position 0
 * is tapped, it copies the text captured at construction through CTOCUtils.copy using the stored
 * context. Every other position is ignored.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.utility.CTOCUtils;

class CopyMessageClickListener implements AdapterView.OnItemClickListener {

    final PrivateMsgTalkingActivity activity;
    final String text;
    final Context context;

    CopyMessageClickListener(PrivateMsgTalkingActivity activity, String text, Context context) {
        this.activity = activity;
        this.text = text;
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (position == 0) {
            CTOCUtils.copy(text, context);
        }
    }
}
