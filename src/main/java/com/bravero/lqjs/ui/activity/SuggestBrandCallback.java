/*
 * Applies a brand suggestion response for the typed search text to BrandSearchActivity, switching
 * the activity to result mode (historyPosition 1) so item clicks are read as suggestions. On
 * failure and on a successful result, it hides the history and suggestion layouts and binds
 * resultList to suggestAdapter with recentBrands as its data. This way the adapter and the click
 * listener index the same list. hasResults is set to match the adapter's showSelfBrand flag, which
 * decides whether position 0 is the self-brand row.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.net.http.response.SuggestBrandResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

class SuggestBrandCallback extends ResponseCallbackImpl<SuggestBrandResult> {

	final BrandSearchActivity activity;
	
	SuggestBrandCallback(BrandSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object getContextOrFragment() {
		return activity;
	}
	
	@Override
    public void onFailed(Throwable e, int httpErrorCode) {
		
		// A failed request still offers the self-brand row on its own, with an empty list and the
		// default hint text.
		activity.historyPosition = 1;
    	activity.recentBrands = new ArrayList<Brand>();
    	activity.historyLayout.setVisibility(View.GONE);
    	activity.suggestLayout.setVisibility(View.GONE);
    	activity.suggestAdapter.setBrands(activity.recentBrands);
    	activity.suggestAdapter.setShowSelfBrand(true);
    	activity.hasResults = true;
    	activity.keyword = "自建品牌商品,需审核后上架";
    	activity.resultList.setAdapter(activity.suggestAdapter);
    	activity.suggestAdapter.notifyDataSetChanged();
    	
    }

    @Override
    public void onSuccess(SuggestBrandResult httpResponse) {
        handleResult(httpResponse);
    }

	public void handleResult(SuggestBrandResult result) {
		
		// An unsuccessful result changes nothing, so the previous list stays in place.
		if(result.isSucceeded()) {
			
			activity.historyPosition = 1;
			activity.emptyHint.setVisibility(View.GONE);
			activity.clearHistoryButton.setVisibility(View.GONE);
			activity.resultList.setVisibility(View.VISIBLE);
			
			if(result.brandList != null){
				activity.historyLayout.setVisibility(View.GONE);
				activity.suggestLayout.setVisibility(View.GONE);
				// recentBrands and the adapter share the response list, so the click listener
				// reads the same brands the rows show.
				activity.recentBrands = result.brandList;
		    	activity.suggestAdapter.setBrands(result.brandList);
		    	
		    	activity.suggestAdapter.setShowSelfBrand(result.isShowBrandBySelf);
		    	activity.hasResults = result.isShowBrandBySelf;
		    	activity.keyword = result.showBrandBySelfMsg;
		    	activity.resultList.setAdapter(activity.suggestAdapter);
				
		    	activity.suggestAdapter.notifyDataSetChanged();
			} else 
			{				
				activity.recentBrands = new ArrayList<Brand>();
				activity.historyLayout.setVisibility(View.GONE);
				activity.suggestLayout.setVisibility(View.GONE);
				activity.suggestAdapter.setBrands(activity.recentBrands);
				// With no brand list, the server's message is used as the hint when present, and
				// the fixed default text only when it is empty.
				if (!TextUtils.isEmpty(result.showBrandBySelfMsg)) {
					activity.keyword = result.showBrandBySelfMsg;
				} else {
					activity.keyword = "自建品牌商品,需审核后上架";
				}
				
				activity.hasResults = result.isShowBrandBySelf;
				activity.suggestAdapter.setShowSelfBrand(result.isShowBrandBySelf);
				activity.resultList.setAdapter(activity.suggestAdapter);
				activity.suggestAdapter.notifyDataSetChanged();
				
			}
		}
		
	}
}
