/*
 * Base for String-result callbacks that need no parsing or cache: the Gson instance, the result
 * type and the cache name are all null. The cache, start and finish events do nothing. Subclasses
 * must implement success, failure and progress reporting.
 */
package com.bravero.lqjs.liequnet.callback;

import com.google.gson.Gson;
import com.bravero.ymsdk.net.callback.ResponseCallback;

import java.lang.reflect.Type;

public abstract class DownloadCallback implements ResponseCallback<String> {
    @Override
    public Gson getGson() {
        return null;
    }

    @Override
    public Type getClazz() {
        return null;
    }

    @Override
    public String getCacheFileName() {
        return null;
    }

    @Override
    public void onCacheLoaded(String response, long date) {

    }

    @Override
    public abstract void onFailed(Throwable error, int errorCode);

    @Override
    public void onFinish() {

    }

    @Override
    public abstract void onSuccess(String response);

    @Override
    public abstract void onProgress(int currentProgress, int max);

    @Override
    public void onStart() {

    }
}
