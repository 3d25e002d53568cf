/*
 * On a reply tap, stores the comment on ProductDetailActivity. It then shows the comment action
 * dialog, or starts login with REQ_COMMENT_ACTION when no user is logged in.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.YMComment;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class CommentReplyClickListener extends NoDoubleClickListener {
	final ProductDetailActivity activity;
	final YMComment comment;

	CommentReplyClickListener(ProductDetailActivity activity, YMComment comment) {

		this.activity = activity;
		this.comment = comment;
	}

	public void onNoDoubleClick(View view) {
		if (!LoginUserManager.getInstance().isLogin()) {
			// Stored on the activity before logon, so the comment is still held there after this
			// click returns.
			activity.pendingComment = comment;
			activity.logon(ProductDetailActivity.REQ_COMMENT_ACTION);
			return;
		}
		activity.pendingComment = comment;
		activity.showCommentActionDialog(comment);
	}
}
