/*
 * Handles taps on the search screen's list, which shows either search history (viewState 0) or
 * suggestions. A tapped keyword is copied into the search box, then the history view is shown and
 * a search is run.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {
        // The input watcher is detached first so that filling the box does not start a new
        // suggestion request; nothing in this method re-attaches it.
        activity.searchInput.removeTextChangedListener(activity.inputWatcher);
        //如果是历史记录
        if(activity.viewState == 0){
            //第一条或者是最后一条，注意这里的第一条是因为有历史记录这个标题
            if( position == 0 )
                return;

            // The history list holds a title row at 0, the keywords at 1..size, then a
            // clear-history row. With 3 keywords, position 4 clears history.
            if( position == activity.historyKeywords.size()+1){
                activity.clearSearchHistory();
                return ;
            }

            activity.searchInput.setText("");
            activity.searchInput.setText( activity.historyKeywords.get(position - 1));
            activity.searchInput.setSelection(activity.searchInput.getText().length());
        }else{
            //联系提示把第一条标题行去掉
            if( position > 0 ) {
                activity.searchInput.setText("");
                activity.searchInput.setText( activity.suggestions.get(position - 1));
                activity.searchInput.setSelection(activity.searchInput.getText().length());
            }
        }
        activity.showHistory();
        activity.performSearch();
    }
}
