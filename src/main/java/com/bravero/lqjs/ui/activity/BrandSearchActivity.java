/*
 * Lets the user search brands with suggestions and keeps the last five chosen brands as a JSON
 * history in ConfigUtils. onCreate reads the category, builds the adapters, wires the listeners,
 * loads the history into the result list and shows a dialog once per app version. Typing goes to
 * BrandSearchTextWatcher and item taps to BrandSearchItemClickListener. saveHistory puts
 * selectedBrand at the front of the stored history.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.SuggestBrandResult;
import com.bravero.lqjs.net.model.Brand;
import com.bravero.lqjs.net.model.Category;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.Utils;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Searching brands by keyword.
 * 
 */
public class BrandSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
	/**
	 * Key that holds the history JSON; clearSearchHistory removes it.
	 */
	public static final String HISTORYPREFERENCE = "com.bravero.ym.ui.activity.BrandSearchActivity.history";
	private ImageView backButton;
	EditText searchInput;
	ListView resultList;
	TextView clearHistoryButton;
	LinearLayout historyLayout;
	LinearLayout suggestLayout;

	private TextView cancelButton;
	private TextView searchButton;
	TextView emptyHint;

	// 页宽
	private int pageSize = 20;
	// 当前搜索偏移
	private int searchOffset = 0;

	int historyPosition = 0;
	boolean hasResults;
	String keyword;
	List<Brand> brandList;
	BrandSuggestAdapter suggestAdapter;
	private BrandAdapter historyAdapter;
	ArrayList<Brand> historyBrands;
	ArrayList<Brand> recentBrands;
	Brand selectedBrand;

	/**
	 * Static, so every instance shares it; startActivityForResult and initData both write it.
	 */
	static Category category;
	Dialog versionDialog;
	ResponseCallbackImpl<SuggestBrandResult> suggestCallback = new SuggestBrandCallback(this);

	/**
	 * Initialization.
	 */
	private void initData() {
		recentBrands = new ArrayList<Brand>();
		category = (Category) getIntent().getSerializableExtra("category");
		suggestAdapter = new BrandSuggestAdapter(this);
		historyAdapter = new BrandAdapter(this);

	}

	/**
	 * Shows the brand dialog once for each app version.
	 */
	private void showVersionDialog() {
		// Shown when the stored version is empty or differs from VERSION_NAME; VERSION_NAME is
		// then saved, so the dialog stays hidden until the version changes.
		String showVersion = ConfigUtils.getString("pub_brand_version");
		if (TextUtils.isEmpty(showVersion) || !showVersion.equals(SysConstant.VERSION_NAME)) {
			versionDialog = new Dialog(this, R.style.dialog);
			versionDialog.setCanceledOnTouchOutside(false);
			Window versionWindow = versionDialog.getWindow();
			// requestFeature has to come before the dialog is shown and its content view is set.
			versionWindow.requestFeature(Window.FEATURE_NO_TITLE);
			versionDialog.show();
			Utils.getStatusBarHeight(this);
			versionDialog.setContentView(R.layout.dialog_brand_version);

			versionWindow.setGravity(Gravity.LEFT | Gravity.TOP);

			WindowManager.LayoutParams params = versionWindow.getAttributes();
			//  受屏幕宽高影响，不要动

			params.width = SysConstant.SCREENWIDTH;
			params.height = SysConstant.SCREENHEIGHT;
			versionWindow.setAttributes(params);
			versionDialog.findViewById(R.id.close_dialog).setOnClickListener(new BrandSearchDismissListener(this));
			ConfigUtils.putString("pub_brand_version", SysConstant.VERSION_NAME);
		}
	}

	/**
	 * Moves selectedBrand to the front, first dropping an earlier entry that equals it, then trims
	 * the list to five. Example: five stored plus a new brand makes six, and the loop removes the
	 * last. The removal matches entries by equals.
	 */
	final void saveHistory() {
		if (historyBrands == null) {
			historyBrands = new ArrayList<Brand>();
		}
		historyBrands.remove(selectedBrand);
		historyBrands.add(0, selectedBrand);
		for (int size = historyBrands.size(); size > 5; size--) {
			historyBrands.remove(size - 1);
		}
		ConfigUtils.putString(HISTORYPREFERENCE, new Gson().toJson(historyBrands));
	}

	/**
	 * Looks for the views.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_btn);
		searchInput = (EditText) findViewById(R.id.search_input);
		resultList = (ListView) findViewById(R.id.result_list);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		historyLayout = (LinearLayout) findViewById(R.id.search_history_layout);
		suggestLayout = (LinearLayout) findViewById(R.id.suggest_layout);
		searchButton = (TextView) findViewById(R.id.search_btn);
		emptyHint = (TextView) findViewById(R.id.empty_hint_text);
		clearHistoryButton = (TextView) findViewById(R.id.clear_history_btn);
		clearHistoryButton.setClickable(true);
		searchInput.requestFocus();
	}

	/**
	 * Binds the event listeners.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		searchInput.setOnEditorActionListener(this);
		searchButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);

		searchInput.addTextChangedListener(new BrandSearchTextWatcher(this));

		resultList.setOnItemClickListener(new BrandSearchItemClickListener(this));
	}

	/**
	 * Returns the screen to history mode: hides the history and suggest layouts and parses the
	 * stored JSON, an empty string when nothing is stored. It then shows the "请输入品牌名称" (enter a
	 * brand name) hint or binds the history adapter. A null or empty result is replaced by a fresh
	 * list, so saveHistory and clearSearchHistory always have one to use.
	 */
	final void loadHistory() {
		historyPosition = 0;
		historyLayout.setVisibility(View.GONE);
		suggestLayout.setVisibility(View.GONE);

		String json = ConfigUtils.getString(HISTORYPREFERENCE, "");
		// 由JSON转化为对象
		Type listTypeToken = new BrandListTypeToken(this).getType();

		historyBrands = new Gson().fromJson(json, listTypeToken);
		if (historyBrands == null || historyBrands.isEmpty()) {
			historyBrands = new ArrayList<Brand>();
			emptyHint.setVisibility(View.VISIBLE);
			emptyHint.setText("请输入品牌名称");
			clearHistoryButton.setVisibility(View.GONE);
			resultList.setVisibility(View.VISIBLE);
		} else {
			emptyHint.setVisibility(View.GONE);
			if (historyBrands.size() > 0) {
				clearHistoryButton.setVisibility(View.VISIBLE);
			}
			historyAdapter.setBrands(historyBrands);
			resultList.setVisibility(View.VISIBLE);
			resultList.setAdapter(historyAdapter);
			historyAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Starts the activity for result.
	 * 
	 * @param context
	 *           The current activity.
	 * @param cate
	 *           The passing category.
	 * @param requestCode
	 *           The flag for the request.
	 */
	public static void startActivityForResult(Activity context, Category cate, int requestCode) {
		// Sets the static category before building the intent, so both hold the same value.
		category = cate;
		Intent intent = new Intent(context, BrandSearchActivity.class);
		intent.putExtra("category", category);
		context.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brand_search);
		initData();
		initViews();
		bindListeners();
		loadHistory();
		showVersionDialog();
	}

	/**
	 * Clears all the search history.
	 */
	public void clearSearchHistory() {
		ConfigUtils.remove(HISTORYPREFERENCE);
		historyLayout.setVisibility(View.GONE);
		suggestLayout.setVisibility(View.GONE);
		emptyHint.setVisibility(View.GONE);
		// historyBrands is non-null here because loadHistory assigns it in both branches during
		// onCreate.
		historyBrands.clear();
		historyAdapter.notifyDataSetChanged();
		clearHistoryButton.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clear_history_btn:
			clearSearchHistory();
			break;
		case R.id.back_btn:
			// Back clears the query and goes back to the history view.
			searchInput.setText("");
			loadHistory();
			break;
		case R.id.cancel_btn:
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			// Hides the keyboard before closing.
			manager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			finish();
			break;
		}
	}

	/**
	 * The editor action does not search; it only shows a toast.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true marks the editor action as handled.
		v.getText().toString().trim();
		YmToastUtils.showToast(this, getString(R.string.toast_brand_search_require_select));
		return true;
	}

}
