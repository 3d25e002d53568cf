/*
 * Sends user feedback by copying three fields of a FeedBack into the request: feedType as type,
 * Content as content and Contact as contact; feedBack itself must be non-null.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.FeedBack;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class FeedBackApis extends HttpApiBase{
	public static void addFeedBack(FeedBack feedBack,ResponseCallbackImpl<BaseResponse> callBack ){
		BaseRequestParams params = new BaseRequestParams("add_feedback");
		params.put("type", feedBack.feedType);
		params.put("content", feedBack.Content);
		params.put("contact", feedBack.Contact);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
}
