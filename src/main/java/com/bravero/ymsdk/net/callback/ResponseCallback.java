package com.bravero.ymsdk.net.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * What HttpManager calls for one request, all on the main thread: onStart, then onCacheLoaded
 * (when getCacheFileName names a cache file that exists), onProgress (downloads), then onSuccess
 * or onFailed, then onFinish. The body is parsed with getGson() into getClazz(); a null type hands
 * the body over as the String itself.
 */
public interface ResponseCallback<T> {
    Gson getGson();

    Type getClazz();

    /**
     * The file that caches the last good body of this request, or null for no cache.
     */
    String getCacheFileName();

    void onStart();

    void onCacheLoaded(T response, long date);

    void onProgress(int currentProgress, int max);

    void onSuccess(T response);

    /**
     * errorCode is the HTTP status when the server answered with an error status, else 0.
     */
    void onFailed(Throwable error, int errorCode);

    void onFinish();

    /**
     * The activity or fragment the request belongs to: results are dropped once it is gone, and
     * HttpManager.cancelRequests cancels by it. Null ties the request to nothing.
     */
    default Object getContextOrFragment() {
        return null;
    }

    default boolean isShowErrorToast() {
        return true;
    }
}
