/*
 * Category browser: a parent ListView next to a three-column grid of children, loaded by
 * CategoryApis.getAllCategory called with 0. The load callback, the click listeners and
 * CategoryAdPositionCallback are each given this fragment and share its package-level fields.
 * loadAdPosition requests the ad slot for one category and passes that category on to its
 * callback.
 */
package com.bravero.lqjs.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AdPositionApis;
import com.bravero.lqjs.liequnet.api.CategoryApis;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.adapter.CategoryHeadChildAdapter;
import com.bravero.lqjs.ui.adapter.CategoryParentAdapter;
import com.bravero.lqjs.ui.widget.HeaderSpanSizeLookup;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment {
	CategoryParentAdapter parentAdapter;
	CategoryHeadChildAdapter headChildAdapter;
	private ListView parentListView;
	private RecyclerView childRecyclerView;
	ArrayList<Category> categories;
	BaseActivity activity;

	private void initViews(View v) {
		initBackButton(v);
		parentListView = (ListView) v.findViewById(R.id.parent_listview);
		parentAdapter = new CategoryParentAdapter(getActivity());
		parentListView.setAdapter(parentAdapter);
		childRecyclerView = (RecyclerView) v.findViewById(R.id.child_recyclerView);
		// 子分类列表
		headChildAdapter = new CategoryHeadChildAdapter(getActivity());
		headChildAdapter.setFooter(new Object());
		// Rows hold three spans; HeaderSpanSizeLookup is given the adapter and this manager to
		// decide how wide each item is.
		GridLayoutManager topGridLayoutManager = new GridLayoutManager(getActivity(), 3);
		topGridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(headChildAdapter, topGridLayoutManager));
		childRecyclerView.setLayoutManager(topGridLayoutManager);
		headChildAdapter.setOnItemClickListener(new CategoryChildItemClickListener(this));
		childRecyclerView.setAdapter(headChildAdapter);
		parentListView.setOnItemClickListener(new CategoryParentItemClickListener(this));
	}

	void loadAdPosition(Category category) {
		// category must be non-null; its id picks the ad slot, and the category itself goes to the
		// callback together with this fragment.
		AdPositionApis.getCategoryAdPosition(category.getId(), new CategoryAdPositionCallback(this, category));
	}

	private void initBackButton(View v) {
		ImageView backView = (ImageView) v.findViewById(R.id.button_back);
		backView.setOnClickListener(new CategoryBackClickListener(this));
	}

	private void loadCategories() {
		CategoryApis.getAllCategory(this,0,new CategoryLoadCallback(this));
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast happens before super.onAttach, so a host that is not a BaseActivity throws
		// ClassCastException here.
		this.activity = (BaseActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_category, container,
				false);
		initViews(v);
		// The request is sent after initViews, so the adapters already exist.
		loadCategories();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
