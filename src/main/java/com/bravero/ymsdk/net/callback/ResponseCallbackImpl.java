package com.bravero.ymsdk.net.callback;

import android.app.Activity;

import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.widget.YmProgressLoading;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base callback. The body is parsed into the type argument T of the subclass (so a subclass must
 * name it, e.g. "extends ResponseCallbackImpl&lt;LoginUserResult&gt;", or override getClazz).
 * The default onSuccess splits by the response's errorCode field: 0 goes to onResponseSuccess,
 * anything else to onResponseError(errorCode, serverMsg); onFailed goes to onResponseError too.
 * Built with an activity or fragment, it shows the loading progress on start and ends it on
 * finish; dismissLoadingProgress ends whichever loading progress is showing.
 */
public class ResponseCallbackImpl<T> implements ResponseCallback<T> {
    private Object contextOrFragment;
    private YmProgressLoading loading;

    public ResponseCallbackImpl() {
    }

    public ResponseCallbackImpl(Object contextOrFragment) {
        this.contextOrFragment = contextOrFragment;
    }

    @Override
    public Gson getGson() {
        return GsonManager.getGson();
    }

    /**
     * The type argument given to ResponseCallbackImpl by the nearest subclass that names one;
     * null when none does.
     */
    @Override
    public Type getClazz() {
        for (Class<?> c = getClass(); c != null && c != ResponseCallbackImpl.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ResponseCallbackImpl.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                return (arg instanceof Class || arg instanceof ParameterizedType) ? arg : null;
            }
        }
        return null;
    }

    @Override
    public String getCacheFileName() {
        return null;
    }

    @Override
    public Object getContextOrFragment() {
        return contextOrFragment;
    }

    @Override
    public boolean isShowErrorToast() {
        return true;
    }

    @Override
    public void onStart() {
        Activity activity = hostActivity(contextOrFragment);
        if (activity != null && !activity.isFinishing() && !YmProgressLoading.isLoadingShowing()) {
            loading = YmProgressLoading.show(activity, null);
        }
    }

    @Override
    public void onCacheLoaded(T response, long date) {
    }

    @Override
    public void onProgress(int currentProgress, int max) {
    }

    @Override
    public void onSuccess(T response) {
        int errorCode = response == null ? -1 : intField(response, "errorCode");
        if (errorCode == 0) {
            onResponseSuccess(response);
        } else {
            onResponseError(errorCode, response == null ? null : stringField(response, "serverMsg"));
        }
    }

    /**
     * A succeeded response (errorCode 0) when onSuccess is not overridden.
     */
    public void onResponseSuccess(T response) {
    }

    /**
     * A failed response or request when onSuccess/onFailed are not overridden. By default it ends
     * the loading progress.
     */
    public void onResponseError(int errorCode, String errorMsg) {
        dismissLoadingProgress();
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        onResponseError(errorCode, error == null ? null : error.getMessage());
    }

    @Override
    public void onFinish() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    public void dismissLoadingProgress() {
        YmProgressLoading.dismissShowing();
    }

    private static Activity hostActivity(Object target) {
        if (target instanceof Activity) {
            return (Activity) target;
        }
        if (target instanceof android.support.v4.app.Fragment) {
            return ((android.support.v4.app.Fragment) target).getActivity();
        }
        if (target instanceof android.app.Fragment) {
            return ((android.app.Fragment) target).getActivity();
        }
        return null;
    }

    private static int intField(Object response, String name) {
        Object value = fieldValue(response, name);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private static String stringField(Object response, String name) {
        Object value = fieldValue(response, name);
        return value == null ? null : value.toString();
    }

    private static Object fieldValue(Object response, String name) {
        try {
            Field field = response.getClass().getField(name);
            return field.get(response);
        } catch (Exception e) {
            return null;
        }
    }
}
