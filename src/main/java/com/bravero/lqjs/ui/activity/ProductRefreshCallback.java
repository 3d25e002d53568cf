/*
 * Applies a refresh result for the row behind ProductRefreshClickListener, reaching its adapter,
 * product, holder and handler through it. When the result succeeded with errorCode 0, it stores
 * the success message on the activity and updates the product's out time and refresh flag. It then
 * slides the message into the row in red and starts a 3-second countdown. It also posts a delayed
 * message that restores the time. With errorCode 1 it shows a server-message toast; any other
 * outcome changes nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.ProductRefreshResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

// 我发布的商品的刷新回调
class ProductRefreshCallback extends ResponseCallbackImpl<ProductRefreshResult>
{
	ProductRefreshCallback(ProductRefreshClickListener parent)
	{
		this.parent = parent;
	}
	
	final ProductRefreshClickListener parent;
	
	@Override
	public Object getContextOrFragment()
	{
		return parent.adapter.activity;
	}

	// 刷新成功后更新商品信息，并为文本框加入动画显示
	@Override
	public void onSuccess(ProductRefreshResult arg0)
	{
		handleResult(arg0);
	}
	
	public void handleResult(ProductRefreshResult result)
	{
		if (result != null)
		{
			if (result.isSucceeded())
			{
				if (result.errorCode == 0)
				{
					// Stored on the activity so getView shows the same message in this row while
					// its countdown is pending.
					parent.adapter.activity.refreshMessage =  result.successMessage;
					parent.product.setOutProductTime(result.getProduct().getOutProductTime());

					// Animations are set only here, after the next view is colored red, so only
					// this message slides in.
					Animation animation = AnimationUtils.loadAnimation(parent.adapter.activity, R.anim.slide_bottom_up_out2);
					Animation inAnimation = AnimationUtils.loadAnimation(parent.adapter.activity, R.anim.slide_bottom_up_in2);
					
					TextView textView = (TextView) parent.holder.outTimeSwitcher.getNextView();
					textView.setTextColor(parent.adapter.activity.getResources().getColor(R.color.red));
					
					parent.product.setRefresh(result.getProduct().isRefresh);
					parent.holder.outTimeSwitcher.setOutAnimation(animation);
					parent.holder.outTimeSwitcher.setInAnimation(inAnimation);
					
					// Message 1 is the one CountdownHandler acts on. After 2000 ms it writes the
					// out time back in gray and shows the icon again.
					Message message = parent.handler.obtainMessage(1);
					parent.handler.sendMessageDelayed(message, 2000);
						
					parent.holder.outTimeSwitcher.setText(parent.adapter.activity.refreshMessage);
					parent.holder.outTimeIcon.setVisibility(View.INVISIBLE);
					parent.adapter.activity.listHelper.showTemporaryText(parent.product.id, parent.adapter.activity.refreshMessage);
					
					if (parent.product.isRefresh)
					{
						parent.holder.refreshButton.setBackgroundResource(R.drawable.refresh_mypub_bg);
						parent.holder.refreshButton.setTextColor(parent.adapter.activity.getResources().getColor(R.color.gray));
						
					}
					
					else
					{
						parent.holder.refreshButton.setBackgroundResource(R.drawable.product_refresh);
						parent.holder.refreshButton.setTextColor(parent.adapter.activity.getResources().getColor(R.color.commen_orange));
					}
					
				}
				else if (result.errorCode == 1)
				{
					parent.adapter.activity.showToast(result.serverMsg);
				}
			}
		}
	}

	@Override
	public void onFailed(Throwable arg0, int arg1)
	{
		
	}
}
