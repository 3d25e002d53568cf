/*
 * Handler tied to an AlbumItemAdapter, so messages posted to it can reach that adapter.
 */
package com.bravero.lqjs.ui.adapter;

import android.os.Handler;
import android.os.Message;

class AlbumItemHandler extends Handler {

	final AlbumItemAdapter adapter;

	AlbumItemHandler(AlbumItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
	}

}
