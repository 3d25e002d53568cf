/*
 * Shows the products at a map point, given by the "poi" extra, in a two-column list, with the
 * title showing the "num" extra as a count. onCreate injects the annotated views before anything
 * uses titleBar or listView, then initList creates the adapter and loads from offset 0 through
 * NearbyApis.requestProcuctsByMarker. GoodsListCallback receives this activity, and showProducts
 * pairs each page of products into rows for ProductTwoColumnAdapter.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.NearbyApis;
import com.bravero.lqjs.net.model.BasePoi;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class NearbyMoreProductActivity extends BaseActivity{

    private ProductTwoColumnAdapter adapter;
    private BasePoi poi;
    private int pageSize = 20;
    private int offset = 0;
    private boolean loading = false;

    /**
     * Even indexes go to the left column and odd ones to the right, then rows pair them by index;
     * five products give rows (0,1), (2,3) and (4, null), four give two full rows, and the pairs
     * are appended to the adapter.
     */
    void showProducts(ArrayList<BaseProduct> products) {
        ArrayList<ProductPair> pairs = new ArrayList<ProductPair>();
        ArrayList<BaseProduct> productsLeft = new ArrayList<BaseProduct>();
        ArrayList<BaseProduct> productsRight = new ArrayList<BaseProduct>();
        for (int i = 0; i < products.size(); i++) {
            if (i % 2 == 0) {
                productsLeft.add(products.get(i));
            } else {
                productsRight.add(products.get(i));
            }
        }
        for (int i = 0; i < productsLeft.size(); i++) {
            if (i < productsLeft.size() - 1) {
                BaseProduct productLeft = productsLeft.get(i);
                BaseProduct productRight = productsRight.get(i);
                pairs.add(new ProductPair(this, productLeft, productRight));
            } else {
                // Only the last left item can lack a partner, which happens when the product count
                // is odd.
                if (productsLeft.size() > productsRight.size()) {
                    BaseProduct productLeft = productsLeft.get(i);
                    pairs.add(new ProductPair(this, productLeft, null));
                } else {
                    BaseProduct productLeft = productsLeft.get(i);
                    BaseProduct productRight = productsRight.get(i);
                    pairs.add(new ProductPair(this, productLeft, productRight));
                }
            }
        }
        adapter.addItems(pairs);
        adapter.notifyDataSetChanged();
    }

    @From(R.id.titlebar)
    private YmTitleBar titleBar;

    private void initTitleBar() {
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftDrawable(R.drawable.icon_back);
        titleBar.setLeftBtnListener(new FinishClickListener(this));
        int num = getIntent().getIntExtra("num",0);
        titleBar.setTitle(num+"件商品");
    }

    /**
     * force restarts from offset 0; otherwise the offset comes from the adapter's getColumnCount.
     * The second request argument is passed as 0.0f.
     */
    final void loadProducts(boolean force) {
        if (force) {
            offset = 0;
        } else {
            offset = adapter.getColumnCount();
        }

        showLoadingProgress();
        NearbyApis.requestProcuctsByMarker(poi, 0.0f, pageSize, offset, new GoodsListCallback(this));
    }

    @From(R.id.products_list)
    PullToRefreshListView listView;

    private void initList() {
        adapter = new ProductTwoColumnAdapter(this);
        listView.setAdapter(adapter);
        loadProducts(true);
    }

    private void bindRefresh() {
        listView.setOnRefreshListener(new NearbyMoreProductPullRefreshListener(this));
    }

    public static void startActivity(Context context, int num, BasePoi basePoi){
        Intent intent = new Intent(context, NearbyMoreProductActivity.class);
        intent.putExtra("num", num);
        intent.putExtra("poi",basePoi);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nearby_more);
        // Must run before initTitleBar and initList, which use the @From fields it fills.
        Injector.inject(this);

        poi = (BasePoi)getIntent().getSerializableExtra("poi");
        initTitleBar();
        bindRefresh();
        initList();
    }

}
