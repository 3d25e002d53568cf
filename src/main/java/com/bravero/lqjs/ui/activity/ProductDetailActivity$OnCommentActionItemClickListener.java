package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.model.YMComment;

/**
 * Callback for one row of the comment action list, given the activity, the row index and the
 * comment.
 */
public interface ProductDetailActivity$OnCommentActionItemClickListener {

	void onCommentActionItemClick(ProductDetailActivity activity, int position, YMComment comment);
	
}
