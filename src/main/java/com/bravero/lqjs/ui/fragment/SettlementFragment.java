/*
 * Shows settlement deal records in pages of 10, loaded from AccountApis.getDealRecord with first
 * argument 0, and builds a summary header that shows totalAmount. Records accumulate in
 * dealRecords, which SettlementAdapter and SettlementCallback reach through this fragment. Pulling
 * down reloads from the start and pulling up appends the next page. The first load starts as soon
 * as the view is created.
 */
package com.bravero.lqjs.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.net.model.DealRecord;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.ymsdk.net.utils.PriceUtils;

import java.util.ArrayList;

public class SettlementFragment extends BaseListFragment {

    SettlementAdapter adapter;
    ArrayList<DealRecord> dealRecords = new ArrayList<DealRecord>();
    double totalAmount;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getTitleBar().setVisibility(View.GONE);
        adapter = new SettlementAdapter(this);
        getListView().setAdapter(adapter);
        setListDevideLine(R.color.c_da, 1);
        loadDealRecords(true);
    }

    @Override
    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        loadDealRecords(true);
    }

    @Override
    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        loadDealRecords(false);
    }

    private void loadDealRecords(boolean isRefresh) {
        // The blocking indicator appears only for a refresh while nothing is loaded yet, so later
        // refreshes keep the old list visible.
        if (isRefresh && dealRecords.size() == 0)
            ((BaseActivity) getActivity()).showLoadingProgress();

        // The offset is 0 on refresh and otherwise the count already loaded. For example, with 20
        // records loaded, a pull-up asks for records from index 20 onward, 10 at a time.
        AccountApis.getDealRecord(0,
                isRefresh ? 0 : dealRecords.size(), 10, new SettlementCallback(this, isRefresh));
    }

    final View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_user_dr_summary, null);
        TextView titleView = (TextView) view.findViewById(R.id.dr_summary_title);
        TextView totalView = (TextView) view.findViewById(R.id.dr_summary_total);

        // Only the title and the total change; the other header views keep their layout defaults.
        titleView.setText("结算总金额");
        totalView.setText(PriceUtils.formatPrice(totalAmount, true));

        return view;
    }
}
