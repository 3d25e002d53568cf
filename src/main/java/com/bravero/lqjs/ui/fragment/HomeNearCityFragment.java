package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.IdleApis;
import com.bravero.lqjs.net.http.response.HomeResult;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.adapter.HomeAdapter;
import com.bravero.lqjs.ui.widget.BannerView;
import com.bravero.lqjs.ui.widget.CategoryLabelView;

import java.util.ArrayList;

/**
 * The older same-city home feed: a search bar, banners and labels over the idle goods list, paged
 * 20 at a time with pull to refresh (NearCityCallback binds each page).
 */
@SuppressLint("InflateParams")
public class HomeNearCityFragment extends BaseFragment {
    BaseActivity activity;
    PullToRefreshListView listView;
    HomeAdapter adapter;
    /** The goods header, added by NearCityCallback after the first successful page. */
    View headerView;
    /** The retry page, added by NearCityCallback as a footer after a failure. */
    View placeholderView;
    final ArrayList<Product> goods = new ArrayList<Product>();
    long cursor;
    int offset = 0;
    int pageSize = 20;
    boolean loading = false;
    boolean hasMore = true;
    private View rootView;
    private View emptyView;
    private View backTopButton;
    private BannerView bannerView;
    private CategoryLabelView categoryLabelView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_near_city, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            activity = (BaseActivity) getActivity();
        }
        listView = (PullToRefreshListView) rootView.findViewById(R.id.near_city_listview);
        backTopButton = rootView.findViewById(R.id.near_city_back_top);
        NearCitySearchClickListener searchClickListener = new NearCitySearchClickListener(this);
        rootView.findViewById(R.id.nav_search_category_btn).setOnClickListener(searchClickListener);
        rootView.findViewById(R.id.nav_search_edit).setOnClickListener(searchClickListener);
        backTopButton.setOnClickListener(new ScrollToTopClickListener(this));

        // The banner and label header goes in before setAdapter.
        View bannerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.headerlayout, null);
        bannerView = (BannerView) bannerHeader.findViewById(R.id.banner_scroll_view);
        categoryLabelView = (CategoryLabelView) bannerHeader.findViewById(R.id.category_label_view);
        listView.getRefreshableView().addHeaderView(bannerHeader);
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, null, false);
        listView.getRefreshableView().addFooterView(emptyView);
        emptyView.setVisibility(View.GONE);

        listView.setShowIndicator(false);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new HomeAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        listView.setOnRefreshListener(new NearCityRefreshListener(this));
        loadIdleGoods(true);
    }

    /**
     * A refresh restarts from offset 0 and cursor 0 with the loading progress; a next page keeps
     * both and is skipped while another page loads or after the last page.
     */
    final void loadIdleGoods(boolean refresh) {
        if (refresh) {
            offset = 0;
            cursor = 0;
            hasMore = true;
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            if (activity == null) {
                return;
            }
            activity.showLoadingProgress();
        } else if (loading || !hasMore) {
            listView.onRefreshComplete();
            return;
        }
        loading = true;
        // offset has already moved past the page just received, so the page asked for starts
        // where the list ends.
        IdleApis.requestGetIdleGoodsList(pageSize, refresh ? 0 : offset, cursor, new NearCityCallback(this, refresh));
    }

    final void onPullDownRefresh(PullToRefreshBase<ListView> view) {
        loadIdleGoods(true);
    }

    final void onPullUpLoad(PullToRefreshBase<ListView> view) {
        loadIdleGoods(false);
    }

    /**
     * A refresh replaces the goods; a next page appends them. The adapter gets the page with its
     * feed ads at the page's offset.
     */
    final void bindNearCityResult(boolean refresh, HomeResult result) {
        if (refresh) {
            goods.clear();
            adapter.clearData();
        }
        if (result.getGoodList() != null) {
            goods.addAll(result.getGoodList());
            adapter.setData(result.getFeedAdList(), result.getGoodList(), offset - pageSize);
        }
        adapter.notifyDataSetChanged();
    }

    final void setBanners(ArrayList<Banner> banners) {
        if (banners != null && banners.size() > 0) {
            bannerView.setData(banners);
            bannerView.setVisibility(View.VISIBLE);
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    final void showLabelView(ArrayList<Label> labels) {
        categoryLabelView.setData(labels);
    }

    final void updateEmptyView() {
        emptyView.setVisibility(goods.size() == 0 ? View.VISIBLE : View.GONE);
        backTopButton.setVisibility(goods.size() > pageSize ? View.VISIBLE : View.GONE);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                goods.size() == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
        emptyView.setLayoutParams(lp);
    }
}
