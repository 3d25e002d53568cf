/*
 * Avatar click handler made for each comment row by CommentListAdapter; it opens
 * UserProfileActivity for the comment author's id, started from the adapter's
 * GoodsCommentActivity.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.YMComment;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CommentUserClickListener extends NoDoubleClickListener {
    final CommentListAdapter adapter;
    final YMComment comment;

    CommentUserClickListener(CommentListAdapter adapter, YMComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        UserProfileActivity.startActivity(adapter.activity, comment.user.id);
    }
}
