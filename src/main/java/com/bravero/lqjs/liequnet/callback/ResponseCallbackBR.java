/*
 * Wraps a ResponseCallback<BaseResponse> and adds app-wide handling. Setup queries, onStart and
 * onCacheLoaded go straight to the delegate, while results are sorted here. A network failure
 * shows a generic error toast and then calls the delegate's onFailed and onFinish, catching any
 * exception they throw. A succeeded response pushes the unread-message count to a broadcast and to
 * the app before it reaches the delegate. A failed one is routed by its error code. Every path
 * through onSuccess ends with one onFinish call.
 */
package com.bravero.lqjs.liequnet.callback;

import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.ymsdk.net.callback.ResponseCallback;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.lang.reflect.Type;

public class ResponseCallbackBR extends ResponseCallbackImpl<BaseResponse> {
    private ResponseCallback<BaseResponse> delegate;

    public ResponseCallbackBR(ResponseCallback<BaseResponse> delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getCacheFileName() {
        return delegate.getCacheFileName();
    }

    @Override
    public Type getClazz() {
        return delegate.getClazz();
    }

    @Override
    public Object getContextOrFragment() {
        return delegate.getContextOrFragment();
    }

    @Override
    public void onCacheLoaded(BaseResponse response, long date) {
        delegate.onCacheLoaded(response, date);
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        // This toast is shown whatever isShowErrorToast returns; only server-reported errors check
        // it.
        YmToastUtils.showToast(YmApp.getInstance(), R.string.network_request_internet_error);
        try{
            delegate.onFailed(error, errorCode);
            delegate.onFinish();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response != null ){
            if(response.isSucceeded()) {
                // A null count leaves the stored unread count unchanged.
                if (null != response.unReadMsgCount) {
                    LocalBcManager.sendUnReadBroadcase(response.unReadMsgCount);
                    YmApp.getInstance().setUnReadMsgCount(response.unReadMsgCount);
                }
                dispatchSuccess(response);
            }

            if (!response.isSucceeded()) {
                if (response.getErrorCode() == 88888) { //表示登录信息过期
                    LoginApis.clearUser();
                    LocalBcManager.sendNeedLoginBroadcase(response.getServerMsg());
                    // The stored login is cleared and a need-login broadcast is sent before the
                    // delegate hears of the failure, with code 0.
                    delegate.onFailed(new Throwable(response.serverMsg), 0);
                } else if (response.getErrorCode() == 200) {
                    delegate.onFailed(new Throwable(response.serverMsg), 0);
                } else {
                    // Any other failed code, for example 1, still reaches the delegate's
                    // onSuccess, so delegates must check isSucceeded themselves.
                    dispatchSuccess(response);
                }
                // This fill-in runs after the delegate call, so the Throwable passed for 88888 or
                // 200 carries the original, possibly empty, message. Code 1 is never filled in.
                if ((TextUtils.isEmpty(response.serverMsg)) && response.getErrorCode() != 1) {
                        response.serverMsg = YmApp.getInstance().getString(R.string.network_request_internet_error);
                }
                if (delegate.isShowErrorToast()) {
                    YmToastUtils.showToast(YmApp.getInstance(), response.serverMsg);
                }
            }
        } else {
            YmToastUtils.showToast(YmApp.getInstance(), R.string.network_request_internet_error);
            // A null response counts as a failure, and its toast ignores isShowErrorToast.
            delegate.onFailed(new Throwable("baseData is null"), 0);
        }
        // onFinish is outside any try block here, so an exception it throws reaches the caller.
        delegate.onFinish();
    }

    /**
     * If the delegate's onSuccess throws, the error is turned into an onFailed call with the
     * generic message and code 0.
     */
    private void dispatchSuccess(BaseResponse response) {
        try{
            delegate.onSuccess(response);
        }catch (Exception e){

            e.printStackTrace();
            delegate.onFailed(new Throwable(YmApp.getInstance().getResources().getString(R.string.network_request_internet_error)),0);
        }
    }
}
