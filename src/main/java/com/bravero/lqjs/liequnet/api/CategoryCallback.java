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
class CategoryCallback extends ForwardingCallback<CategoryResult> {

    private final BaseFragment fragment;
    private final BaseRequestParams params;

    CategoryCallback(ResponseCallbackImpl<CategoryResult> callback, BaseFragment fragment, BaseRequestParams params) {
        super(callback, CategoryResult.class);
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
}
