/*
 * Applies a suggestion response to the search screen. It marks the screen as showing suggestions
 * and stores the list on the activity. When the list is non-null and the search box is not empty,
 * it installs the list into the suggestion adapter and shows the suggestion view. A null list or a
 * failed request still switches the view state to 1.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.net.http.response.SuggestResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class SearchSuggestCallback extends ResponseCallbackImpl<SuggestResult> {
    final SearchActivity activity;

    SearchSuggestCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SuggestResult response) {
        handleSuggestResult(response);
    }

    public void handleSuggestResult(SuggestResult result){
        activity.viewState = 1;
        activity.suggestions = result.suggestList;
        if (activity.suggestions != null ){
            // When the box was cleared before the response arrived, the list view and
            // switchViewState are left alone.
            if(!TextUtils.isEmpty(activity.searchInput.getText())){
                activity.suggestListView.setVisibility( View.VISIBLE);
                if(activity.suggestions.size() > 0) {
                    activity.suggestAdapter.setHistory(activity.suggestions);
                    // Setting the adapter again binds the list to the adapter that
                    // SearchTextWatcher recreates on each keystroke.
                    activity.suggestListView.setAdapter(activity.suggestAdapter);
                    activity.switchViewState(1);
                } else {

                    activity.suggestAdapter.setHistory(activity.suggestions);
                    activity.suggestListView.setAdapter(activity.suggestAdapter);
                    activity.switchViewState(1);
                }
            }
        } else{
            activity.switchViewState(1);
        }
    }

    @Override
    public Object getContextOrFragment() {
        return activity;
    }

    /**
     * call when request network throw error
     */
    @Override
    public void onFailed(final Throwable error, final int bizCode) {
        activity.switchViewState(1);
    }
}
