package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.GoodsToUserResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Requests about another user: the profile and the goods that user published.
 */
public class UserOtherApis extends HttpApiBase {

    /**
     * 获取他人资料
     */
    public static void requestUserById(String userId, ResponseCallbackImpl<UserInfoResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_user_by_id");
        params.put("other_user_id", userId);
        post(getBaseUrl(), params, callback);
    }

    /**
     * 他人发布的商品, count items starting at offset.
     */
    public static void requestPublishedGoods(int count, int offset, String userId,
            ResponseCallbackImpl<GoodsToUserResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_published_goods");
        params.put("other_user_id", userId);
        params.put("count", count);
        params.put("offset", offset);
        post(getBaseUrl(), params, callback);
    }
}
