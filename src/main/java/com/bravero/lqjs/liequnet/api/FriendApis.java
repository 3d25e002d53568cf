/*
 * Adds or removes a friend with one request each. Both send the friend id under friend_id to
 * getBaseUrl(), and only the request name tells the server which action to take.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class FriendApis extends HttpApiBase{
	public static void addFriend(String friendId,ResponseCallbackImpl<BaseResponse> callBack){
		BaseRequestParams params = new BaseRequestParams("add_friend");
		params.put("friend_id", friendId);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	public static void deleteFriend(String friendId,ResponseCallbackImpl<BaseResponse> callBack){
		BaseRequestParams params = new BaseRequestParams("delete_friend");
		params.put("friend_id", friendId);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	
}
