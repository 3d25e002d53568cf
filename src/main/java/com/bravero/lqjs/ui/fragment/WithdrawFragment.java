/*
 * Shows withdraw deal records in pages of 10, loaded from AccountApis.getDealRecord with first
 * argument 1, and builds a summary header that shows totalAmount. Records accumulate in
 * dealRecords, which WithdrawAdapter and WithdrawCallback reach through this fragment. Pulling
 * down reloads from offset 0 and pulling up appends from the current count. The first load starts
 * when the view is created.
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

public class WithdrawFragment extends BaseListFragment {

    WithdrawAdapter adapter;
    ArrayList<DealRecord> dealRecords = new ArrayList<DealRecord>();
    double totalAmount;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getTitleBar().setVisibility(View.GONE);
        adapter = new WithdrawAdapter(this);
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
        // The loading indicator blocks the screen only on a refresh while dealRecords is still
        // empty.
        if (isRefresh && dealRecords.size() == 0)
            ((BaseActivity) getActivity()).showLoadingProgress();

        // Example: after two pages (20 records), a pull-up requests offset 20, while a refresh
        // always requests offset 0.
        AccountApis.getDealRecord(1,
                isRefresh ? 0 : dealRecords.size(), 10, new WithdrawCallback(this, isRefresh));
    }

    final View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_user_dr_summary, null);
        TextView titleView = (TextView) view.findViewById(R.id.dr_summary_title);
        TextView totalView = (TextView) view.findViewById(R.id.dr_summary_total);
        TextView yvView = (TextView) view.findViewById(R.id.dr_summary_yv);
        TextView yvLabelView = (TextView) view.findViewById(R.id.dr_summary_yv_label);

        // The single colour c5 is applied to the total and both yv views, so all three text views
        // match.
        int textColor = getResources().getColor(R.color.c5);
        titleView.setText("提现总金额");
        totalView.setText(PriceUtils.formatPrice(totalAmount, true));
        totalView.setTextColor(textColor);
        yvView.setTextColor(textColor);
        yvLabelView.setTextColor(textColor);

        return view;
    }
}
