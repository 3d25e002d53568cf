/*
 * Handles the delete-product response for MyPubActivity, posting both outcomes to the UI thread. A
 * succeeded response schedules DeleteSuccessRunnable, which reloads the list. A failure schedules
 * a network-error toast. A null or unsucceeded response does nothing.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

// 用于处理删除商品请求的回调接口
class DeleteProductCallback extends ResponseCallbackImpl<BaseResponse>
{
	DeleteProductCallback(MyPubActivity activity)
	{
		this.activity = activity;
	}
	
	final MyPubActivity activity;
	
	public void handleResponse(BaseResponse response)
	{
		if (response != null && response.isSucceeded())
		{
			activity.runOnUiThread(new DeleteSuccessRunnable(this));
		}
	}
	
	@Override
	public Object getContextOrFragment()
	{
		return activity;
	}

	@Override
	public void onFailed(Throwable arg0, int arg1)
	{
		String errorStr = activity.getString(R.string.network_error_tips);
		activity.runOnUiThread(new DeleteProductFailedToastRunnable(this, errorStr));
	}

	@Override
	public void onSuccess(BaseResponse arg0)
	{
		handleResponse(arg0);
	}
}
