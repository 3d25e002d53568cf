/*
 * Posts one enrollment request carrying a banner id, banner name and product id under camelCase
 * keys, and passes the caller's callback straight to HttpApiBase.post with the base URL.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class EnrollApis extends HttpApiBase{
	public static void getEnroll(String bannerId,String bannerName,String productId ,ResponseCallbackImpl<BaseResponse> callback){
		BaseRequestParams params = new BaseRequestParams("get_enroll");
		params.put("bannerId", bannerId);
		params.put("bannerName", bannerName);
		params.put("productId", productId);
		HttpApiBase.post(getBaseUrl(), params, callback);
	}
}
