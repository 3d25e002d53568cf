/*
 * Reports the outcome of uploading one picture, identified by picKey, back to the activity through
 * updateUploadState.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class PicUploadCallback extends ResponseCallbackImpl<PublicProductPicResult>
{
	final PublicProductActivity activity;
	final String picKey;
	PicUploadCallback(PublicProductActivity activity, String picKey)
	{
		super();
		this.activity = activity;
		this.picKey = picKey;
	}
	
	public void handleUploadResult(PublicProductPicResult result)
	{
		if ((result != null) && result.isSucceeded())
		{
			// State 1 means uploaded and carries the server's image token.
			this.activity.updateUploadState(this.picKey, 1,
					result.imageToken.imageToken);
		} else
		{
			// State 2 marks failure with no token, for a null or unsucceeded result and also from
			// onFailed.
			this.activity.updateUploadState(this.picKey, 2, null);
		}
	}

	@Override
	public Object getContextOrFragment()
	{
		return this.activity;
	}

	@Override
	public void onFailed(Throwable throwable, int err_code)
	{
		this.activity.updateUploadState(this.picKey, 2, null);
	}

	@Override
	public void onSuccess(PublicProductPicResult data)
	{
		this.handleUploadResult(data);
	}
	
}
