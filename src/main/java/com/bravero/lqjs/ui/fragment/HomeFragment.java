/*
 * Home feed: a pull-to-refresh list of goods with a header holding banners and category labels,
 * plus a back-to-top button, search entries and a no-network bar. onViewCreated stores the
 * fragment in a static field, wires up the views in initView and loads the first page. Pull-down,
 * pull-up and scroll-triggered preload all go through loadIdleGoods, which passes this fragment
 * and the refresh flag to HomeListCallback. Paging state is kept in offset, cursor, loading and
 * hasMore. bindResult, setBanners and updateEmptyView are package-level and are not called within
 * this class.
 */
package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.IdleApis;
import com.bravero.lqjs.net.http.response.HomeResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.adapter.HomeAdapter;
import com.bravero.lqjs.ui.widget.BannerView;
import com.bravero.lqjs.ui.widget.CategoryLabelView;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class HomeFragment extends BaseFragment implements AbsListView.OnScrollListener {
    /**
     * Set to the latest instance in onViewCreated and never cleared here, so it can refer to a
     * fragment whose view has been destroyed.
     */
    public static HomeFragment homeFragment;
    View headerView;
    View placeholderView;
    HomeAdapter adapter;
    /**
     * Paging position sent with each request, together with offset; a refresh resets both to 0,
     * and this class does not advance either of them.
     */
    long cursor;
    int offset = 0;
    int pageSize = 20;
    /**
     * Set by onPreLoad before it loads; this class does not clear it.
     */
    boolean loading = false;
    /**
     * Cleared by bindResult when a result has no goods, which stops preloading on scroll.
     */
    boolean hasMore = true;
    PullToRefreshListView listView;
    BaseActivity activity;
    private View backTopButton;
    private TextView headerTopText;
    private RelativeLayout headerTopLayout;
    private RelativeLayout emptyView;
    private BannerView bannerView;
    private CategoryLabelView categoryLabelView;
    public LinearLayout mListViewLayout_Two;
    /**
     * Set to 8 in initView.
     */
    private int preloadLineNum = 0;
    private int lastFirstVisibleItem = 0;
    private View rootView;
    public static int initialPage = 1;

    void onPullDownRefresh(PullToRefreshBase<ListView> view) {
        this.loadIdleGoods(true);
    }

    void setBanners(ArrayList<Banner> banners) {
        // With at least one banner, the pager is shown, and the dot indicator only when there are
        // two or more; with none, the pager and dots are hidden and mListViewLayout_Two is shown.
        if (banners != null && banners.size() > 0) {
            if (this.bannerView != null) {
                this.bannerView.setData(banners);
                bannerView.viewPager.setVisibility(View.VISIBLE);
                if (banners.size() > 1){
                    bannerView.mTipsGroup.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mListViewLayout_Two.setVisibility(View.VISIBLE);
            bannerView.viewPager.setVisibility(View.GONE);
            bannerView.mTipsGroup.setVisibility(View.GONE);
        }
    }

    void loadIdleGoods(boolean refresh) {
        if (refresh) {
            this.offset = 0;
            this.cursor = 0;
            // A refresh without an activity stops here after resetting offset and cursor, so no
            // request is sent; pull-up requests are sent regardless.
            if (activity == null) {
                return;
            }
            this.activity.showLoadingProgress();
        }

        // pageSize is 20 per request.
        IdleApis.requestGetIdleGoodsList(this.pageSize, this.offset, this.cursor, new HomeListCallback(this, refresh));
    }

    void bindResult(boolean refresh, HomeResult result) {
        // A non-empty page sets hasMore; a null or empty list clears it.
        if (result.getGoodList() != null && result.getGoodList().size() != 0) {
            this.hasMore = true;
        } else {
            hasMore = false;
        }

        if (refresh) {
            this.adapter.clearData();

        }

        ArrayList<Product> goodList = result.getGoodList();
        ArrayList<AdPosition> FeedAdList = result.getFeedAdList();

        // On a refresh the adapter was cleared just before, so this page replaces the old data;
        // the current offset is passed along with both lists.
        this.adapter.setData(FeedAdList, goodList, this.offset);
        this.adapter.notifyDataSetChanged();

    }

    void onPullUpLoad(PullToRefreshBase<ListView> view) {
        this.loadIdleGoods(false);
    }

    final void updateEmptyView() {
        if (adapter.getCount() == 0) {
            // Adds emptyView as a footer only while exactly one footer is present; once it is
            // added the count is 2, so later calls do not add it again.
            if (listView.getRefreshableView().getFooterViewsCount() == 1) {
                listView.getRefreshableView().addFooterView(emptyView);
            }

            // The height is the screen height minus 600; for example, a screen height of 1920
            // gives 1320.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(getActivity()) - 600);
            emptyView.setLayoutParams(lp);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // When there are items, the footer stays attached but shrinks to zero height and is
            // hidden.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            emptyView.setLayoutParams(lp);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void backTop() {
        if (this.adapter != null && this.adapter.getCount() > 0) {
            // Jumps straight to the top of the list without animation.
            this.listView.getRefreshableView().setSelection(0);
        }
    }

    public void initView() {
        this.listView = (PullToRefreshListView) this.rootView.findViewById(R.id.listview);
        this.backTopButton = this.rootView.findViewById(R.id.back_top);
        this.headerTopLayout = (RelativeLayout) rootView.findViewById(R.id.no_network_view);
        this.headerTopText = (TextView) this.rootView.findViewById(R.id.view_text);
        this.mListViewLayout_Two = (LinearLayout) this.rootView.findViewById(R.id.listviewlayout2);

        // Inflated without a parent, so the root's layout params from the XML are not applied; it
        // becomes a list header below.
        this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headerlayout, null);
        this.categoryLabelView = (CategoryLabelView) headerView.findViewById(R.id.category_label_view);
        this.bannerView = (BannerView) headerView.findViewById(R.id.banner_scroll_view);
        // Both the bar and its text use the same kind of listener, so a tap on either reaches the
        // same handling.
        this.headerTopLayout.setOnClickListener(new HomeNoNetworkClickListener(this));
        this.headerTopText.setOnClickListener(new HomeNoNetworkClickListener(this));

        this.backTopButton.setOnClickListener(new HomeBackTopClickListener(this));
        this.rootView.findViewById(R.id.nav_search_category_btn).setOnClickListener(new HomeSearchClickListener(this));
        this.rootView.findViewById(R.id.nav_search_edit).setOnClickListener(new HomeSearchClickListener(this));

        // Added before setAdapter, which older ListView versions require for header views.
        this.listView.getRefreshableView().addHeaderView(this.headerView);
        this.listView.setShowIndicator(false);
        adapter = new HomeAdapter(getActivity());
        // The scroll listener set next wraps this fragment, so image loading pauses during
        // scrolling and flinging while onScroll here still runs.
        this.listView.setAdapter(this.adapter);

        // list滚动监听
        this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
        // 预加载
        setPreloadLineNum(8);
        // Built here but not attached; updateEmptyView adds it as a footer when the adapter is
        // empty.
        emptyView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null, false);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoUtils.getScreenHeight(getActivity()) - 600);
        emptyView.setLayoutParams(lp);
        // Pull gestures go to a HomeRefreshListener built on this fragment.
        this.listView.setOnRefreshListener(new HomeRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }

    public void onPreLoad() {
        // Allows only one preload at a time, and none after an empty result.
        if (!loading && hasMore) {
            loading = true;
            loadIdleGoods(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerView != null) {
            // Requests banner data again on every resume.
            this.bannerView.requestBannerData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Shows back-to-top once the last visible position passes 8; for example, first 5 with 4
        // visible gives 9.
        if (firstVisibleItem + visibleItemCount > 8) {
            backTopButton.setVisibility(View.VISIBLE);
        } else {
            backTopButton.setVisibility(View.GONE);
        }
        if (lastFirstVisibleItem < firstVisibleItem) {
            // Rows left below the window, with an inclusive limit: 100 in total, first 88 and 4
            // visible leave 8, which equals preloadLineNum 8 and calls onPreLoad.
            int preloadPosition = totalItemCount - (firstVisibleItem + visibleItemCount);
            if (preloadPosition > 0 && preloadPosition <= preloadLineNum) {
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
        homeFragment = this;
        if (getActivity() != null) {
            // activity stays null without a host, and then loadIdleGoods skips refreshes.
            this.activity = (BaseActivity) getActivity();
        }
        initView();
        // The first load is a refresh, so it shows the loading progress and starts from offset 0.
        loadIdleGoods(true);
    }

    public void setPreloadLineNum(int preloadLineNum) {
        this.preloadLineNum = preloadLineNum;
    }

    public void showLabelView(ArrayList<Label> data) {
        // Requires initView to have run; before that, categoryLabelView is null.
        categoryLabelView.setData(data);
    }
}
