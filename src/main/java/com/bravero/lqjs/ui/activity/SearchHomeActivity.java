/*
 * Category search screen that hosts a CategoryFragment from its layout above a search input, with
 * the clear controls hidden at start. onCreate sets the layout, looks up the fragment, finds
 * views, attaches listeners and resets LogonActivity.from to 0. The back button finishes the
 * screen, and focus changes on the input go to SearchHomeFocusListener. The editor action only
 * shows a warning when the input is blank.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.fragment.CategoryFragment;
import com.bravero.ymsdk.utility.YmToastUtils;

public class SearchHomeActivity extends BaseActivity implements
		View.OnClickListener, TextView.OnEditorActionListener {
	private Activity activity;

	private TextView backButton;
	EditText searchInput;
	private TextView clearButton;

	private CategoryFragment categoryFragment;

	private void findViews() {
		backButton = (TextView) findViewById(R.id.cancel_search_btn);
		searchInput = (EditText) findViewById(R.id.search_input);
		clearButton = (TextView) findViewById(R.id.clear_search_input);
		clearButton.setVisibility(View.GONE);
		// Looked up only so it can be hidden; no field keeps it.
		ImageView  clearInputIcon = (ImageView) findViewById(R.id.clear_input_icon);
		clearInputIcon.setVisibility(View.GONE);
		
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		searchInput.setOnClickListener(this);
		searchInput.setOnFocusChangeListener(new SearchHomeFocusListener(this));
		searchInput.setOnEditorActionListener(this);
	}

	public static void startActivity(Context context) {
		Intent intent = new Intent(context, SearchHomeActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_search_btn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_category_search);
		categoryFragment = (CategoryFragment) getSupportFragmentManager()
				.findFragmentById(R.id.main_fragment);
		findViews();
		setListeners();
		// Static field on LogonActivity, set back to 0 each time this screen is created.
		LogonActivity.from = 0;

	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (v.getText().toString().trim().length() < 1) {
			YmToastUtils.showToast(activity, "请输入关键字");
			// Both branches return true, so the editor action always counts as handled and no
			// search starts from here.
			return true;
		}
		return true;
	}
}
