/*
 * Caches the title view of one question row; CommentListAdapter stores it in the row's tag.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

class QuestionViewHolder {
    final CommentListAdapter adapter;
    TextView titleView;

    QuestionViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
