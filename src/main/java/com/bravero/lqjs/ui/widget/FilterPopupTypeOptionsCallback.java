/*
 * Fills FilterPopupWindow from fetched filter options. It ends the loading state, stores the
 * result, updates the gender options, rebuilds the brand list and then re-applies the current
 * filterOptions. On failure it only ends the loading state.
 */
package com.bravero.lqjs.ui.widget;

import com.bravero.lqjs.net.http.response.FilterOptionsResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class FilterPopupTypeOptionsCallback extends ResponseCallbackImpl<FilterOptionsResult> {
    final FilterPopupWindow popupWindow;

    FilterPopupTypeOptionsCallback(FilterPopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    public void handleResult(FilterOptionsResult result) {
        this.popupWindow.toggleLoading(false);
        // Stored before the brand steps, because BrandCheckedListener later redraws from
        // filterResult.getBrands().
        this.popupWindow.filterResult = result;
        this.popupWindow.updateGenderOptions(result);
        this.popupWindow.brands = this.popupWindow.filterResult.getBrands();
        this.popupWindow.showBrands(this.popupWindow.brands, false);
        // Runs last so the saved selection is applied to the option views just built.
        this.popupWindow.setFilterOption(this.popupWindow.filterOptions);
    }

    @Override
    public Object getContextOrFragment() {
        return this.popupWindow.context;
    }

    @Override
    public void onFailed(Throwable error, int errorCode) {
        this.popupWindow.toggleLoading(false);
    }

    @Override
    public void onSuccess(FilterOptionsResult result) {
        handleResult(result);
    }
}
