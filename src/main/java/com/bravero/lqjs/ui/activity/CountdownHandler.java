/*
 * Puts a row's expiry time back after a refresh message. ProductRefreshCallback sends message 1
 * with a 2000 ms delay. When it arrives, the row's switcher shows the product's out time in gray
 * and the time icon reappears.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;

class CountdownHandler extends Handler
{
	CountdownHandler(MyPubProductListAdapter adapter, MyPubProductViewHolder holder, BaseProduct product)
	{
		this.adapter = adapter;
		this.holder = holder;
		this.product = product;
	}
	
	final MyPubProductListAdapter adapter;
	final MyPubProductViewHolder holder;
	final BaseProduct product;
	
	@Override
	public void handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			// getNextView is the view that setText fills next, so its color has to be set before
			// the text.
			TextView textView = (TextView) holder.outTimeSwitcher.getNextView();
			textView.setTextColor(adapter.activity.getResources().getColor(R.color.commen_gray));

			holder.outTimeSwitcher.setText(product.getOutProductTime());
			holder.outTimeIcon.setVisibility(View.VISIBLE);
		}
	}
}
