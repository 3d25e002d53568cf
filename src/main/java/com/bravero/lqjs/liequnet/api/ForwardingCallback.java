package com.bravero.lqjs.liequnet.api;

import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.lang.reflect.Type;

/**
 * Wraps an Apis caller's callback (which may be null): the answer is parsed into the given type,
 * and the start, failure, success and finish go on to the wrapped callback, which also decides
 * about the error toast and by default holds the context. Subclasses add their own work.
 */
class ForwardingCallback<T> extends ResponseCallbackImpl<T> {

    private final ResponseCallbackImpl<T> callback;
    private final Class<T> type;

    ForwardingCallback(ResponseCallbackImpl<T> callback, Class<T> type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public Type getClazz() {
        return type;
    }

    @Override
    public Object getContextOrFragment() {
        return callback == null ? null : callback.getContextOrFragment();
    }

    @Override
    public boolean isShowErrorToast() {
        return callback == null || callback.isShowErrorToast();
    }

    @Override
    public void onCacheLoaded(T response, long date) {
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
    public void onSuccess(T response) {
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
