/*
 * Forwards a tap in a comment's action list to the activity's commentAction. It passes the tapped
 * position and the comment captured when this listener was built.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.YMComment;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final ProductDetailActivity activity;
	final YMComment comment;

	CommentItemClickListener(ProductDetailActivity activity, YMComment comment) {

		this.activity = activity;
		this.comment = comment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.commentAction.onCommentActionItemClick(activity, position, comment);
	}
}
