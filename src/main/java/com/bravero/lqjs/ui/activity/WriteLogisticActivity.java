/*
 * Collects a logistics company and tracking number and submits them for either an order shipment
 * or an after-sale return. startActivity passes an Order, and startActivityResult passes a
 * RefundDetail. onCreate reads both extras, injects views, wires listeners, and loads addresses
 * for the order case only. The company comes back from LogisticCompanyListActivity and the address
 * from the address manager through onActivityResult. Submission goes to RefundApis when a refund
 * is present, otherwise to OrderApis.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.net.model.LogisticCompany;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

/**
 * 填写物流信息界面
 */
public class WriteLogisticActivity extends BaseActivity implements
		View.OnClickListener {

	@From(R.id.ym_titlebar)
	private YmTitleBar titleBar;
	@From(R.id.ym_write_logistic_submit)
	private Button submitButton;
	@From(R.id.ym_write_logistic_tracking_number_edit)
	private EditText trackingNumberEdit;
	@From(R.id.ym_write_logistic_arrow)
	private ImageView logisticCompanyArrow;
	@From(R.id.ym_write_logistic_blank_area)
	private View blankArea;
	@From(R.id.ym_order_section_top)
	private View orderSectionTop;
	@From(R.id.ym_order_section_bottom)
	private View orderSectionBottom;
	/** 自定义物流公司 */
	@From(R.id.ym_write_logistic_custom_company_edit)
	private EditText customCompanyEdit;
	/** 选择收货地址View  */
	@From(R.id.ym_order_address_view)
	private View selectAddressView;
	/** 收货地址信息 */
	@From(R.id.ym_order_address_info_layout)
	private View addressInfoLayout;
	/** 无收货地址提示文本  */
	@From(R.id.ym_add_address_hint)
	private TextView addAddressHint;
	/** 收货人名称  */
	@From(R.id.ym_order_address_name)
	private TextView receiverNameText;
	/** 收货人电话 */
	@From(R.id.ym_order_address_phone)
	private TextView receiverPhoneText;
	/** 收货人详细地址  */
	@From(R.id.ym_order_address)
	private TextView receiverAddressText;
	/** 选择物流公司文本 */
	@From(R.id.ym_write_logistic_company_txt)
	private TextView logisticCompanyText;
	/** 选择物流公司Layout  */
	@From(R.id.ym_logistic_company_select_layout)
	private RelativeLayout companySelectLayout;
	/** 自定义物流 */
	@From(R.id.ym_write_logistic_custom_company_layout)
	private View customCompanyLayout;

	/** 收货地址列表  */
	ArrayList<YMCtoCAddress> addresses;
	/** 订单详情 */
	Order order;
	/** 售后详情 */
	private RefundDetail refundDetail;
	/** 选择地址信息  */
	private YMCtoCAddress selectedAddress;
	
	/** 更新收货地址信息  */
	void setAddress(YMCtoCAddress address){
		// The address is stored even when null; submitLogistics then blocks an order shipment
		// until one is chosen.
		this.selectedAddress = address;
		if (address != null) {
			addAddressHint.setVisibility(View.GONE);
			addressInfoLayout.setVisibility(View.VISIBLE);

			receiverNameText.setText(address.getName());
			receiverPhoneText.setText(address.getPhoneNumber());
			receiverAddressText.setText(address.getIntactAddress());
		} else {
			addAddressHint.setVisibility(View.VISIBLE);
			addressInfoLayout.setVisibility(View.GONE);
		}
	}

	private void initViews() {

		// Without an order (the refund flow), the order and address sections are hidden.
		if (order == null) {
			orderSectionTop.setVisibility(View.GONE);
			orderSectionBottom.setVisibility(View.GONE);
		} else {
			orderSectionTop.setVisibility(View.VISIBLE);
			orderSectionBottom.setVisibility(View.VISIBLE);
		}
		titleBar.setLeftBtnListener(new WriteLogisticCloseListener(this));
		titleBar.setBackgroundColor(getResources().getColor(
				R.color.ym_def_white));

		selectAddressView.setOnClickListener(this);
		logisticCompanyArrow.setOnClickListener(this);
		companySelectLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		blankArea.setOnClickListener(this);
		// Each edit field gets its own TrackingNumberWatcher instance bound to this activity.
		trackingNumberEdit.addTextChangedListener(new TrackingNumberWatcher(this));// 输入框文字改变事件监听
		customCompanyEdit.addTextChangedListener(new TrackingNumberWatcher(this));
	}

	private void requestAddresses() {
		// Only the order flow fetches addresses; in the refund flow, addresses stays null.
		if (order != null) {
			showLoadingProgress();
			AddressApis.requestAddresses(new AddressesCallback(this));
		}
	}

	/** 获取默认收货地址 */
	final YMCtoCAddress getDefaultAddress() {
		// A null or empty list gives null; otherwise the first address with isDefault wins, and
		// none gives null.
		if (this.addresses == null || this.addresses.isEmpty()) {
			return null;
		}
		for (YMCtoCAddress address : addresses) {
			if (address.isDefault) {
				return address;
			}
		}
		return null;
	}

	/** 根据输入内容更新提交按钮  */
	final void updateSubmitButton() {
		// Enabled state and colors follow isFormValid, which ignores the address; that check
		// happens only at submit.
		if (isFormValid()) {
			this.submitButton.setTextColor(getResources().getColor(
					R.color.ym_def_white));
			this.submitButton.setEnabled(true);
			this.submitButton.setBackgroundColor(getResources().getColor(
					R.color.ym_common_btn_red_bg));
		} else {
			this.submitButton.setTextColor(getResources().getColor(
					R.color.ym_def_white_breezy));
			this.submitButton.setEnabled(false);
			this.submitButton.setBackgroundColor(getResources().getColor(
					R.color.ym_def_gray_semitransparent));
		}
	}

	private boolean isFormValid() {
		String company = logisticCompanyText.getText().toString();
		// When the custom company field is visible, its typed text replaces the selected label, so
		// an empty custom name fails validation.
		if (customCompanyLayout.getVisibility() == View.VISIBLE){
			company = customCompanyEdit.getText().toString();
		}
		String trackingNo = trackingNumberEdit.getText().toString();
		return !(TextUtils.isEmpty(company) || TextUtils.isEmpty(trackingNo));
	}

	/** 提交物流信息给服务器   */
	private void submitLogistics() {
		String company = this.logisticCompanyText.getText().toString();
		if (customCompanyLayout.getVisibility() == View.VISIBLE){
			company = customCompanyEdit.getText().toString();
		}
		String trackingNo = trackingNumberEdit.getText().toString();
		// Checks run in the order company, tracking number, address; the address check applies
		// only when an order exists.
		if (TextUtils.isEmpty(company)) {
			showToast(R.string.ym_write_logistic_error_no_company);
		} else if (TextUtils.isEmpty(trackingNo)) {
			showToast(R.string.ym_write_logistic_error_no_tracking_number);
		} else if (order != null && selectedAddress == null) {
			showToast(R.string.ym_write_logistic_error_no_address);
		} else {
			showLoadingProgress();
			// A refund takes priority if both extras are present.
			if(refundDetail != null){//售后
				RefundApis.sendRefundGoods(refundDetail.id,company, trackingNo,  new LogisticSubmitCallback(this));
			}else if (order != null) {//发货
				OrderApis.sendGoods(order.getId(), company, trackingNo, selectedAddress,new LogisticOrderCallback(this));
			}
		}
	}

	/** 打开物流公司选择界面   */
	private void openLogisticCompanyList() {
		Intent intent = new Intent(this, LogisticCompanyListActivity.class);
		String name = logisticCompanyText.getText().toString();
		// The currently displayed company name is passed under selectLogisticCompanyName.
		intent.putExtra("selectLogisticCompanyName", name);
		startActivityForResult(intent,	SysConstant.REQUEST_LOGISTIC_COMPANY);
	}

	/** 启动物流录入界面 */
	public static void startActivity(Context context, Order order) {
		Intent intent = new Intent(context, WriteLogisticActivity.class);
		intent.putExtra("order", order);
		context.startActivity(intent);
	}
	
	/** 启动物流录入界面（售后） */
	public static void startActivityResult(Activity context,RefundDetail refundDetail,int REQUEST_CODE) {
		Intent intent = new Intent(context, WriteLogisticActivity.class);
		intent.putExtra("refundDetail", refundDetail);
		context.startActivityForResult(intent, REQUEST_CODE);
	}

	@Override
	public void finish() {
		// RESULT_OK is set on every finish, including closing without submitting.
		setResult(Activity.RESULT_OK);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled; data and its extra are then read without null
		// checks.
		if (resultCode == Activity.RESULT_OK) {
			// 选择物流公司返回
			if (requestCode == SysConstant.REQUEST_LOGISTIC_COMPANY) {
				LogisticCompany company = (LogisticCompany) data.getSerializableExtra("company");
				//设置自定义物流
				if(getString(R.string.ym_write_logistic_custom).equals(company.companyName)){
					customCompanyLayout.setVisibility(View.VISIBLE);
					this.customCompanyEdit.requestFocus();
				}else{
					customCompanyLayout.setVisibility(View.GONE);
				}
				//设置物流公司名称
				this.logisticCompanyText.setText(company.companyName);
				// Company changes affect validity, so the button is refreshed here; an address
				// change needs no refresh.
				updateSubmitButton();
			} 
			// 选择收货地址返回
			else if (requestCode == SysConstant.REQUEST_CODE_ADDRESS_MANAGER) {
				// A null address extra resets the form to the no-address hint.
				setAddress((YMCtoCAddress)data.getSerializableExtra("address"));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (v == logisticCompanyArrow || v == companySelectLayout) {
			openLogisticCompanyList();
		} else if (v == submitButton) {
			submitLogistics();
		} else if (v == blankArea) {
			hideKeyboard(trackingNumberEdit.getWindowToken());
		}
		else if (v.getId() == R.id.ym_order_address_view){
			UiNavigation.startAddressesActivity(this, null, SysConstant.REQUEST_CODE_ADDRESS_MANAGER, "WriteLogisticActivity");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ym_write_logistic_layout);
		// getExtras() must be non-null, since each launcher puts exactly one extra and the other
		// key reads as null.
		order = (Order) getIntent().getExtras().getSerializable("order");
		refundDetail = (RefundDetail) getIntent().getExtras().getSerializable("refundDetail");
		// Injection must follow setContentView so the annotated view ids resolve.
		Injector.inject(this);
		
		// Listeners are wired before addresses are requested, and order must already be read,
		// since both steps branch on it.
		initViews();
		requestAddresses();
	}
}
