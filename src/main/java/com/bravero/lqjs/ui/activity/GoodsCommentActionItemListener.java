/*
 * Forwards a tap in the comment action list to the activity's actionItemClickListener, with the
 * tapped row index and the comment fixed when this listener was built. The action therefore
 * applies to that comment, even if the activity later points at another one.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.YMComment;

/**
 * 评论动作点击监听器.
 *
 */
class GoodsCommentActionItemListener implements AdapterView.OnItemClickListener {
    final GoodsCommentActivity activity;

    final YMComment comment;

    GoodsCommentActionItemListener(GoodsCommentActivity activity, YMComment comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int location, long id) {
        activity.actionItemClickListener.onCommentActionItemClick(activity, location, this.comment);
    }
}
