/*
 * Implements a tab screen as a row of RadioButtons in the layout's RadioGroup, with separator
 * views between buttons, above a fragment container. Each addTabItem call stores a TabItem with a
 * fragment class and arguments, adds its button and evenly resizes every button across the screen
 * width. setTabIndex checks the matching button and calls showTab, which reuses a fragment found
 * by the tag "tab" plus its position or creates one by reflection, then replaces the container's
 * content. addTabItem needs onCreate to have set radioGroup and the separator drawable first.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public abstract class BaseTabhostActivity extends BaseActivity {
	// 当前显示的Tab
	private int currentTab = -1;

	/**
	 * List order matches button order, and an item's index is its tab position.
	 */
	protected ArrayList<TabItem> tabItems = new ArrayList<TabItem>();

	@From(R.id.title_bar)
	private YmTitleBar titleBar;

	@From(R.id.fragment_tab_holder)
	private View tabContainer;

	protected RadioGroup radioGroup;

	/**
	 * Loaded in onCreate; setSeperateDrawable affects only tabs added after it, and existing
	 * separators keep the old drawable.
	 */
	private Drawable separatorDrawable;

	public YmTitleBar getTitleBar() {
		return titleBar;
	}

	/**
	 * Fragment creation needs a public no-argument constructor; if reflection fails, fragment
	 * stays null and nothing is committed. commitAllowingStateLoss lets the switch happen after
	 * state has been saved, at the cost of losing it from that saved state.
	 */
	private void showTab(int pos) {
		TabItem tabItem = tabItems.get(pos);
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		String tag = "tab" + pos;
		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment == null) {
			Class<?> clazz = tabItem.fragmentClass;

			try {
				fragment = (Fragment) clazz.newInstance();
				fragment.setArguments(tabItem.arguments);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}

		}
		if (fragment != null) {
			fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	@SuppressWarnings("deprecation")
	public void addTabItem(String tabName, Class<? extends Fragment> clazz,
			Bundle args) {
		// Separators go before every button except the first, so the group's children alternate
		// button, separator, button.
		TabItem tabItem = new TabItem(this, tabName, clazz, args);
		tabItems.add(tabItem);

		if (tabItems.size() > 1) {
			View view = new View(this);
			view.setLayoutParams(new ViewGroup.LayoutParams(
					separatorDrawable.getMinimumWidth(),ViewGroup.LayoutParams.WRAP_CONTENT));
			view.setBackgroundDrawable(separatorDrawable);
			radioGroup.addView(view);
		}
		RadioButton radioButton = new RadioButton(this);
		radioButton.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
		radioGroup.addView(radioButton);

		radioButton.setGravity(Gravity.CENTER);
		// A transparent ColorDrawable removes the radio circle, leaving only the centred text.
		radioButton.setButtonDrawable(new ColorDrawable(0));
		radioButton.setBackgroundDrawable(null);
		radioButton.setPadding(0, 0, 0, 0);
		radioButton.setText(tabName);
		radioButton.setTextSize(17);
		radioButton.setTextColor(getResources().getColorStateList(R.color.ym_tabbar_text_color_selector));
		radioButton.setOnClickListener(new TabItemClickListener(this, tabItem));
		tabItem.radioButton = radioButton;

		int tabCount = tabItems.size();
		// Divides what remains after the separators equally. For example, with a 1080 px screen, a
		// 2 px separator and 3 tabs: (1080 - 2*2) / 3 = 358 px each, and integer division drops
		// the remainder.
		int width = (getResources().getDisplayMetrics().widthPixels
				-separatorDrawable.getMinimumWidth()*(tabCount-1))/tabCount;
		for(int i=0; i<tabCount; i++){
			TabItem item = tabItems.get(i);
			RadioButton rbButton =item.radioButton;
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rbButton.getLayoutParams();
			if(params != null){
				params.width = width;
				rbButton.setLayoutParams(params);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabhost);

		Injector.inject(this);
		// The RadioGroup is found inside the injected tab container, so injection must run first.
		radioGroup = (RadioGroup) tabContainer.findViewById(R.id.rg_tab);
		separatorDrawable = getResources().getDrawable(R.drawable.ym_tab_separate);
		getTitleBar().setBackgroundColor(Color.WHITE);
	}

	public void setSeperateDrawable(Drawable drawable){
		this.separatorDrawable = drawable;
	}

	@SuppressWarnings("deprecation")
	public void setTabIndex(int pos) {
		// Selecting the current tab again does nothing. Button states are updated and the tab
		// shown only for an index within range.
		if (this.currentTab != pos) {
			// The index is stored before the range check, so an out-of-range index still becomes
			// current, and a repeat call with it returns at once.
			this.currentTab = pos;
			if (pos >= 0 && pos < tabItems.size()) {
				int count = tabItems.size();
				for (int i = 0; i < count; i++) {
					// Every button is set explicitly because the separator views sit between the
					// buttons in the group.
					tabItems.get(i).radioButton.setChecked(pos == i);
				}
				showTab(pos);
			}
		}
	}
}
