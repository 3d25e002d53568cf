/*
 * Base for fragments that show a pull-to-refresh list under a title bar, with a container for an
 * empty state. onViewCreated looks up these views in fragment_base_list and hands refresh gestures
 * to a BaseListFragmentPullListener built on this fragment. The fragment is itself the scroll
 * listener and calls onPreLoad when the user scrolls down near the end of the list. The getters
 * return null until onViewCreated has run, so subclasses must call super.onViewCreated before they
 * use them.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.YmTitleBar;

public abstract class BaseListFragment extends BaseFragment implements AbsListView.OnScrollListener {
    private PullToRefreshListView listView = null;
    private YmTitleBar titleBar;
    private RelativeLayout emptyView;
    /**
     * Number of rows from the end within which downward scrolling calls onPreLoad; at 0 the check
     * in onScroll can never pass, so preloading stays off until setPreloadLineNum is called.
     */
    private int preloadLineNum = 0;
    /**
     * First visible position from the previous onScroll call, used to tell scrolling down from
     * scrolling up.
     */
    private int lastFirstVisibleItem = 0;

    public View getEmptyView() {
        return emptyView;
    }

    public PullToRefreshListView getListView() {
        return listView;
    }

    public YmTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        return view;
    }

    public abstract void onListPullDown(PullToRefreshBase<ListView> refreshView);

    public abstract void onListPullUp(PullToRefreshBase<ListView> refreshView);

    /**
     * Hook called from onScroll; it does nothing by default.
     */
    public void onPreLoad() {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Acts only when the first visible row has moved forward, so scrolling up or repeated
        // callbacks at the same position never trigger a preload.
        if (lastFirstVisibleItem < firstVisibleItem) {
            // Rows left below the visible window: with 50 in total, first visible 40 and 6
            // visible, this gives 4, which calls onPreLoad when preloadLineNum is 5; a result of 0
            // at the very end does not, and the limit is exclusive.
            int preloadPosition = totalItemCount - (firstVisibleItem + visibleItemCount);
            if (preloadPosition > 0 && preloadPosition < preloadLineNum) {
                onPreLoad();
            }
        }

        lastFirstVisibleItem = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is the view just returned by onCreateView, so these lookups depend on
        // fragment_base_list providing these ids.
        titleBar = (YmTitleBar) getView().findViewById(R.id.home_title_bar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_common_titlebar));
        emptyView = (RelativeLayout) getView().findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) getView().findViewById(R.id.listview);
        listView.setShowIndicator(false);
        listView.setOnRefreshListener(new BaseListFragmentPullListener(this));
        // setListViewScrollListener replaces this registration, after which onScroll here stops
        // running unless this fragment is the listener passed there.
        listView.setOnScrollListener(this);
    }

    public void setEmptyView(View emptyView) {
        // Clears the container first, so repeated calls leave only the latest empty view.
        this.emptyView.removeAllViews();
        this.emptyView.addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListDevideLine(int color, int height) {
        getListView().getRefreshableView().setDivider(new ColorDrawable(getResources().getColor(color)));
        getListView().getRefreshableView().setDividerHeight(height);
    }

    public void setListViewScrollListener(AbsListView.OnScrollListener listener) {
        // Wraps the listener so image loading pauses while scrolling and flinging; scroll events
        // are still forwarded to it.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, listener));
    }

    public void setPreloadLineNum(int preloadLineNum) {
        this.preloadLineNum = preloadLineNum;
    }

    /**
     * Exactly one of the empty container and the list is visible afterwards.
     */
    public void showEmptyView(boolean isEmpty) {
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
