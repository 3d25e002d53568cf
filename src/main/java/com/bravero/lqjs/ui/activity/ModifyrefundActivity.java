/*
 * Shows an existing refund request, passed as the serialized RefundDetail extra "mRefundDetail",
 * and lets the user edit the refund amount. onCreate binds views, fills in reason, explanation,
 * refund type and voucher images, and parses the order's paySum and the prefilled amount into
 * doubles. RefundPriceWatcher, SubmitRefundClickListener and CloseRefundClickListener hold this
 * activity and work on those package-private fields.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.net.model.RefundDetail.RefundType;
import com.bravero.lqjs.ui.widget.RefundVoucherViewGroup;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;

public class ModifyrefundActivity extends BaseActivity {
	private YmTitleBar titleBar;
	TextView amountView;

	private LinearLayout explainContainer;
	private LinearLayout imageContainer;
	private LinearLayout voucherContainer;

	private TextView refundTypeView;
	private TextView reasonView;
	private TextView explainView;
	private RefundDetail refundDetail;

	private TextView hintView4;
	private TextView hintView1;
	private TextView hintView2;
	private TextView hintView3;
	EditText refundAmountInput;
	String refundId;
	TextView submitView;
	double refundSum;
	double paySum;
	String refundOrderId;
	private ArrayList<BaseImage> images = new ArrayList<BaseImage>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_detail);
		// The extra and its order must be present: getOrder() is dereferenced a few lines below.
		refundDetail = (RefundDetail) getIntent()
				.getSerializableExtra("mRefundDetail");
		voucherContainer = (LinearLayout) findViewById(R.id.ll_refund_vouchers_container);
		imageContainer = (LinearLayout) findViewById(R.id.ll_refund_images_container);
		explainContainer = (LinearLayout) findViewById(R.id.ll_refund_explain_container);
		refundAmountInput = (EditText) findViewById(R.id.et_refund_amount);
		reasonView = (TextView) findViewById(R.id.tv_refund_reason_content);
		titleBar = (YmTitleBar) findViewById(R.id.include_top_left);
		refundTypeView = (TextView) findViewById(R.id.tv_refund_type);
		explainView = (TextView) findViewById(R.id.tv_refund_explain_content);
		hintView4 = (TextView) findViewById(R.id.tv_refund_explain_hint);
		amountView = (TextView) findViewById(R.id.tv_input_max_prompt);
		titleBar.setBackgroundColor(Color.WHITE);
		amountView.setText("最大退款金额"
				+ refundDetail.getOrder().paySum);
		// paySum's text must parse as a double, for example "99.00" gives 99.0, or
		// NumberFormatException is thrown.
		paySum=Double.parseDouble(refundDetail.getOrder().paySum.toString());
		submitView = (TextView) findViewById(R.id.tv_application_submit);
		// setOnClickListener on the next line makes the view clickable again, so clicks still
		// reach SubmitRefundClickListener.
		submitView.setClickable(false);
		submitView.setOnClickListener(new SubmitRefundClickListener(this));
		refundAmountInput.setText(PriceUtils.formatPrice(refundDetail.getRefundSum()).toString());
		refundAmountInput.requestFocus();
		refundAmountInput.setFocusable(true);
		refundAmountInput.setFocusableInTouchMode(true);
		// refundSum is parsed back from the text formatPrice produced, so that text must be a
		// plain number.
		refundSum=Double.parseDouble(refundAmountInput.getText().toString());
		hintView1 = (TextView) findViewById(R.id.tv_refund_amount_hint);
		hintView2 = (TextView) findViewById(R.id.tv_refund_reason_hint);
		hintView3 = (TextView) findViewById(R.id.tv_refund_images_hint);
		explainView.setText(refundDetail.getRefundExplain());
		ForegroundColorSpan colorTitle = new ForegroundColorSpan(Color.GRAY);
		SpannableStringBuilder spaString1 = new SpannableStringBuilder(
				hintView1.getText().toString());
		SpannableStringBuilder spaString2 = new SpannableStringBuilder(
				hintView3.getText().toString());
		// Grays characters 4 to 7 of the first hint and 4 to 19 of the third; setSpan throws if a
		// hint text is shorter than the span end.
		spaString1.setSpan(colorTitle, 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		spaString2.setSpan(colorTitle, 4, 20,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintView1.setText(spaString1);
		hintView3.setText(spaString2);
		refundId = refundDetail.getId();
		reasonView.setText(refundDetail.getRefundReason());
		
		// Puts the cursor after the prefilled amount.
		refundAmountInput.setSelection(refundAmountInput.length());
		// The explanation block is shown only for a non-null, non-empty explanation; otherwise the
		// layout's visibility stays.
		if (refundDetail.getRefundExplain() != null
				&& !refundDetail.getRefundExplain().equals("")) {
			explainContainer.setVisibility(View.VISIBLE);
		}
		// Vouchers are added only when the list has at least one image.
		if (refundDetail.getImages() != null
				&& refundDetail.getImages().size() != 0) {
			picGroupView(refundDetail.getImages());
			imageContainer.setVisibility(View.VISIBLE);
		}
		titleBar.setLeftBtnListener(new CloseRefundClickListener(this));
		refundAmountInput.addTextChangedListener(new RefundPriceWatcher(this));
		// Other refund types leave the layout's default text.
		if (refundDetail.refundType == RefundType.REFUND_ONLY) {
			refundTypeView.setText("仅退款");
		} else if (refundDetail.refundType == RefundType.REFUND_WITH_GOODS) {
			refundTypeView.setText("退货退款");
		}
	}

	/**
	 * Each call appends another voucher group, as wide as the screen, to voucherContainer;
	 * RefundVoucherClickListener receives taps on its images.
	 */
	public void picGroupView(ArrayList<BaseImage> list) {
		RefundVoucherViewGroup voucherView = new RefundVoucherViewGroup(this,
				list, new RefundVoucherClickListener(this));
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DeviceInfoUtils.getScreenWidth(this),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		voucherView.setLayoutParams(params);
		voucherContainer.addView(voucherView);
	}
}
