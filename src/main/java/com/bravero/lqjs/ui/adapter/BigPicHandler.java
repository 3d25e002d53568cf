/*
 * Shows a fixed short toast for every message it receives, whatever the message's what or
 * contents.
 */
package com.bravero.lqjs.ui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class BigPicHandler extends Handler {

	final BigPicAdapter adapter;

	BigPicHandler(BigPicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		
		Toast.makeText(adapter.context, "保存成功", Toast.LENGTH_SHORT).show();
	}

}
