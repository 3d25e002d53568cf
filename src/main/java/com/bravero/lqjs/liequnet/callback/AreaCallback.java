/*
 * Adapts area-list responses to a wrapped ResponseCallback and names the cache file from the
 * request params through StorageUtils. A cached result goes to the wrapped onCacheLoaded and, if
 * it succeeded, also to onSuccess, so callers can take cached data through their normal success
 * path. Live success and failure pass straight through. A null wrapped callback silently drops
 * every event.
 */
package com.bravero.lqjs.liequnet.callback;

import com.bravero.lqjs.net.http.response.AreaResult;
import com.bravero.lqjs.utility.StorageUtils;
import com.bravero.ymsdk.net.callback.ResponseCallback;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.net.http.RequestParams;

public class AreaCallback  extends ResponseCallbackImpl<AreaResult> {

    private RequestParams params;
    private ResponseCallback<AreaResult> callback;
    public AreaCallback(RequestParams params,ResponseCallback<AreaResult> callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public String getCacheFileName() {
        return StorageUtils.getHttpCacheName(params);
    }

    @Override
    public Object getContextOrFragment() {
        return null;
    }

    @Override
    public void onCacheLoaded(AreaResult response, long date) {
        if(null != callback){
            callback.onCacheLoaded(response, date);
            // A null or unsucceeded cached result reaches only onCacheLoaded.
            if(null != response && response.isSucceeded()){
                callback.onSuccess(response);
            }
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        if(null != callback){
            callback.onFailed(error, errorCode);
        }
    }

    @Override
    public void onSuccess(AreaResult response) {
        if(null != callback){
            // Unlike the cache path, this does not check isSucceeded, so a failed live result
            // still arrives at onSuccess.
            callback.onSuccess(response);
        }
    }
}
