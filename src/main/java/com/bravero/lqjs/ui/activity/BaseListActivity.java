/*
 * Provides a base for simple list screens: a title bar, a pull-to-refresh list with pulling turned
 * off, and an empty-state container, all injected from the fragment_list layout. Subclasses give
 * the number of cells and each cell's view through the abstract methods and may override the view
 * type pair. The list's adapter is a BaseListAdapter built with this activity. Subclasses call
 * notifyDataSetChanged after their data changes.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public abstract class BaseListActivity extends BaseActivity {

	/**
	 * Private field that hides BaseActivity's package-level titleBar; showRightMore is not called
	 * here, so the base onDestroy does not see this bar.
	 */
	@From(R.id.title_bar)
	private YmTitleBar titleBar;

	@From(R.id.ym_list_ptr)
	private PullToRefreshListView listView;

	@From(R.id.ym_empty_layout)
	private RelativeLayout emptyLayout;

	private BaseListAdapter listAdapter;

	public YmTitleBar getTitleBar() {
		return titleBar;
	}

	public PullToRefreshListView getListView() {
		return listView;
	}

	/**
	 * The defaults describe a single cell type numbered 0; an override of either method should
	 * keep every returned type below the count.
	 */
	public int getCellViewTypeCount() {
		return 1;
	}
	
	public int getCellViewType(int position){
		return 0;
	}
	
	public abstract View getCellView(int position, View convertView,ViewGroup parent);

	public abstract int getCellCount();

	/**
	 * GONE rather than INVISIBLE, so a hidden empty view takes no space.
	 */
	public void showEmptyView(boolean isShow){
		emptyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * Replaces any previous empty view, filling the container.
	 */
	public void setEmptyView(View v){
		emptyLayout.removeAllViews();
		emptyLayout.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before Injector.inject, which looks the annotated views up in it.
		setContentView(R.layout.fragment_list);

		Injector.inject(this);

		getTitleBar().setBackgroundResource(R.color.topic_tag);
		// Turns off pulling in both directions; a subclass can turn it on again through
		// getListView().setMode.
		getListView().setMode(Mode.DISABLED);

		listAdapter = new BaseListAdapter(this);
		getListView().setAdapter(listAdapter);
		
	}

	/**
	 * resDrawable is read as a color resource. setDividerHeight must follow setDivider, because
	 * setDivider resets the height to the drawable's intrinsic height, which is undefined for a
	 * ColorDrawable.
	 */
	@SuppressWarnings("deprecation")
	public void setListDevideLine(int resDrawable,int lineHeight){
		getListView().getRefreshableView().setDivider(new ColorDrawable(
						getResources().getColor(resDrawable)));
		getListView().getRefreshableView().setDividerHeight(lineHeight);
	}
	public void notifyDataSetChanged() {
		// Guards calls made before onCreate has created the adapter.
		if (listAdapter != null)
			listAdapter.notifyDataSetChanged();
	}

}
