/*
 * Holds the rich-text widget of a system-message row; getView stores it as the row's tag.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.widget.richtext.YmRichText;

class BargainRichTextViewHolder {

    final BargainMessageAdapter adapter;
    YmRichText richText;

    BargainRichTextViewHolder(BargainMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
