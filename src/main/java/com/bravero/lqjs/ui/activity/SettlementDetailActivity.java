/*
 * Shows the settlement breakdown for one order. onCreate takes the order id from either a
 * serialized DealRecord under "data" or the "order" string extra, then injects the annotated views
 * and requests the settlement from OrderApis. On success, the response replaces settlementResult
 * and showSettlement fills the header fields. It then inflates one row per product into
 * productContainer, adding a refund link wherever refund data is present.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.net.http.YmAsyncHttpResponseHandler;
import com.bravero.lqjs.net.http.response.BaseResult;
import com.bravero.lqjs.net.http.response.SettlementResult;
import com.bravero.lqjs.net.model.DealRecord;
import com.bravero.lqjs.net.model.ProductSettlement;
import com.bravero.lqjs.ui.widget.OnTitleBarListener;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

//结算详情
public class SettlementDetailActivity extends BaseActivity {

	private DealRecord dealRecord;
	private String orderId;
	@From(R.id.tv_settlement_order_id)
	private TextView orderIdView;
	@From(R.id.tv_settlement_order_sum)
	private TextView orderSumView;
	@From(R.id.tv_settlement_sum)
	private TextView settlementSumView;
	@From(R.id.ll_product)
	private LinearLayout productContainer;
	@From(R.id.title_bar)
	private YmTitleBar titleBar;
	@From(R.id.tv_settlement_info)
	private  TextView settlementInfoView;
	/**
	 * Starts as an empty result rather than null. It is rendered only after a successful response
	 * overwrites it.
	 */
	SettlementResult settlementResult = new SettlementResult();

	/**
	 * Appends product rows to productContainer without removing any existing ones, so it expects
	 * to run once on a freshly created screen.
	 */
	@SuppressLint("InflateParams")
	final void showSettlement(){
		if(settlementResult!=null){
			//订单id
			orderIdView.setText(settlementResult.ordId);
			orderIdView.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
				}
			});
			orderSumView.setText("￥"+PriceUtils.formatPrice(settlementResult.orderSum));
			settlementSumView.setText("￥"+PriceUtils.formatPrice(settlementResult.settlementSum));
			settlementInfoView.setText(settlementResult.settementInfo);
			// productSettlements must be non-null. An empty list leaves only the header fields
			// filled.
			if(settlementResult.productSettlements.size()>0){
				for(int i=0;i<settlementResult.productSettlements.size();i++){
					final ProductSettlement productSettlement = settlementResult.productSettlements.get(i);
					View settlementItemView = LayoutInflater.from(this).inflate(R.layout.item_settlement_product,null);
					WebImageView productImageView = (WebImageView)settlementItemView.findViewById(R.id.img_product_image);
					TextView productNameView = (TextView)settlementItemView.findViewById(R.id.tv_product_name);
					YmRichText productPriceView = (YmRichText)settlementItemView.findViewById(R.id.tv_product_price);
					TextView settlementPriceView = (TextView)settlementItemView.findViewById(R.id.tv_settlement_price);
					RelativeLayout refundLayout = (RelativeLayout)settlementItemView.findViewById(R.id.rl_refund_info);
					TextView refundSumView = (TextView)settlementItemView.findViewById(R.id.tv_refund_sum);
					TextView refundNoView = (TextView)settlementItemView.findViewById(R.id.tv_refund_no);
					String imageString = null;
					// Without a main image the URL stays null, and the default background drawable
					// is shown instead.
					if (productSettlement.baseProduct.getMainImage() != null) {
						imageString = productSettlement.baseProduct.getMainImage().getImageUrl();
					}
					productImageView.setImageUrl(imageString, R.drawable.default_bg_2);
					productNameView.setText(productSettlement.baseProduct.getName());
					productPriceView.reset();
					productPriceView.addText("¥" + PriceUtils.formatPrice(productSettlement.getProductPrice()), 17,
							getResources().getColor(R.color.color_ff4e4e));
					// Commission is a fraction shown as a percentage with two decimals. For
					// example, 0.12345 times 10000 is 1234.5, which rounds to 1235, and dividing
					// by 100.0 gives 12.35%. A zero or negative commission adds no suffix.
					double commission = productSettlement.getCommission();
					if (commission > 0) {
						productPriceView.addText("（" + Math.round(productSettlement.getCommission() * 10000) / 100.0 + "%佣金）", 15,
								getResources().getColor(R.color.color_333333));
					}
					settlementPriceView.setText("¥" + productSettlement.settlementPrice);
					// The refund block and its link to the refund detail screen appear only when
					// both the refund number and the refund price are non-empty.
					if (!TextUtils.isEmpty(productSettlement.refundNo)&&!TextUtils.isEmpty(productSettlement.refundPrice)) {
						refundLayout.setVisibility(View.VISIBLE);
						refundSumView.setText("￥ "+productSettlement.refundPrice);
						refundNoView.setText(productSettlement.refundNo);
						refundNoView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								RefundDetailActivity.startRefundDetailActivity(SettlementDetailActivity.this,productSettlement.refundNo);
							}
						});
					} else {
						refundLayout.setVisibility(View.GONE);
					}
					productContainer.addView(settlementItemView);
				}
			}
		}
	}
	/**
	 * Shows the loading indicator on every call. Both callbacks dismiss it before acting, and on
	 * failure the base handler's onFailure still runs afterwards.
	 */
	private void requestSettlement(boolean isShowLoading) {
		showLoadingProgress();
		OrderApis.getOrderSettlement(orderId,new YmAsyncHttpResponseHandler<SettlementResult>(SettlementResult.class) {

			@Override
			public void onSuccess(SettlementResult data) {
				cancelLoadingProgress();
				settlementResult = data;
				showSettlement();
			}

			@Override
			public void onFailure(BaseResult baseResult, Throwable throwable) {
				cancelLoadingProgress();
				super.onFailure(baseResult, throwable);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settlement_detail);
		dealRecord = (DealRecord) getIntent().getSerializableExtra("data");
		orderId = getIntent().getStringExtra("order");
		// When a DealRecord was passed, its order id overrides the "order" extra. With neither
		// present, orderId stays null and is still sent to OrderApis.
		if (dealRecord != null) {
			orderId = dealRecord.order;
		}
		// titleBar and the other @From fields are used only after this call.
		Injector.inject(this);
		titleBar.setBackgroundColor(getResources().getColor(R.color.color_9400d3));
		titleBar.setLeftBtnListener(new OnTitleBarListener.OnClickBackListener() {

			@Override
			public void onClickBack() {
				finish();
			}
		});
		requestSettlement(true);
	}
}
