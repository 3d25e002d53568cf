/*
 * Gathers invitation requests: phone contacts are read and uploaded through a ContactsUploadTask,
 * contacts and friends from other platforms are fetched, and invitations are sent for a list of
 * users. Every request built here goes to getSecureBaseUrl() rather than getBaseUrl(). A lazily
 * created singleton holds a contacts map that the static getContacts() returns.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.CTOCContact;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邀请一类的Api
 *
 */
public class InviteApis extends HttpApiBase {

    /**
     * QQ平台的appId
     */
    public final static String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * 读取手机联系人，并上传
     * @param callback 请求的回调
     */
    public static void readContactsAndUpload(ResponseCallbackImpl<BaseResponse> callback) {
        // The reading and uploading are delegated to a new ContactsUploadTask built around the
        // callback; each call starts a fresh task.
        ContactsUploadTask task = new ContactsUploadTask(callback);
        task.execute(0);
    }

    private static InviteApis instance = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the private
     * constructor leaves this as the only way to obtain one.
     */
    public static InviteApis getInstance() {
        if (instance == null) {
            instance = new InviteApis();
        }
        return instance;
    }

    private InviteApis() {

    }

    HashMap<String, CTOCContact> contacts;

    public static HashMap<String, CTOCContact> getContacts() {
        InviteApis inviteApis = getInstance();
        return inviteApis.contacts;
    }

    /**
     * 获取联系人接口
     * @param callback
     */
    public static void getContacts(ResponseCallbackImpl<FriendsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_contacts");
        HttpApiBase.post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 新浪的好友列表
     * @param callback
     */
    public static void getSinaFriendList(ResponseCallbackImpl<FriendsResult> callback) {
        BaseRequestParams params = new BaseRequestParams("get_friend_sina");
        // last_id is fixed at 0 and count at 100, so only that first window is asked for, and the
        // caller cannot page further.
        params.put("last_id", 0);
        params.put("count", 100);
        HttpApiBase.post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 上传联系人
     * @param contacts CTOCContact数组
     * @param callback
     */
    public static void uploadContacts(ArrayList<CTOCContact> contacts, ResponseCallbackImpl<BaseResponse> callback) {
        // A null or empty list is logged and dropped: nothing is posted and the callback is never
        // called, so callers waiting on it get no answer.
        if (contacts == null || contacts.size() == 0) {
            YmLog.e("uploadContacts", "contacts is null!");
            return;
        }
        BaseRequestParams params = new BaseRequestParams("upload_contacts");
        params.put("contacts", GsonManager.getGson().toJson(contacts));
        HttpApiBase.post(getSecureBaseUrl(), params, callback);
    }

    /**
     * 邀请IM上的好友的请求
     *
     * @param platform 平台号
     * @param userList 格式：List<BaseUser>
     */
    public static void inviteUsers(int platform, List<BaseUser> userList, ResponseCallbackImpl<BaseResponse> callback) {
        BaseRequestParams params = new BaseRequestParams("invite_user");
        params.put("platform", platform);
        String json = GsonManager.getGson().toJson(userList);
        params.put("users", json);
        HttpApiBase.post(getSecureBaseUrl(), params, callback);
    }
}
