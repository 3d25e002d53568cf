package com.bravero.lqjs.liequnet.api;

import android.content.Context;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.BlockedUsersResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.http.response.UserResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Requests about the logged-in user: profile, password, mobile binding and the block list.
 */
public class UserApis extends HttpApiBase {

    /**
     * 获取当前用户信息; a null callback still sends the request (the answer is then dropped).
     */
    public static void requestUserInfo(Context context, ResponseCallbackImpl<UserInfoResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_user_info");
        post(context, getSecureBaseUrl(), params, callback != null ? callback : new ResponseCallbackImpl<UserInfoResult>() {
        });
    }

    /**
     * 修改用户信息; the changed user goes as one Gson JSON string under user.
     */
    public static void updateUserInfo(BaseUser user, ResponseCallbackImpl<UserResult> callback) {
        BaseRequestParams params = new BaseRequestParams("update_user_info");
        params.put("user", GsonManager.getGson().toJson(user));
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 修改密码
     */
    public static void updatePwd(String oldPwd, String newPwd, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("update_pwd");
        params.put("old_pwd", oldPwd);
        params.put("new_pwd", newPwd);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 绑定手机号, confirmed with the SMS code.
     */
    public static void bindMobile(String mobile, String smsVerify, ResponseCallbackImpl<UserInfoResult> callback) {
        BaseRequestParams params = new BaseRequestParams("bind_mobile");
        params.put("mobile", mobile);
        params.put("sms_verify", smsVerify);
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 拉黑 / 取消拉黑; the operation is sent as "block" or "unblock" (Block.toString).
     */
    public static void blockUser(String userId, BaseUser.Block block, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("block_user");
        params.put("block_user_id", userId);
        params.put("operation", block.toString());
        post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 黑名单列表, one page of pageSize users starting at pageIndex.
     */
    public static void getBlockUsersList(int pageIndex, int pageSize, ResponseCallbackImpl<BlockedUsersResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_block_users_list");
        params.put("page_index", pageIndex);
        params.put("page_size", pageSize);
        post(getSecureBaseUrl(), params, callback);
    }
}
