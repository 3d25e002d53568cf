package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.YMComment;

/**
 * One handler per action list that buildActionItems makes; each maps the tapped row to reply or
 * delete in the same order as its list. The last row, cancel, does nothing.
 */
enum CommentActionHandler implements GoodsCommentActivity.OnCommentActionItemClickListener {
    /** delete, cancel */
    ONLY_DEL {
        @Override
        public void onCommentActionItemClick(GoodsCommentActivity activity, int item, YMComment comment) {
            if (item == 0) {
                activity.showDeleteConfirm(comment);
            }
        }
    },
    /** reply, cancel */
    ONLY_REPLY {
        @Override
        public void onCommentActionItemClick(GoodsCommentActivity activity, int item, YMComment comment) {
            if (item == 0) {
                activity.showReplyDialog(comment);
            }
        }
    },
    /** reply, delete, cancel */
    DEL_AND_REPLY {
        @Override
        public void onCommentActionItemClick(GoodsCommentActivity activity, int item, YMComment comment) {
            if (item == 0) {
                activity.showReplyDialog(comment);
            } else if (item == 1) {
                activity.showDeleteConfirm(comment);
            }
        }
    }
}
