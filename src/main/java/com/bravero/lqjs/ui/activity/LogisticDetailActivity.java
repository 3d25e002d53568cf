/*
 * Shows tracking details for either an order or a refund, chosen by the "fromPage" extra. The
 * static starters put either "order" or "refundDetail" in the intent. onCreate sends the matching
 * network request, and in the refund case it builds order and its logistic from the refund detail.
 * initViews then fills the header from order.logistic. showLogisticInfo later overwrites the
 * header from the result and inflates one row per entry in logisticInfos. logisticInfos is not
 * assigned in this class; showLogisticInfo renders whatever it holds at the time.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.net.http.response.LogisticInformationResult;
import com.bravero.lqjs.net.model.LogisticInformation;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;

public class LogisticDetailActivity extends BaseActivity {

	private YmTitleBar titleBar;
	private TextView companyNameView;
	private TextView courierIdView;
	Order order;
	private RefundDetail refundDetail;
	ArrayList<LogisticInformation> logisticInfos;
	private LinearLayout logisticContainer;
	private String fromPage;
	
	private void loadOrderLogistic(){
		showLoadingProgress();
		// Requires order to be non-null, which only the "orderDetail" branch of onCreate
		// guarantees through the "order" extra.
		OrderApis.getLogisticInformation(order.getId(), new LogisticDetailCallback(this));
	}
	
	private void loadRefundLogistic(){
			showLoadingProgress();
			// Requires the "refundDetail" extra, since getId is called on it.
			OrderApis.getLogisticInformationRefund(refundDetail.getId(), new LogisticDetailRetryCallback(this));
	
	}
	
	private void initViews(){
		titleBar = (YmTitleBar) findViewById(R.id.title_bar1);
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setBackgroundColor(Color.WHITE);
		titleBar.setLeftBtnListener(new LogisticDetailBackClickListener(this));
		companyNameView = (TextView) findViewById(R.id.company_name);
		courierIdView = (TextView) findViewById(R.id.courier_id);
		fillLogisticHeader();
		// Assigned after the header is filled because fillLogisticHeader does not use the
		// container.
		logisticContainer = (LinearLayout) findViewById(R.id.logistic_information);
	    
	}
	
	private void fillLogisticHeader(){
		// Leaves the header empty when there is no order or it has no logistic.
		if(order != null && order.logistic != null){
			companyNameView.setText(order.logistic.companyName);
			courierIdView.setText(order.logistic.id);
		}
		
	}
	
	/**
	 * Pass "orderDetail" as fromPage to take the order branch in onCreate.
	 */
	public static void startActivity(Context context, Order order, String fromPage){
		Intent intent = new Intent(context, LogisticDetailActivity.class);
		intent.putExtra("order", order);
		intent.putExtra("fromPage", fromPage);
		context.startActivity(intent);
	}
	
	/**
	 * Any fromPage other than "orderDetail" takes the refund branch, which reads only this extra.
	 */
	public static void startActivityFromRefund(Context context, RefundDetail refundDetail, String fromPage){
		Intent intent = new Intent(context, LogisticDetailActivity.class);
		intent.putExtra("refundDetail", refundDetail);
		intent.putExtra("fromPage", fromPage);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logistic_detail);
		order = (Order) getIntent().getSerializableExtra("order");
		refundDetail = (RefundDetail) getIntent().getSerializableExtra("refundDetail");
		fromPage = getIntent().getStringExtra("fromPage");
		// fromPage must be in the intent, because equals is called on it.
		if(fromPage.equals("orderDetail")){
			loadOrderLogistic();
		} else {
			loadRefundLogistic();
			// The refund request is already sent, but order is set here before initViews, so the
			// header shows the refund's order and logistic.
			order = refundDetail.getOrder();
			order.logistic = refundDetail.getLogistic();
		}
		
		// The header views are assigned only here, so showLogisticInfo must not run before
		// initViews.
		initViews();
		
	}
	
	protected void showLogisticInfo(LogisticInformationResult result) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // A null result keeps the header filled from order.logistic.
        if(result != null){
        	companyNameView.setText(result.companyName);
        	courierIdView.setText(result.courierId);
        }
        if(logisticInfos!= null && logisticInfos.size() > 0) {
        	for(int i = 0, N = logisticInfos.size(); i < N; i++) {
        		LogisticInformation logisticInfo = logisticInfos.get(i);
        		View logisticView = inflater.inflate(R.layout.logistic_information_item, null);
        		TextView contentView = (TextView) logisticView.findViewById(android.R.id.text1);
        		TextView timeView = (TextView) logisticView.findViewById(android.R.id.text2);
        		// Entries with null content are skipped. The dot check uses the index, so if entry
        		// 0 is skipped, no row gets the coloured dot.
        		if(logisticInfo.lastUpdateContent != null) {
		        	contentView.setText(logisticInfo.lastUpdateContent);
		        	DateTime dt = new DateTime(logisticInfo.lastUpdateTime);
		        	// Formats with a 24-hour clock; Locale.US keeps the digits and separators
		        	// fixed whatever the device locale is.
		        	timeView.setText(dt.toString("yyyy-MM-dd HH:mm:ss", Locale.US));
		        	if(i == 0){
		        		ImageView logisticDot = (ImageView) logisticView.findViewById(R.id.logistic_dot);
		        		logisticDot.setImageResource(R.drawable.logistic_has_color_dot);
		        	}
		        	logisticContainer.addView(logisticView);
		        }
        	}
        } else {
        	// A null or empty list only shows a toast; the header update above still applies.
        	showToast(R.string.logistic_information_empty_error);
        }
    }
}
