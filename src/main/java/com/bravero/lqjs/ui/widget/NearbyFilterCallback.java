/*
 * Fills NearbyFilterPopupWindow from fetched filter options. It hides the loading indicator,
 * stores the result, and binds it to the window only when it is non-null. On failure it only hides
 * loading.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class NearbyFilterCallback extends ResponseCallbackImpl<FilterOptionsResult> {
    final NearbyFilterPopupWindow window;

    NearbyFilterCallback(NearbyFilterPopupWindow window) {
        this.window = window;
    }

    public void handleResult(FilterOptionsResult result) {
        this.window.showLoading(false);
        // A null result is still stored, replacing any earlier one, but nothing is bound.
        this.window.filterResult = result;
        if (result != null) {
            this.window.bindFilterResult();
        }
    }

    @Override
    public Object getContextOrFragment() {
        return this.window.context;
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        this.window.showLoading(false);
    }

    @Override
    public void onSuccess(FilterOptionsResult result) {
        handleResult(result);
    }
}
