/*
 * Tapping the album icon asks the owning AlbumActivity to show its gallery list; taps arrive
 * through the NoDoubleClickListener base's onNoDoubleClick hook.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/** 图片浏览器 - 点击相册图标（弹出目录列表）  */
class AlbumGalleryClickListener extends NoDoubleClickListener {
	
	private final AlbumActivity activity;
	
	AlbumGalleryClickListener(AlbumActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		activity.showGalleryList();
	}
	
}
