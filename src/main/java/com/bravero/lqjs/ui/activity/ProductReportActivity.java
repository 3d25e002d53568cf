/*
 * Screen for reporting a product. It fetches the report reasons and adds one ProductReportItem row
 * per reason, each followed by a one-pixel divider, above a description field and a submit button.
 * The product id comes from the "productId" extra. Row clicks, submit and the title bar's right
 * button are handled by separate listener classes that hold this activity, and selectedItem and
 * selectedReport are fields they can reach.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.PolicyApis;
import com.bravero.lqjs.net.http.response.ReportContentResult;
import com.bravero.lqjs.net.model.ReportContent;
import com.bravero.lqjs.ui.widget.ProductReportItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.List;

public class ProductReportActivity extends BaseActivity {
    String productId;
    @From(R.id.titleBar21)
    private YmTitleBar titleBar21;

    @From(R.id.reportContainer)
    private LinearLayout reportContainer;

    @From(R.id.descriptionInput)
    EditText descriptionInput;

    @From(R.id.submitButton)
    TextView submitButton;

    /**
     * Chosen row and its reason; both start null.
     */
    ProductReportItem selectedItem;

    ReportContent selectedReport;

    private void loadReportContents() {
        PolicyApis.getReport(new ReportContentCallback(this));
    }

    public static void startActivity(Context context, String productId) {
        Intent intent = new Intent(context, ProductReportActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Builds the rows from the server result; returns without adding anything when the result or
     * its list is null or empty. Each reason adds two children, so three reasons add six views:
     * row, divider, row, divider, row, divider.
     */
    protected void init(ReportContentResult result) {
        if (result == null) {
            return;
        }

        List<ReportContent> list = result.getReportContentList();
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            ProductReportItem item = new ProductReportItem(this, list.get(i), new ReportItemClickListener(this));
            reportContainer.addView(item);

            View dv = new View(this);
            dv.setBackgroundColor(getResources().getColor(R.color.ymdk_gray1_4));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            dv.setLayoutParams(lp);
            reportContainer.addView(dv);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_report);
        Injector.inject(this);
        // Null when the launching intent has no "productId" extra.
        productId = getIntent().getStringExtra("productId");
        loadReportContents();
        submitButton.setClickable(true);
        // Submit starts disabled; a disabled view ignores clicks even though it is clickable and
        // has a listener.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(new ReportSubmitClickListener(this));

        titleBar21.setBackgroundColor(Color.WHITE);
        titleBar21.setRightBtnListener(new ReportCloseClickListener(this));
    }
}
