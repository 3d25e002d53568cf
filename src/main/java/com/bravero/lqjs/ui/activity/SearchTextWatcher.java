/*
 * Reacts to each text change in the search box. An empty box hides the clear icon and shows
 * history. Otherwise it hides the input bar, creates a fresh suggestion adapter, shows the clear
 * icon and requests suggestions for the current text. The request goes to the nearby endpoint when
 * nearbyMode is set, and SearchSuggestCallback receives the result.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.bravero.lqjs.liequnet.api.SearchApis;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.searchPending = false;
        if(TextUtils.isEmpty(activity.searchInput.getText())){
            activity.clearInputIcon.setVisibility(View.GONE);
            activity.showHistory();
        } else {
            if(!activity.searchPending){
                activity.inputBar.setVisibility(View.GONE);
                // A new adapter on each keystroke means the one SearchSuggestCallback later fills
                // starts empty.
                activity.suggestAdapter = new SearchHistoryAdapter(activity);
                activity.clearInputIcon.setVisibility(View.VISIBLE);

                if (activity.nearbyMode)
                    SearchApis.suggest_nearby(s.toString(), activity.suggestCallback);
                else
                    SearchApis.suggest(s.toString(), activity.suggestCallback);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
