/*
 * Feeds the search history list: row 0 repeats the current input as a search prompt, and each
 * later row shows one stored history word. Views are recycled through SearchHistoryViewHolder
 * tags.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;

import java.util.ArrayList;

/**
 * 历史记录适配器
 * 
 */
class SearchHistoryAdapter extends BaseAdapter {
	
	private final SearchActivity activity;
	private ArrayList<String> history;
	
	SearchHistoryAdapter(SearchActivity activity){
		this.activity = activity;
	}
	
	public void setHistory(ArrayList<String> history) {
		this.history = history;
	}

	@Override
	public int getCount() {
		// The extra row is the prompt row. setHistory must have supplied a non-null list before
		// the list view asks for the count.
		return this.history.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder viewholder = null;
		if (convertView == null) {
			viewholder = new SearchHistoryViewHolder(this.activity);
			convertView = LayoutInflater.from(activity).inflate(R.layout.ym_searching_history_item, parent, false);
			viewholder.textView = (TextView) convertView.findViewById(R.id.ym_searchitem);
			convertView.setTag(viewholder);
		} else {
			viewholder = (SearchHistoryViewHolder) convertView.getTag();
		}
		// Row positions are shifted by one: position 3 shows history.get(2).
		if (position == 0) {
			viewholder.textView.setText("搜索\"" + this.activity.searchInput.getText().toString() + "\"");
		} else {
			viewholder.textView.setText(this.history.get(position - 1));
		}
		return convertView;
	}

}
