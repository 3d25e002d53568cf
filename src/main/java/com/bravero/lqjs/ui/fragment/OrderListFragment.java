/*
 * Shows a paged list of the user's bought or sold orders for one state; both the order side and
 * the state come from the fragment arguments. The initial load and pull-down refetch from offset
 * 0, pull-up asks for the next 10 using the current item count as the offset, and OrdersCallback
 * handles the reply. The static OrderDetailActivity.isResult flag triggers a refresh on resume
 * after returning from order details, and the adapter can ask for one through setRequest.
 */
package com.bravero.lqjs.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.ui.activity.OrderListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.OrderDetailActivity;
import com.bravero.lqjs.ui.adapter.OrderListAdapter;

/**
 * 我买到的（我卖出的）列表
 */
public class OrderListFragment extends BaseListFragment implements OrderListAdapter.RequestListener{
    OrderListAdapter adapter;
    private int orderType;
    public static final int STATE_INT_PROGRESS = 1;
    public static final int STATE_COMPLETE = 2;
    private int stateType;

    /**
     * Chooses the empty-view texts; true when order_type equals TYPE_BUY.
     */
    private boolean isBuyerList = false;

    // 是否需要刷新
    boolean needsRefresh = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderType and stateType stay 0.
        Bundle bundle = getArguments();
        if(bundle!=null){
            // 0 买家订单，1 卖家订单
            orderType = bundle.getInt("order_type");
            stateType = bundle.getInt("state_type");
        }
        isBuyerList = orderType == OrderListActivity.TYPE_BUY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared flag so that a later list does not refresh on a stale value.
        OrderDetailActivity.isResult = null;
    }

    /**
     * Progress shows only when refreshing an empty list. Pull-up uses the number of loaded orders
     * as the offset, e.g. 20 loaded gives cursor "20" and asks for the next 10.
     */
    private void loadOrders(boolean isRefresh) {

        if (isRefresh && adapter.getCount() == 0 && getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }

        String cursor = "0";
        if (!isRefresh) {
            cursor = String.valueOf(adapter.getData().size());
        }
        if (orderType == OrderListActivity.TYPE_BUY) {
            OrderApis.getBuyOrderList(stateType, cursor, 10, new OrdersCallback(this, isRefresh));

        } else {
            OrderApis.getSellOrderList(stateType, cursor, 10, new OrdersCallback(this, isRefresh));
        }
    }

    @Override
    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        loadOrders(true);
    }

    @Override
    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        loadOrders(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当从订单详情返回后刷新列表
        if( OrderDetailActivity.isResult != null  &&
                OrderDetailActivity.isResult){
            needsRefresh = true;
            loadOrders(true);
            OrderDetailActivity.isResult=false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitleBar().setVisibility(View.GONE);

        adapter = new OrderListAdapter(getActivity(), orderType==OrderListActivity.TYPE_BUY);
        getListView().setAdapter(adapter);

        getListView().setBackgroundColor(getResources().getColor(R.color.white));

        setListDevideLine(R.color.dash_line, 0);

        adapter.setRequestListener(this);
        loadOrders(true);
    }

    @Override
    public void setRequest() {
        needsRefresh = true;
        loadOrders(true);
    }
    /**
     * Returns null when the fragment is detached. Buyer lists show a text action handled by
     * OrderListLoginClickListener; seller lists hide the action.
     */
    final View createEmptyView() {
        View emptyView = null;
        if (getActivity() != null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_normal_empty, null);
            TextView emptyTitle = (TextView) emptyView.findViewById(R.id.txt_title);
            TextView emptySubTitle = (TextView) emptyView.findViewById(R.id.txt_subtitle);
            TextView emptyAction = (TextView) emptyView.findViewById(R.id.txt_action);
            if (isBuyerList) {
                emptyTitle.setText("您还没有猎到的物品");
                emptySubTitle.setText("快去寻找你感兴趣的物品吧");
                emptyAction.setVisibility(View.VISIBLE);
                emptyAction.setText("去首页看看");
                emptyAction.setOnClickListener(new OrderListLoginClickListener(this));
            } else {
                emptyTitle.setText("您发布的商品还没有被人猎趣");
                emptySubTitle.setText("快去发布更多物品吧");
                emptyAction.setVisibility(View.GONE);
            }
        }
        return emptyView;
    }

}
