package com.bravero.lqjs.net.http;

import android.content.Context;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.BaseResult;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Callback that hands on data of the given class: the response itself when the class is a
 * response, else the response's field of that class (a User is read from a UserInfoResult).
 * A failed response or a network failure becomes onFailure; the context's loading progress is
 * dismissed when the request ends.
 */
@SuppressWarnings("rawtypes")
public abstract class YmAsyncHttpResponseHandler<T extends Serializable> extends ResponseCallbackImpl {

    private final Class<T> clazz;
    private final Context context;

    public YmAsyncHttpResponseHandler(Class<T> clazz) {
        this(clazz, null);
    }

    public YmAsyncHttpResponseHandler(Class<T> clazz, Context context) {
        this.clazz = clazz;
        this.context = context;
    }

    @Override
    public Type getClazz() {
        if (BaseResponse.class.isAssignableFrom(clazz)) {
            return clazz;
        }
        return clazz == User.class ? UserInfoResult.class : BaseResponse.class;
    }

    @Override
    public Object getContextOrFragment() {
        return context;
    }

    @Override
    public void onSuccess(Object response) {
        BaseResponse result = (BaseResponse) response;
        if (result == null || !result.isSucceeded()) {
            BaseResult failed = null;
            if (result != null) {
                failed = new BaseResult();
                failed.errorCode = result.errorCode;
                failed.serverMsg = result.serverMsg;
                failed.command = result.command;
                failed.unReadMsgCount = result.unReadMsgCount;
            }
            onFailure(failed, new Throwable(result == null ? null : result.getServerMsg()));
            return;
        }
        T data = clazz.isInstance(result) ? clazz.cast(result) : null;
        for (Field field : result.getClass().getFields()) {
            if (data == null && field.getType() == clazz) {
                try {
                    data = clazz.cast(field.get(result));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        onSuccess(data);
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        onFailure(null, error);
    }

    @Override
    public void onFinish() {
        cancelLoadingProgress();
    }

    public abstract void onSuccess(T data);

    /**
     * baseResult is null when no result object came with the failure.
     */
    public void onFailure(BaseResult baseResult, Throwable throwable) {
        cancelLoadingProgress();
    }

    public void cancelLoadingProgress() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).hideLoadingProgress();
        }
    }
}
