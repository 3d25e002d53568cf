package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.net.http.response.CategoryResult;
import com.bravero.lqjs.ui.fragment.BaseFragment;
import com.bravero.lqjs.utility.StorageUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * Wraps getAllCategory's callback: the answer is cached under a name made from the request params
 * and belongs to the fragment; every event goes on to the wrapped callback.
 */
class CategoryCallback extends ResponseCallbackImpl<CategoryResult> {

    private final ResponseCallbackImpl<CategoryResult> callback;
    private final BaseFragment fragment;
    private final BaseRequestParams params;

    CategoryCallback(ResponseCallbackImpl<CategoryResult> callback, BaseFragment fragment, BaseRequestParams params) {
        this.callback = callback;
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public String getCacheFileName() {
        return StorageUtils.getHttpCacheName(params);
    }

    @Override
    public Object getContextOrFragment() {
        return fragment;
    }

    @Override
    public boolean isShowErrorToast() {
        return callback == null || callback.isShowErrorToast();
    }

    @Override
    public void onCacheLoaded(CategoryResult response, long date) {
        if (callback != null) {
            callback.onCacheLoaded(response, date);
        }
    }

    @Override
    public void onStart() {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        if (callback != null) {
            callback.onFailed(error, errorCode);
        }
    }

    @Override
    public void onSuccess(CategoryResult response) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
