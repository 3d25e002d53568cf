/*
 * A search bar that inflates its own layout into itself and wires clear, cancel, touch,
 * editor-action and text-change listener objects, each given this view, to the input field.
 * Callers control the hint, the text, the result-count label and the cancel button through
 * setters. filterSuggestions fills the autocomplete dropdown with nicknames of followings that
 * match the keyword. The realTimeSearch, lastChangeTime, searchDelay and showSuggestion fields are
 * package-visible, so those listener objects can reach them through the view they hold.
 */
package com.bravero.lqjs.ui.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.CTOCFollowing;
import com.bravero.lqjs.utility.CTOCUtils;

import java.util.ArrayList;

public class SearchView extends LinearLayout{
	
	Context context;
	AutoCompleteTextView searchEditText;
	TextView cancelButton;
	TextView countView;
	private ArrayList<CTOCFollowing> followings;
	private ArrayList<String> suggestions;
	ImageView clearButton;
	SearchViewActionListener actionListener;//搜索监听
	// 实时搜索
	boolean realTimeSearch = true;
	// 最后一次输入搜索内容的时间
	long lastChangeTime = 0;
	// 输入内容间隔
	long searchDelay = 1000;
    boolean showSuggestion = false;

	public SearchView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public SearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	/**
	 * Inflating with this view as root attaches the layout's children directly to it. The clear
	 * button starts invisible and the cancel button gone; the listeners are attached only after
	 * every child is looked up.
	 */
	private void initViews(){		
		LayoutInflater inflater = LayoutInflater.from(context);
		LinearLayout viewLayout = (LinearLayout)inflater.inflate(R.layout.view_searchview, this);
		searchEditText = (AutoCompleteTextView)viewLayout.findViewById(R.id.et_search);
		cancelButton = (TextView)viewLayout.findViewById(R.id.tv_cancel);
		countView = (TextView)viewLayout.findViewById(R.id.tv_help);
		clearButton = (ImageView)viewLayout.findViewById(R.id.iv_clear);
		clearButton.setVisibility(View.INVISIBLE);
		clearButton.setOnClickListener(new SearchViewClearListener(this));
		cancelButton.setVisibility(View.GONE);
		cancelButton.setOnClickListener(new SearchViewCancelListener(this));
		searchEditText.setOnTouchListener(new SearchViewTouchListener(this));
		searchEditText.setOnEditorActionListener(new SearchViewEditorActionListener(this));
		searchEditText.addTextChangedListener(new SearchViewTextWatcher(this));
		setXGLayoutTransition();
	
	}

    /**
     * An empty keyword returns early and leaves any earlier adapter in place. Otherwise the same
     * suggestions list is cleared and refilled, and a new ArrayAdapter over it is set on every
     * call. For example, followings holding two users of which one matches gives a one-entry
     * dropdown.
     */
    final void filterSuggestions(final String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        if (followings != null && followings.size() > 0) {
            if (suggestions == null)
                suggestions = new ArrayList<String>();
            else
                suggestions.clear();
            for (CTOCFollowing following : followings) {
                if (CTOCUtils.isMatchUser(following.user, keyword)) {
                    suggestions.add(following.user.nickname);
                }
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                    R.layout.adapter_following_item, suggestions);
            getSearchEditText().setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // With no followings, this swaps in a new empty list and sets no adapter.
            clearFollowings();
        }
    }

    private void clearFollowings() {
        followings = new ArrayList<CTOCFollowing>();
    }


	/**
	 * Setting the text to "" fires the registered text watcher like any other edit, and a count of
	 * 0 blanks the count label.
	 */
	public void cancelSearch(){
		setSearchContent("");
		setSearchCount(0);
		setCancelButtonVisibility(View.GONE);//取消搜索按钮
	}
	
	public String getSearchContent() {
		return searchEditText.getText().toString();
	}

    public AutoCompleteTextView getSearchEditText(){
        return searchEditText;
    }
	
	/**
	 * True for "" and for whitespace-only input such as "  ".
	 */
	public boolean searchContentIsEmpty(){
		String keyword = searchEditText.getText().toString();
		return TextUtils.isEmpty(keyword) || keyword.trim().length() == 0;
	}
	
	public void setActionListener(
			SearchViewActionListener actionListener) {
		this.actionListener = actionListener;
	}

	public void setCancelButtonVisibility(int visibility) {
		cancelButton.setVisibility(visibility);
	}
	
	public void setInputHint(int resId){
		searchEditText.setHint(resId);
	}
	
	public void setRealTimeSearch(boolean realTimeSearch) {
		this.realTimeSearch = realTimeSearch;
	}
	
	public void setSearchContent(String content) {
		searchEditText.setText(content);
		// Puts the cursor after the new text, so "abc" leaves the selection at 3.
		searchEditText.setSelection(searchEditText.getText().length());
	}
	
	public void setSearchCount(int count){
		// Counts of zero or below show nothing rather than a "0" hint.
		if(count <= 0){
			countView.setText("");
		}else{
			countView.setText(String.format(context.getString(R.string.countHint_searchContact),
					count));	
		}
	}
	
	public void setSearchHint(int resId){
		searchEditText.setHint(resId);
	}

    /**
     * Turning suggestions on resets followings to an empty list; turning them off keeps the
     * current list.
     */
    public void setShowSuggestion(boolean showSuggestion) {
        this.showSuggestion = showSuggestion;
        if(this.showSuggestion)
            clearFollowings();
    }
	
    /**
     * A 50 ms LayoutTransition animates child visibility changes, such as the cancel button
     * appearing or going.
     */
    public void setXGLayoutTransition(){
		LayoutTransition transition = new LayoutTransition();
		transition.setDuration(50);
		setLayoutTransition(transition);
	}

	/**
	 * 搜索界面交互事件
	 * 
	 */
	public interface SearchViewActionListener {

		public void onCancelSearch();
		
		public void onSearchContentChanged(String keyword);
		
		public void onSearchViewClick();
		
		public void onStartSearch(String keyword);
		
	}
	
}
