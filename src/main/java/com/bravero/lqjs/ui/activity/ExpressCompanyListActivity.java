/*
 * Lists logistics companies fetched from LogisticCompanyApis and opens the phone dialer for the
 * company tapped. loadCompanies refills the shared companies list and notifies the adapter, and
 * bindCompanyItem fills one row's holder. onItemClick looks up the same list by position, so the
 * rows and the list entries have to stay in the same order.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.LogisticCompanyApis;
import com.bravero.lqjs.net.http.response.LogisticCompanyResult;
import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;

public class ExpressCompanyListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private YmTitleBar titleBar;
    private ListView companyList;

    ExpressCompanyAdapter companyAdapter;
    ArrayList<LogisticCompany> companies = new ArrayList<LogisticCompany>();

    /**
     * A company without an icon gets an empty URL rather than a null one.
     */
    final void bindCompanyItem(LogisticCompany company, ExpressCompanyViewHolder holder) {
        String iconUrl = company.companyIcon != null?company.companyIcon.getThumb_url():"";

        holder.logoView.setImageUrl(iconUrl);
        holder.nameView.setText(company.companyName);
        holder.infoView.setText(company.companyTel);
    }

    private void initViews() {
        titleBar = (YmTitleBar) getView(R.id.titleBar);
        companyList = (ListView) getView(R.id.listView);

        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setRightDrawable(R.drawable.commodity_detail_no_customer_hotline);
        showRightMore(titleBar);

        companyAdapter = new ExpressCompanyAdapter(this);
        companyList.setAdapter(companyAdapter);
        companyList.setOnItemClickListener(this);
    }

    private void initListeners() {
        titleBar.setLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back delegates to onBackPressed, so the title bar button and the system back key
                // leave the same way.
                onBackPressed();
            }
        });
    }

    private void loadCompanies() {
        showLoadingProgress();
        // The request passes 2 as its first argument. The list is replaced only when the response
        // carries a non-null result; a null result or an error leaves the previous rows in place.
        LogisticCompanyApis.getLogisticCompanyList(2, new ResponseCallbackImpl<LogisticCompanyResult>() {
            @Override
            public void onResponseSuccess(LogisticCompanyResult result) {
                dismissLoadingProgress();
                if (result.result != null) {
                    companies.clear();
                    companies.addAll(result.result);
                    companyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onResponseError(int error_code, String error_msg) {
                dismissLoadingProgress();
            }
        });
    }

    public static void startActivityForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, ExpressCompanyListActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_company_list);
        initViews();
        initListeners();
        loadCompanies();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogisticCompany company = companies.get(position);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent dialIntent = new Intent(
                Intent.ACTION_DIAL, Uri.parse("tel:" + company.getCompanyTel()));
        startActivity(dialIntent);
    }
}
