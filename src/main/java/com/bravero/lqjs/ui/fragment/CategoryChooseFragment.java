/*
 * Two-column category picker: a list of parent categories next to a list of children for the
 * selected parent, loaded by CategoryApis.getAllCategory called with 1 when the view is created.
 * The load callback and the click listeners are each given this fragment and share its
 * package-level fields: categories, both adapters and onCategorySelectListener. setSelectCategory
 * highlights the parent of a given category and marks that category in the child list.
 */
package com.bravero.lqjs.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CategoryApis;
import com.bravero.lqjs.net.model.Category;
import com.bravero.lqjs.ui.adapter.CategoryChooseChildAdapter;
import com.bravero.lqjs.ui.adapter.CategoryChooseParentAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;

public class CategoryChooseFragment extends BaseFragment {
	CategoryChooseParentAdapter parentAdapter;
	CategoryChooseChildAdapter childAdapter;
	private ListView parentListView;
	private ListView childListView;
	/**
	 * Null until something in the package assigns it; setSelectCategory copes with null and with
	 * an empty list.
	 */
	ArrayList<Category> categories;

	/**
	 * Stays null unless setOnCategorySelectListener is called.
	 */
	OnCategorySelectListener onCategorySelectListener;

	public interface OnCategorySelectListener {
		void onCategorySelect(Category category);
	}

	private void initViews(View v) {
		initTitleBar(v);
		parentListView = (ListView) v.findViewById(R.id.parent_listview);
		parentAdapter = new CategoryChooseParentAdapter(getActivity());
		parentListView.setAdapter(parentAdapter);
		childListView = (ListView) v.findViewById(R.id.child_listview);
		// 子分类列表
		childAdapter = new CategoryChooseChildAdapter(getActivity());
		childListView.setOnItemClickListener(new CategoryChooseChildItemClickListener(this));
		childListView.setAdapter(childAdapter);
		parentListView.setOnItemClickListener(new CategoryChooseParentItemClickListener(this));
	}

	private void initTitleBar(View v) {
		YmTitleBar titleBar = (YmTitleBar) v.findViewById(R.id.home_title_bar);
		titleBar.getLeftButton().setOnClickListener(new CategoryChooseBackClickListener(this));
	}

	private void loadCategories() {
		// Passes this fragment and 1; the response goes to CategoryChooseLoadCallback.
		CategoryApis.getAllCategory(this,1,new CategoryChooseLoadCallback(this));
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_choose_category, container,
				false);
		// initViews runs first, so both adapters exist before the request is sent.
		initViews(v);
		loadCategories();
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void setOnCategorySelectListener(OnCategorySelectListener onCategorySelectListener) {
		this.onCategorySelectListener = onCategorySelectListener;
	}

	public void setSelectCategory(Category category) {
		// Stays at the first parent when the category is null, nothing is loaded, or no parent id
		// matches.
		int parentPosition = 0;
		if (category != null && categories != null && !categories.isEmpty()) {
			for (int i = 0; i < categories.size(); i++) {
				// The first parent whose id equals category.parentId wins; for example, with
				// parents of ids 3 and 7 and a parentId of 7, position 1 is used and its children
				// fill the child list.
				if (categories.get(i).id.equals(category.parentId)) {
					parentPosition = i;
					break;
				}
			}
		}
		parentAdapter.setCurrentPosition(parentPosition);
		// Reads categories at parentPosition only when at least one category is loaded.
		if (categories != null && !categories.isEmpty()) {
			childAdapter.setData(categories.get(parentPosition));
		}
		// Runs even when category is null or no categories are loaded.
		childAdapter.setCheckedCategory(category);
	}
}
