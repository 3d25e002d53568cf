/*
 * Handles the result of an address-save request for AddressAddActivity. onSuccess passes to
 * handleResponse, which hides the loading progress, copies the returned id onto the activity's
 * address and closes the screen. onFailed only hides the progress and shows a network-error toast,
 * so the screen stays open.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class AddressSaveCallback extends ResponseCallbackImpl<BaseResponse>
{
	AddressSaveCallback(AddressAddActivity activity)
	{
		this.activity = activity;
	}
	
	final AddressAddActivity activity;
	
	// 保存成功回调
	public void handleResponse(BaseResponse response)
	{
		activity.hideLoadingProgress();
		if(response.isSucceeded()){
			if (response != null)
			{
				activity.address.id =response.id;
				
				// When the screen was opened for a result, the saved address, now carrying its id,
				// goes back to the caller with RESULT_OK.
				if (activity.fromResult)
				{
					activity.showToast(R.string.address_add_success_tips);
					Intent intent = activity.getIntent();
					intent.putExtra("address", activity.address);
					activity.setResult(Activity.RESULT_OK, intent);
				}
			}
			// The screen finishes only when the response reports success.
			activity.finish();
		}
	}

	@Override
	public Object getContextOrFragment()
	{
		return activity;
	}

	// 保存失败回调
	@Override
	public void onFailed(Throwable arg0, int arg1)
	{
		activity.hideLoadingProgress();
		activity.showToast(activity.getString(R.string.network_error_tips));
	}

	@Override
	public void onSuccess(BaseResponse arg0)
	{
		handleResponse(arg0);
	}

}
