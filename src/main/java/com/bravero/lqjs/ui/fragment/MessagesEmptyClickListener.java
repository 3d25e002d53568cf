/*
 * Click listener for the messages empty view; it holds a MessagesFragment reference, but
 * onNoDoubleClick is empty, so clicks have no effect.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MessagesEmptyClickListener extends NoDoubleClickListener {

    MessagesFragment fragment;

    MessagesEmptyClickListener(MessagesFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
    }
}
