/*
 * Stand-in for the WeChat SDK's BaseResp: WeChat's answer to a request, with its error code;
 * toBundle writes it into a Bundle (as an Intent's extras carry it) and the Bundle constructors of
 * the subclasses read it back.
 */
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    /** Bundle key of the error code; handleIntent takes an intent holding it for a response. */
    public static final String KEY_ERR_CODE = "wx_resp_err_code";

    public int errCode;
    public String errStr;
    public String transaction;

    protected BaseResp() {
    }

    protected BaseResp(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString("wx_resp_err_str");
        transaction = bundle.getString("wx_resp_transaction");
    }

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString("wx_resp_err_str", errStr);
        bundle.putString("wx_resp_transaction", transaction);
    }
}
