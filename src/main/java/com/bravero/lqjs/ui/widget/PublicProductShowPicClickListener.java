/*
 * When onNoDoubleClick fires, reports the layout's imagePath and the layout itself to the layout's
 * listener through clickImage. The tapped view is ignored.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class PublicProductShowPicClickListener extends NoDoubleClickListener {
    final PublicProductShowPicItemLayout layout;

    PublicProductShowPicClickListener(PublicProductShowPicItemLayout publicProductShowPicItemLayout) {
        this.layout = publicProductShowPicItemLayout;
    }

    public void onNoDoubleClick(View v) {
        this.layout.listener.clickImage(this.layout.imagePath, this.layout);
    }
}
