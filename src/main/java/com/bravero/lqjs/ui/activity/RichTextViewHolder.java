/*
 * A holder for explanation rows; getView sets richText after construction and stores the holder as
 * the view's tag.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.ymsdk.widget.richtext.YmRichText;

class RichTextViewHolder {
    final PermuteTalkAdapter adapter;
    YmRichText richText;

    RichTextViewHolder(PermuteTalkAdapter permuteTalkAdapter) {
        this.adapter = permuteTalkAdapter;
    }
}
