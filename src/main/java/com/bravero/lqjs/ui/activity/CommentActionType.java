package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.YMComment;

/**
 * One handler per action list that getCommentActionItems makes; each maps the tapped row to reply
 * or delete in the same order as its list. The last row, cancel, does nothing.
 */
enum CommentActionType implements ProductDetailActivity.OnCommentActionItemClickListener {
	/** delete, cancel */
	ONLY_DEL {
		@Override
		public void onCommentActionItemClick(ProductDetailActivity activity, int position, YMComment comment) {
			if (position == 0) {
				activity.showDeleteCommentDialog(comment);
			}
		}
	},
	/** reply, cancel */
	ONLY_REPLY {
		@Override
		public void onCommentActionItemClick(ProductDetailActivity activity, int position, YMComment comment) {
			if (position == 0) {
				activity.showSendCommentDialog(comment);
			}
		}
	},
	/** reply, delete, cancel */
	DEL_AND_REPLY {
		@Override
		public void onCommentActionItemClick(ProductDetailActivity activity, int position, YMComment comment) {
			if (position == 0) {
				activity.showSendCommentDialog(comment);
			} else if (position == 1) {
				activity.showDeleteCommentDialog(comment);
			}
		}
	}
}
