/*
 * Search entry screen that shows saved history keywords and hot keywords as wrapped rows of tags
 * and sends a typed keyword on to a result screen. onCreate finds views, computes the usable row
 * width, attaches listeners, reads the city and location extras that choose nearby mode, requests
 * hot keywords and then shows history. performSearch opens SearchResultActivity, or
 * SearchNearbyResultActivity in nearby mode, for a result. An OK result saves the keyword to
 * history, stored as Gson JSON under one ConfigUtils key, and redraws it. switchViewState chooses
 * which of the history, suggestion and empty panels is visible.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.liequnet.api.SearchApis;
import com.bravero.lqjs.net.http.response.SuggestResult;
import com.bravero.lqjs.net.model.NearbyLocationModel;
import com.bravero.ymsdk.net.HttpManager;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmToastUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends BaseActivity implements
        TextView.OnEditorActionListener {
    private TextView backButton;
    private TextView searchButton;
    EditText searchInput;
    ImageView clearInputIcon;
    RelativeLayout inputBar;
    /**
     * Hot keyword source: showHotKeywords copies it into tags, and showHistory shows hotLayout
     * only when it has entries.
     */
    List<String> hotSearchList;
    private LinkedList<String> hotKeywords;
    /**
     * Most recent first and at most 10 entries after saveHistory; reloaded from JSON on every
     * showHistory call.
     */
    LinkedList<String> historyKeywords;
    ArrayList<String> suggestions;
    /**
     * Last state code passed to switchViewState by showHotKeywords or showHistory; the values 0 to
     * 3 match that method.
     */
    int viewState = 0;
    SearchHistoryAdapter suggestAdapter;
    ListView suggestListView;
    private LinearLayout suggestLayout;
    private LinearLayout emptyLayout;
    boolean nearbyMode;
    boolean fromCity;
    String city;
    private NearbyLocationModel location;
    private TextView cancelButton;
    private TextView noHistoryText;
    /**
     * Row that renderTags is currently filling; a new one is created whenever a tag no longer
     * fits.
     */
    private LinearLayout currentRow;
    LinearLayout hotLayout;
    /**
     * Screen width minus 15dp of padding on each side, set by computeRowWidth before any tags are
     * drawn.
     */
    private int rowWidth;
    private LinearLayout historyLayout;
    private LinearLayout hotTagsLayout;
    /**
     * UNSPECIFIED specs let a tag measure its natural width, which renderTags subtracts from the
     * space left in a row.
     */
    int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private int SEARCH_REQUEST_CODE = 8002;
    private ImageView deleteHistoryButton;
    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    boolean searchPending;

    TextWatcher inputWatcher = new SearchTextWatcher(this);
    ResponseCallbackImpl<SuggestResult> suggestCallback = new SearchSuggestCallback(
            this);

    /**
     * state 0 shows history, 1 the suggestion list, 2 suggestLayout and 3 emptyLayout; any other
     * value changes nothing. State 0 leaves hotLayout as it is, so callers set it themselves.
     */
    void switchViewState(int state) {
        switch (state) {
            case 0:
                suggestLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                suggestListView.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                // With missing or empty history the no-history text shows instead.
                if (historyKeywords == null || historyKeywords.size() == 0) {
                    noHistoryText.setVisibility(View.VISIBLE);
                } else {
                    noHistoryText.setVisibility(View.GONE);
                }
                break;
            case 1:
                suggestLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                suggestListView.setVisibility(View.VISIBLE);
                historyLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                noHistoryText.setVisibility(View.GONE);
                break;
            case 2:
                suggestLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                suggestListView.setVisibility(View.GONE);
                historyLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                noHistoryText.setVisibility(View.GONE);
                break;
            case 3:
                suggestLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                suggestListView.setVisibility(View.GONE);
                historyLayout.setVisibility(View.GONE);
                hotLayout.setVisibility(View.GONE);
                noHistoryText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Lays tags out in rows of width rowWidth. Each tag is measured, and its width plus an 8dp
     * margin is taken from the space left; when that goes negative on a row that already has a
     * tag, the row is closed and the same tag is tried again on a new row. For example with
     * rowWidth 300px, 8dp = 16px and tags 120, 100 and 90px wide, the space goes 300 to 164 to 48,
     * then 48 minus 106 is negative, so the third tag starts a second row.
     */
    @SuppressLint("InflateParams")
    private void renderTags(LinkedList<String> tagList, boolean isHotList) {
        ViewGroup layout;
        if (isHotList) {
            layout = hotTagsLayout;
        } else {
            layout = historyLayout;
        }
        // Old rows are dropped so each call redraws the whole list.
        layout.removeAllViews();
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(0, 0,
                DeviceInfoUtils.dip2px(this, 8), 0);
        // 行的剩余空间
        int availableWidth = -1;
        // 历史记录最多显示三行
        for (int i = 0; i < tagList.size() && (isHotList || layout.getChildCount() != 3); i++) {
            if (availableWidth < 0) {
                // 新开一行
                availableWidth = rowWidth;
                currentRow = new LinearLayout(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0,
                        DeviceInfoUtils.dip2px(this, 8));
                currentRow.setLayoutParams(params);
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                // Measured once when created; the row's own size is not used in the width math.
                currentRow.measure(widthSpec, heightSpec);
                layout.addView(currentRow);
            }

            // 新建标签
            TextView textView = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.layout_item_search_tag, null);
            // Empty strings are skipped and use no row space.
            if (!TextUtils.isEmpty(tagList.get(i).toString())) {
                textView.setText(tagList.get(i).toString());
                textView.setOnClickListener(new SearchHistoryClickListener(this,
                        textView));
                textView.measure(widthSpec, heightSpec);
                int measuredWidth = textView.getMeasuredWidth();
                availableWidth -= measuredWidth;
                availableWidth -= DeviceInfoUtils.dip2px(this, 8);
                // A tag wider than a whole row is still added when the row is empty, which keeps
                // the retry below from looping forever.
                if (availableWidth < 0 && currentRow.getChildCount() > 0) {
                    availableWidth = -1;
                    // Stepping i back makes the next pass retry this same tag on a fresh row.
                    i -= 1;
                } else {
                    currentRow.addView(textView, textLayoutParams);
                }
            }
        }
    }

    /**
     * Shows the history state and draws hotSearchList as hot tags; hotSearchList must be non-null
     * by this point.
     */
    final void showHotKeywords() {
        switchViewState(0);
        viewState = 0;
        hotKeywords = new LinkedList<String>();
        for (int i = 0; i < hotSearchList.size(); i++) {
            hotKeywords.add(hotSearchList.get(i));
        }
        hotLayout.setVisibility(View.VISIBLE);
        renderTags(hotKeywords, true);
    }

    private void computeRowWidth() {
        // Example: a 1080px display where 15dp is 45px gives rows of 990px.
        rowWidth = this.getWindowManager().getDefaultDisplay().getWidth()
                - DeviceInfoUtils
                .dip2px(this, 15) * 2;
    }

    private void readIntentExtras() {
        this.searchInput.requestFocus();
        this.historyLayout.setVisibility(View.VISIBLE);
        city = getIntent().getStringExtra("city");
        fromCity = getIntent().getBooleanExtra("falgCity", false);
        location = (NearbyLocationModel) getIntent().getSerializableExtra(
                "location");
        // A non-empty city switches both the hot keyword request and the result screen to their
        // nearby variants.
        this.nearbyMode = !TextUtils.isEmpty(city);
    }

    final void performSearch() {
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.addTextChangedListener(inputWatcher);
        if (TextUtils.isEmpty(searchInput.getText().toString())) {
            showToast("请输入关键词");
        } else {
            clearInputIcon.setVisibility(View.VISIBLE);
            // The keyword is passed on trimmed, and the result comes back in onActivityResult
            // under SEARCH_REQUEST_CODE. This intent is built in both modes but started only in
            // the non-nearby branch.
            Intent intent = new Intent(this, SearchResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key", searchInput.getText().toString().trim());
            intent.putExtras(bundle);
            if (this.nearbyMode) {
                SearchNearbyResultActivity.startActivityForResult(this,
                        searchInput.getText().toString().trim(), fromCity,
                        SEARCH_REQUEST_CODE, location, city);
            } else {
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
            }
        }
    }

    private void findViews() {
        historyLayout = (LinearLayout) findViewById(R.id.layout_history);
        inputBar = (RelativeLayout) findViewById(R.id.layout_input_area);
        hotLayout = (LinearLayout) findViewById(R.id.layout_hot);
        hotTagsLayout = (LinearLayout) findViewById(R.id.layout_hot_keywords);
        backButton = (TextView) findViewById(R.id.tv_left);
        clearInputIcon = (ImageView) findViewById(R.id.iv_clear_input);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        suggestListView = (ListView) findViewById(R.id.lv_search_suggest);
        searchButton = (TextView) findViewById(R.id.tv_right);
        suggestLayout = (LinearLayout) findViewById(R.id.suggest_layout);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        noHistoryText = (TextView) findViewById(R.id.no_history);
        clearInputIcon.setVisibility(View.GONE);
        deleteHistoryButton = (ImageView) findViewById(R.id.iv_delete_history);
    }

    private void setListeners() {
        backButton.setOnClickListener(new SearchClickListener(this));
        clearInputIcon.setOnClickListener(new SearchClickListener(this));
        this.deleteHistoryButton.setOnClickListener(new SearchClickListener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchInput.setOnEditorActionListener(this);
        cancelButton.setOnClickListener(new SearchClickListener(this));
        searchInput.addTextChangedListener(inputWatcher);
        suggestListView.setOnItemClickListener(new SearchItemClickListener(this));
    }

    /**
     * Keywords over 15 characters, counted before trimming, are not stored. An existing copy is
     * moved to the front, then the list is cut to 10, written back as JSON and redrawn; for
     * example saving "b" into [a, b, c] gives [b, a, c].
     */
    private void saveHistory() {
        if (searchInput.getText().toString().length() <= 15) {
            if (historyKeywords == null) {
                historyKeywords = new LinkedList<String>();
            }
            String key = searchInput.getText().toString().trim();
            if (!TextUtils.isEmpty(key)) {
                historyKeywords.remove(key);
                historyKeywords.add(0, key);
                for (int i = historyKeywords.size(); i > 10; i--) {
                    historyKeywords.remove(i - 1);
                }
                ConfigUtils.putString("com.bravero.ym.ui.activity.SearchActivity.history", new Gson()
                        .toJson(historyKeywords));
                renderTags(historyKeywords, false);
            }
        }
    }

    /**
     * Reloads history from ConfigUtils on each call, so a keyword saved after a search shows up
     * when the screen returns. Gson returns null for an empty stored value, which leads to the
     * no-history branch below.
     */
    final synchronized void showHistory() {
        switchViewState(0);
        viewState = 0;
        inputBar.setVisibility(View.VISIBLE);
        String json = ConfigUtils.getString("com.bravero.ym.ui.activity.SearchActivity.history",
                "");
        historyKeywords = new Gson().fromJson(json, LinkedList.class);
        // The hot section is visible only once a hot list with entries exists.
        if (hotSearchList != null && hotSearchList.size() > 0) {
            hotLayout.setVisibility(View.VISIBLE);
        } else {
            hotLayout.setVisibility(View.GONE);
        }
        if (historyKeywords == null) {
            // 没有数据
            historyKeywords = new LinkedList<String>();
            noHistoryText.setVisibility(View.VISIBLE);
            deleteHistoryButton.setVisibility(View.GONE);
            suggestListView.setVisibility(View.GONE);
            historyLayout.setVisibility(View.GONE);
        } else {
            noHistoryText.setVisibility(View.GONE);
            suggestListView.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            deleteHistoryButton.setVisibility(View.VISIBLE);
            renderTags(historyKeywords, false);
        }
    }

    /**
     * Results arrive in SearchHotCallback; nearbyMode comes from readIntentExtras, which must run
     * first.
     */
    private void requestHotSearch() {
        SearchHotCallback callback = new SearchHotCallback(this);
        if (this.nearbyMode) {
            NearbyApis.getNearByHotKey(callback);
        } else {
            SearchApis.searchHot(callback);
        }
    }

    /**
     * clear search history
     */
    public void clearSearchHistory() {
        // Removes the stored key and empties the in-memory list, then hides every panel except the
        // no-history text; hotLayout is left as it is.
        ConfigUtils.remove("com.bravero.ym.ui.activity.SearchActivity.history");
        historyKeywords = new LinkedList<String>();
        suggestLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        historyLayout.setVisibility(View.GONE);
        suggestListView.setVisibility(View.GONE);
        noHistoryText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the result screen records the keyword, so backing out of a search saves
        // nothing.
        if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
            searchPending = false;
            saveHistory();
            showHistory();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_home);
        findViews();
        // Row width must be known before showHistory draws any tags.
        computeRowWidth();
        setListeners();
        // Must run before requestHotSearch, which reads nearbyMode.
        readIntentExtras();
        requestHotSearch();
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this activity's pending HTTP requests so their callbacks do not act on a
        // destroyed screen.
        HttpManager.cancelRequests(this, true);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false for blank input leaves the editor action to default handling; true marks
        // it handled once the search starts.
        if (v.getText().toString().trim().length() < 1) {
            YmToastUtils.showToast(this, "请输入关键字");
            return false;
        } else {
            searchPending = false;
            performSearch();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the clear icon in step with text kept across a pause, and reloads history each
        // time the screen returns.
        if (!TextUtils.isEmpty(searchInput.getText().toString())) {
            clearInputIcon.setVisibility(View.VISIBLE);
        }
        showHistory();
    }

}
