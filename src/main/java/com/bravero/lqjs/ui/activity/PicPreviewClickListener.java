/*
 * Opens ProductBigPicActivity with every picture message in the conversation, starting at the
 * tapped one.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.ArrayList;

class PicPreviewClickListener extends NoDoubleClickListener {
    
    final MessageAdapter adapter;
    
    final int position;

    PicPreviewClickListener(MessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onNoDoubleClick(View view) {
        ArrayList bigPics = new ArrayList();
        int bigPosition = 0;
        // Collects picture payloads in list order and records where the tapped message lands. For
        // example, messages [text, picA, text, picB] tapped at position 3 give images [picA, picB]
        // and index 1. With no id match the index stays 0, and with repeated ids the last match
        // wins.
        for (int i = 0; i < adapter.messages.size(); i++) {
            if (adapter.messages.get(i).privateMsgPic != null) {
                bigPics.add(adapter.messages.get(i).getPrivateMsgPic());
                if (adapter.messages.get(position).getId().equals(adapter.messages.get(i).getId())) {
                    bigPosition = bigPics.size() - 1;
                }
            }
        }
        
        Intent bigIntent = new Intent(adapter.context, ProductBigPicActivity.class);
        Bundle bigBundle = new Bundle();
        bigBundle.putSerializable("images", bigPics);
        bigBundle.putInt("currentposition", bigPosition);
        bigIntent.putExtras(bigBundle);
        adapter.activity.startActivity(bigIntent);
    }
}
