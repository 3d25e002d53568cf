/*
 * Click listener that opens UserProfileActivity, started from the product detail screen, for the
 * user of one comment.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.YMComment;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductDetailCommentAvatarClickListener extends NoDoubleClickListener {
	final ProductDetailActivity activity;
	/**
	 * Fixed at construction, so each listener keeps opening the same user's profile.
	 */
	final YMComment comment;

	ProductDetailCommentAvatarClickListener(ProductDetailActivity activity, YMComment comment) {

		this.activity = activity;
		this.comment = comment;
	}

	/**
	 * Opens the commenter's profile. The comment must carry a non-null user.
	 */
	public void onNoDoubleClick(View view) {
		UserProfileActivity.startActivity(activity, this.comment.user.id);
	}

}
