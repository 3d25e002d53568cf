/*
 * Completes a tap on a history brand once the server has answered for that brand name. If the
 * response carries a list and says no self-brand row should be shown, the tapped history brand's
 * name and id are returned as the "brand" extra with RESULT_OK and the screen closes. Otherwise,
 * including on failure or a missing list, the selected brand's name is put into the search box. An
 * unsuccessful result does nothing.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import com.bravero.lqjs.net.http.response.SuggestBrandResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SuggestBrandItemCallback extends ResponseCallbackImpl<SuggestBrandResult> {
	final BrandSearchItemClickListener owner;
	/**
	 * The tapped list position, counting the leading non-brand row, so the history index is
	 * position minus 1.
	 */
	final int position;
	
	SuggestBrandItemCallback(BrandSearchItemClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public Object getContextOrFragment() {
		return owner.activity;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		
		owner.activity.searchInput.setText(owner.activity.selectedBrand.name);
    }

    @Override
    public void onSuccess(SuggestBrandResult httpResponse) {
        handleResult(httpResponse);
    }

    public void handleResult(SuggestBrandResult result) {
    	if(result.isSucceeded()) {
			if(result.brandList != null){
				owner.activity.brandList = result.brandList;
				
				if (owner.activity.brandList != null) {
					//不显示自建品牌时直接返回所选品牌，否则在输入框中填入品牌名
					if (!result.isShowBrandBySelf) {
						// A new Brand is built with only the name and id copied from the history
						// entry, instead of returning the history object itself.
						owner.activity.selectedBrand = new Brand();
						owner.activity.selectedBrand.name = owner.activity.historyBrands.get(position-1).name;
						owner.activity.selectedBrand.id = owner.activity.historyBrands.get(position-1).id;
						Intent intent = new Intent();
					    intent.putExtra("brand", owner.activity.selectedBrand);
					    owner.activity.setResult(Activity.RESULT_OK, intent);
					    ((InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(owner.activity.searchInput.getWindowToken(), 0);
					    owner.activity.finish();
				    } else {
				    	owner.activity.searchInput.setText(owner.activity.selectedBrand.name);
				    }
				}
			} else {
				
			    // With no list in the response, the selected name goes into the search box just as
			    // in the self-brand case.
			    owner.activity.searchInput.setText(owner.activity.selectedBrand.name);
			}

		}

    }
}
