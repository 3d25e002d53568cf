/*
 * Caches the avatar, nickname, time and content views of one comment row; CommentListAdapter
 * stores it in the row's tag to rebind on reuse.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

class CommentViewHolder {
    final CommentListAdapter adapter;
    WebImageView avatarView;
    TextView nicknameView;
    TextView timeView;
    YmRichText contentView;

    CommentViewHolder(CommentListAdapter adapter) {
        this.adapter = adapter;
    }
}
