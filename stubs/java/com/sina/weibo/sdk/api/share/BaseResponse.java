/*
 * Stand-in for the Weibo SDK's BaseResponse: Weibo's answer to a share (errCode 0 sent, 1
 * cancelled, 2 failed). The Bundle constructor reads one from an intent's extras.
 */
package com.sina.weibo.sdk.api.share;

import android.os.Bundle;

public class BaseResponse {

    public static final String KEY_ERR_CODE = "weibo_resp_errcode";

    public int errCode;
    public String errMsg;

    public BaseResponse(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errMsg = bundle.getString("weibo_resp_errmsg");
    }
}
