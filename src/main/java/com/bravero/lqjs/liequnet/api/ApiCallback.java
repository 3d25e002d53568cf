package com.bravero.lqjs.liequnet.api;

import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.OrderCancelReasonResult;
import com.bravero.lqjs.net.http.response.OrderDetailResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Order callback that hands on the payload instead of the whole response: an Order (from the
 * response's order) or the cancel reasons' titles (ArrayList<String>). A failed response or a
 * network failure becomes onFailure(BraveroError); onFinished follows either way.
 */
@SuppressWarnings("rawtypes")
public abstract class ApiCallback<T extends Serializable> extends ResponseCallbackImpl {

    private boolean reasonList() {
        Type type = ((java.lang.reflect.ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return !(type instanceof Class);
    }

    @Override
    public Type getClazz() {
        return reasonList() ? OrderCancelReasonResult.class : OrderDetailResult.class;
    }

    @Override
    public Object getContextOrFragment() {
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object response) {
        BaseResponse result = (BaseResponse) response;
        if (result == null || !result.isSucceeded()) {
            onFailure(new BraveroError(result == null ? null : result.getServerMsg()));
            return;
        }
        if (reasonList()) {
            ArrayList<String> titles = new ArrayList<String>();
            OrderCancelReasonResult reasons = (OrderCancelReasonResult) result;
            if (reasons.getOrderCancelReasons() != null) {
                for (int i = 0; i < reasons.getOrderCancelReasons().size(); i++) {
                    titles.add(reasons.getOrderCancelReasons().get(i).title);
                }
            }
            onSuccess((T) titles);
        } else {
            onSuccess((T) ((OrderDetailResult) result).order);
        }
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        onFailure(new BraveroError(error == null ? null : error.getMessage()));
    }

    @Override
    public void onFinish() {
        onFinished();
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(BraveroError error);

    protected void onFinished() {
    }

    /**
     * Toasts the error's message, or the generic network error text when it has none.
     */
    protected void showErrorMessage(BraveroError error) {
        String msg = error == null ? null : error.getMessage();
        if (TextUtils.isEmpty(msg)) {
            msg = YmApp.getInstance().getString(R.string.network_request_internet_error);
        }
        YmToastUtils.showToast(YmApp.getInstance(), msg);
    }
}
