/*
 * Opens the full-size picture viewer for a tapped picture message. It passes every picture in the
 * conversation, so the viewer can page through them, and starts at the tapped one.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

import java.util.ArrayList;

class PermuteTalkPicPreviewListener extends NoDoubleClickListener {
    final ArrayList list;
    final int index;
    final PermuteTalkActivity activity;

    PermuteTalkPicPreviewListener(PermuteTalkActivity activity, ArrayList list, int index) {
        this.activity = activity;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onNoDoubleClick(View view) {
        ArrayList images = new ArrayList();
        int currentPosition = 0;

        // collect all picture messages and find the position of the clicked one among them
        for(int i = 0; i < this.list.size(); ++i) {
            if(((PermuteTalk)this.list.get(i)).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_PIC)) {
                images.add(((PermuteTalk)this.list.get(i)).ctocMessage.getPrivateMsgPic());
                // Matching by id maps the list index to a position in images. For example, list
                // [text, picA, text, picB] with index 3 gives images [A, B] and position 1. A tap
                // on a non-picture entry leaves 0.
                if(((PermuteTalk)this.list.get(this.index)).getId().equals(((PermuteTalk)this.list.get(i)).getId())) {
                    currentPosition = images.size() - 1;
                }
            }
        }

        Intent intent = new Intent(this.activity.getApplicationContext(), ProductBigPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("images", images);
        bundle.putInt("currentposition", currentPosition);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
