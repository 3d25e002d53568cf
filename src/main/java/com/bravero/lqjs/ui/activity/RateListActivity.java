/*
 * Paged list of ratings for one user, with pull-to-refresh and loading of the next page while
 * scrolling. loadRateList(true) shows a spinner and resets to page 0; loadRateList(false) requests
 * the current page, and RateListLoadCallback receives the flag to decide how to apply the results.
 * onScroll calls onPreLoad when few rows remain, and isPreLoading blocks further requests while
 * set. A reply to a rating comes back through onActivityResult and replaces the entry at
 * selectedPosition.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.bravero.lqjs.SysConstant;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderRateApis;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;

public class RateListActivity extends BaseActivity implements AbsListView.OnScrollListener {
    String userId;
    /**
     * page counts from 0 and is reset only by a replacing load; each request asks for pageSize
     * rows.
     */
    int page = 0;
    int pageSize = 20;
    PullToRefreshListView listView;
    ArrayList<Evaluate> evaluates = new ArrayList<Evaluate>();
    YmTitleBar titleBar23;
    RateListAdapter adapter;
    /**
     * Index in evaluates of the rating opened for reply; replaceEvaluate writes there.
     */
    int selectedPosition;
    /**
     * onScroll checks for preloading only while firstVisibleItem is greater than this; at 0 that
     * means once the first row has scrolled off.
     */
    private int scrollOffset = 0;
    /**
     * How many rows may remain below the visible ones before a preload starts; onCreate sets it to
     * 8.
     */
    private int preloadCount = 0;
    boolean isPreLoading = false;
    private void setPreloadCount(int count) {
        preloadCount = count;
    }
    View emptyView, footerView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a REQUEST_CODE_REPLY_RATE result carrying a non-null "evaluate" extra replaces
        // anything.
        if (resultCode == RESULT_OK) {
            if (requestCode == SysConstant.REQUEST_CODE_REPLY_RATE) {
                Evaluate ev = (Evaluate) data.getSerializableExtra("evaluate");
                if(ev != null){
                    replaceEvaluate(ev);
                }
            }
        }
    }

    /**
     * Swaps the entry in place so the list keeps its order; selectedPosition must be a valid
     * index, or remove throws.
     */
    private void replaceEvaluate(Evaluate evaluateNew){
        if(evaluates == null || evaluates.isEmpty()) return;
        evaluates.remove(selectedPosition);
        evaluates.add(selectedPosition,evaluateNew);
        adapter.notifyDataSetChanged();
    }

    final void loadRateList(final boolean shouldReplace) {
        // A replacing load resets page to 0 first; an appending load reuses page as it is.
        if (shouldReplace) {
            showLoadingProgress();
            page = 0;
        }
        OrderRateApis.getRateList(page, pageSize, userId, new RateListLoadCallback(this, shouldReplace));

    }


    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, RateListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_list);
        userId = getIntent().getStringExtra("userId");
        titleBar23 = (YmTitleBar) findViewById(R.id.titleBar23);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        footerView = findViewById(R.id.footerView);
        titleBar23.getLeftButton().setOnClickListener(new RateListBackClickListener(this));
        titleBar23.setLeftVisiable(View.VISIBLE);
        titleBar23.setRightVisible(View.VISIBLE);
        showRightMore(titleBar23);

        adapter = new RateListAdapter(this);
        listView.setAdapter(adapter);
        loadRateList(true);


        titleBar23.setTitle("评价");
        listView.setShowIndicator(false);
        // The list keeps only one scroll listener, so the PauseOnScrollListener wraps this
        // activity and forwards scroll events to it.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
        // Preload once 8 or fewer rows lie below the visible ones.
        setPreloadCount(8);
        listView.setOnRefreshListener(new RateListRefreshListener(this));
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    protected void onDestroy() {
        // Closes the title bar's popup when the activity is destroyed.
        super.onDestroy();
        titleBar23.dismissPopWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows each time the screen comes back to the front.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollOffset < firstVisibleItem) {
            // load the next page once only a few items remain below the visible area
            int over = totalItemCount - (firstVisibleItem + visibleItemCount);
            // With 40 rows, the first visible at 25 and 10 visible, over = 40 - 35 = 5, within 8,
            // so a preload starts; at the very end over is 0 and nothing starts.
            if (over > 0 && over <= preloadCount) {
                onPreLoad();
            }
        }
    }

    /**
     * isPreLoading is set before the request, so scroll events that follow do not send the same
     * page again; this method never clears it.
     */
    public void onPreLoad(){
        if(!isPreLoading){
            isPreLoading = true;
            loadRateList(false);
        }
    }
}
