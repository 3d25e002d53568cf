/*
 * Fades the product detail title bar as the page slides, with offset as the scroll amount. Button
 * backgrounds fade out while the title bar, bottom bar and title text fade in. Above 170 the back
 * and more icons switch from light to dark versions. The more icon uses a notify variant when the
 * app holds an unread count above zero. scrollOffset is saved for ProductDetailUnReadMsgReceiver,
 * which applies the same 170 threshold.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.lqjs.ui.widget.PullPushLayout;

class OnSlideMoveListener implements PullPushLayout.OnTouchEventMoveListenre {
	final ProductDetailActivity activity;

	OnSlideMoveListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public void onSlide(int offset) {
		activity.scrollOffset = offset;
		// Background alpha falls as the bar appears: offset 100 gives 80, and any offset of 180 or
		// more gives 0.
		int i = 180 - offset;
		if (i < 0)
			i = 0;
		activity.backButton.getBackground().setAlpha(i);
		activity.moreButton.getBackground().setAlpha(i);
		// mutate keeps this alpha change on this drawable instead of on every drawable sharing its
		// state.
		activity.titleBarDrawable.mutate().setAlpha(offset);
		activity.bottomBarDrawable.mutate().setAlpha(offset);
		activity.titleAlphaText.setAlpha(offset * 1.0F / 255.0F);
		UnReadMsgCount unReadMsgCount = YmApp.getInstance().getUnReadMsgCount();
		int j = 0;
		if (offset <= 170) {
			activity.backButton.setImageResource(R.drawable.user_perfile_back_icon);
			if ((unReadMsgCount != null) && (unReadMsgCount.totalCount() > 0)) {
				activity.moreButton.setImageResource(R.drawable.user_titlebar_more_notify);
			} else {
				activity.moreButton.setImageResource(R.drawable.titlebar_more_white);
			}
			// At the very top the light icons are fully opaque rather than 180.
			if (activity.scrollOffset == 0)
				i = 255;
			activity.backButton.setAlpha(i);
			activity.moreButton.setAlpha(i);
		} else {
			activity.backButton.setImageResource(R.drawable.back_icon);
			if ((unReadMsgCount != null) && (unReadMsgCount.totalCount() > 0)) {
				activity.moreButton.setImageResource(R.drawable.titlebar_more_notify_black);
			} else {
				activity.moreButton.setImageResource(R.drawable.title_bar_more_black);
			}
			// Dark icons fade in from offset 70: offset 200 gives 130, and offsets 241 to 254 jump
			// to 255.
			j = offset - 70;
			if ((offset > 240) && (offset < 255))
				j = 255;
			if (j < 0)
				j = 0;
			activity.backButton.setAlpha(j);
			activity.moreButton.setAlpha(j);
		}
	}

	public void onSlideDwon(int x, int y) {

	}

	public void onSlideUp(int x, int y) {

	}
}
