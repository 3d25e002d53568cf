/*
 * Lists the user's favorited products in pages and offers removal of unsold ones. loadFavorites
 * asks MyFavoriteApis for size items from a start offset and hands that offset to its callback;
 * onCreate and pull-down ask from 0 with a progress dialog, pull-up continues from products.size()
 * without one. products holds the loaded items and refreshAdapterData passes it to the adapter.
 * Scroll events also drive a back-to-top button.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.adapter.MyFavoritesAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.YmDialog;

import java.util.ArrayList;

/**
 * @className: MyFavoritesActivity
 * @classDescription: "我的收藏"页
 */
@SuppressLint(value = { "ResourceAsColor" })
public class MyFavoritesActivity extends BaseActivity implements AbsListView.OnScrollListener {

    // Injected in onCreate; package-visible so helper listeners and callbacks in this package can
    // reach them.
    @From(value = R.id.favoites_listview)
    PullToRefreshListView listView;

    @From(value = R.id.favorites_titlebar)
    YmTitleBar titleBar;

    @From(value = R.id.back_to_top)
    private View backToTopView;

    MyFavoritesAdapter adapter;

    // Loaded items in display order; its size is the offset for the next pull-up page.
    ArrayList<BaseProduct> products = new ArrayList<BaseProduct>();

    @SuppressLint(value = { "ResourceAsColor" })
    void loadFavorites(int startId, int size, boolean needProgress) {
        if (needProgress) {
            showLoadingProgress();
        }
        // The callback receives the same startId the request used.
        MyFavoriteApis.requestMyFavorite(startId, size, new FavoritesLoadCallback(this, startId));
    }

    void removeInvalidGoods(ArrayList<BaseProduct> invalidGoodList) {
        showLoadingProgress();
        // Progress is shown first; FavoritesRemoveCallback holds this activity for the response.
        MyFavoriteApis.removeInvalidGoods(invalidGoodList, new FavoritesRemoveCallback(this));
    }

    private void initListView() {
        listView.setShowIndicator(false);
        // The pause on scroll hands the scroll events on to this activity.
        listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true, this));
        titleBar.setBackgroundColor(Color.WHITE);
    }

    private void initListeners() {
        // Both the back-to-top button and a tap on the title bar scroll the list, through two
        // different listener classes.
        backToTopView.setOnClickListener(new FavoritesTrackedScrollTopClickListener(this));
        titleBar.setLeftBtnListener(new FavoritesCloseClickListener(this));
        titleBar.setOnClickListener(new FavoritesScrollToTopClickListener(this));
        titleBar.setRightBtnListener(new FavoritesBuyClickListener(this));

        listView.setOnRefreshListener(new FavoritesRefreshListener(this));
    }

    @SuppressLint("InflateParams")
    final View createEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        View emptyView = inflater.inflate(R.layout.favorites_empty_liest_view, null);
        TextView hint1 = (TextView) emptyView.findViewById(R.id.text1);
        TextView text2 = (TextView) emptyView.findViewById(R.id.text2);
        TextView go_action = (TextView) emptyView.findViewById(R.id.btn_1);
        text2.setVisibility(View.GONE);
        hint1.setText("您还没有收藏任何商品");
        text2.setText("快去寻找你感兴趣的物品吧");
        go_action.setText("去首页看看");
        go_action.setOnClickListener(new FavoritesHomeClickListener(this));
        return emptyView;
    }

    private void initAdapter() {
        adapter = new MyFavoritesAdapter(this);
        // The list starts with pull-to-refresh turned off.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAdapter(adapter);

    }

    final void refreshAdapterData() {
        // Hands over products, with the adapter's count before the update as the second argument.
        adapter.setData(products, adapter.getCount());
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyFavoritesActivity.class));
    }

    // The left OK button removes the given items through FavoritesDeleteConfirmListener; the right
    // cancel button has no listener.
    public void deleteInvalidGoodsDialog(final ArrayList<BaseProduct> invalidList) {
        YmDialog.Builder builder = new YmDialog.Builder(MyFavoritesActivity.this);
        builder.setTitle(getString(R.string.unsold_product_title));
        builder.setContent(getString(R.string.unsold_product_content));
        builder.setLeftBtn(getString(R.string.ok), new FavoritesDeleteConfirmListener(this, invalidList));
        builder.setRightBtn(getString(R.string.cancel), null);
        YmDialog dialog = builder.createYmDialog();
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_favorites_layout);

        Injector.inject(this);
        initListView();
        initAdapter();
        initListeners();

        // First page: 20 items from offset 0, with progress.
        loadFavorites(0, 20, true);
    }

    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        loadFavorites(0, 20, true);
    }

    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        // Continues after what is loaded. Example: 40 items held request items from offset 40.
        loadFavorites(products.size(), 20, false);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The button appears once the last visible row passes position 10. Example: first 5 with 6
        // visible gives 11, shown; first 0 with 10 visible gives 10, hidden.
        if ((firstVisibleItem + visibleItemCount) > 10) {
            backToTopView.setVisibility(View.VISIBLE);
        } else {
            backToTopView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void scrollBottom(int position) {
        // Selection is set on the inner ListView that the pull-to-refresh wrapper holds.
        listView.getRefreshableView().setSelection(position);
    }

    public void scrollTop() {
        listView.getRefreshableView().setSelection(0);
    }
}
