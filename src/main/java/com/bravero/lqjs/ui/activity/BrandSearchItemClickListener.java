/*
 * Handles taps in the brand search list. When historyPosition is 0 the list shows saved history
 * and position 0 is not a brand; tapping a history brand checks it through
 * SuggestBrandItemCallback before anything is returned. Otherwise the list shows suggestions, with
 * a self-brand row at position 0 when hasResults is set. Tapping that row returns a new brand
 * named after the typed text, and tapping a suggestion saves history and returns it. In both cases
 * the "brand" extra is set with RESULT_OK, the keyboard is hidden and the screen closes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.bravero.lqjs.liequnet.api.SearchApis;
import com.bravero.lqjs.net.model.Brand;

class BrandSearchItemClickListener implements AdapterView.OnItemClickListener {

	final BrandSearchActivity activity;
	
	BrandSearchItemClickListener(BrandSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		if (activity.historyPosition == 0) {
			// Position 0 is skipped: with three history brands, positions 1 to 3 map to indexes 0
			// to 2.
			if (position > 0) {
				//点击的位置是品牌列表
				activity.selectedBrand = activity.historyBrands.get(position-1);
				SearchApis.suggestBrand(activity.historyBrands.get(position-1).name, BrandSearchActivity.category.id, new SuggestBrandItemCallback(this, position));
			}
		} else {
			if (position == 0 && activity.hasResults) {
				//点击的位置自建品牌
				activity.selectedBrand = new Brand();
				activity.selectedBrand.name = activity.searchInput.getText().toString().trim();
				
				Intent intent = new Intent();
			    intent.putExtra("brand", activity.selectedBrand);
			    activity.setResult(Activity.RESULT_OK, intent);
			    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
			    activity.finish();
			} else {
				//点击的位置是品牌列表
				int pos = activity.hasResults ? (position-1) : position;
				activity.selectedBrand = activity.recentBrands.get(pos);
				activity.searchInput.setText(activity.selectedBrand.name);
				activity.saveHistory();
				
				Intent intent = new Intent();
			    intent.putExtra("brand", activity.selectedBrand);
			    activity.setResult(Activity.RESULT_OK, intent);
			    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
			    activity.finish();
				
			}
		}
		
	}

}
