/*
 * Edits one address or creates a new one. onCreate reads an optional address from the intent: if
 * one is present, the screen is in edit mode and its fields are prefilled; otherwise a blank form
 * is shown. Clicking the action text calls handleClick, which validates the form into the address
 * object and sends it to updateAddress or addAddress. The region comes back from another screen
 * through onActivityResult. finish returns the address id to the caller when one is known.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.net.model.YMCtoCArea;

/**
 * 添加新地址
 */
public class AddressAddActivity extends BaseActivity {
	/** 是否从下结果跳转 */
	boolean fromResult;
	/** 是否修改地址*/
	boolean editMode = false;
	/** 为空时证明是新添加 */
	YMCtoCAddress address;

	EditText nameEditText;
	EditText phoneEditText;
	TextView regionText;
	EditText extraEditText;
	EditText detailEditText;
	EditText postcodeEditText;
	CheckBox defaultCheckBox;
	LinearLayout defaultLayout;
	TextView actionText;
	Button saveButton;
	Button deleteButton;

	/**
	 * Only the action text is handled. editMode, set in onCreate when an address came in the
	 * intent, picks update over add.
	 */
	void handleClick(View v) {
		switch (v.getId()) {
		case R.id.tv_address_add_right:
			//可以编辑
			if (editMode) {
				submitUpdate();
			} else {
				submitAddress();
			}
			break;
		}
	}

	/**
	 * 检验添加地址
	 * 
	 * @return false验证成功, true验证失败
	 */
	private boolean validateInput() {
		if (address == null) {
			address = new YMCtoCAddress();
		}
		// Fields are copied in before any check, so a failed validation still leaves the typed
		// values in address. Name, phone and detail are trimmed; the postcode is stored as typed
		// and never checked.
		address.name = nameEditText.getText().toString().trim();
		address.phoneNumber = phoneEditText.getText().toString().trim();
		address.postcode = postcodeEditText.getText().toString();
		address.address = detailEditText.getText().toString().trim();
		address.isDefault = defaultCheckBox.isChecked();
		if (TextUtils.isEmpty(address.name)) {
			showToast(R.string.input_consignee);
			return true;
		}
		// The name must be 2 to 20 characters after trimming; for example, a 1-character name
		// shows wrong_consignee.
		if (address.name.length() < 2 || address.name.length() > 20) {
			showToast(R.string.wrong_consignee);
			return true;
		}
		if (TextUtils.isEmpty(address.phoneNumber)) {
			showToast(R.string.address_phone_hint);
			return true;
		}
		// The phone must be exactly 11 characters. The empty case and the wrong-length case show
		// the same hint.
		if (address.phoneNumber.length() != 11) {
			showToast(R.string.address_phone_hint);
			return true;
		}
		if (TextUtils.isEmpty(address.address)) {
			showToast(R.string.input_detail);
			return true;
		}
		// The detail must be 5 to 60 characters. The region is checked only through its display
		// text, which onCreate or onActivityResult fills in.
		if (address.address.length() < 5 || address.address.length() > 60) {
			showToast(R.string.wrong_detail);
			return true;
		}
		if (TextUtils.isEmpty(regionText.getText().toString().trim())) {
			showToast(R.string.address_hint2);
			return true;
		}
		return false;
	}

	/**
	 * 提交添加到接口
	 */
	private void submitAddress() {
		if (validateInput() == false) {
			InputMethodManager imm = (InputMethodManager) getSystemService(BaseActivity.INPUT_METHOD_SERVICE);
			// Toggles the soft keyboard away before the request when an input method is active.
			if (imm.isActive()) {
				imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			}
			showLoadingProgress();
			AddressApis.addAddress(address, new AddressSaveCallback(this));
        }
    }

	private void submitUpdate() {
		if (validateInput() == false) {
			showLoadingProgress();
			AddressApis.updateAddress(address, new AddressUpdateSaveCallback(this));
		}
	}

	@Override
	public void finish() {
		// The id is returned only when the address has one, so a new address with no id leaves the
		// caller with the default result.
		if (address != null && address.id != null) {
			getIntent().putExtra("address_id", address.id);
			setResult(RESULT_OK, getIntent());
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// For request code 100 the result carries province, city and district areas. The
			// address object is created here if needed, so a region can be picked before any other
			// field is validated.
			case 100:
				if (address == null) {
					address = new YMCtoCAddress();
				}
				address.province = (YMCtoCArea) data.getSerializableExtra("province");
				address.city = (YMCtoCArea) data.getSerializableExtra("city");
				address.district = (YMCtoCArea) data.getSerializableExtra("district");
				regionText.setText(address.getProvinceCityDistrict());
				detailEditText.setFocusable(true);
				break;
			}
		}
	}

	/**
	 * 初始化页面显示
	 * 
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_address_add);
		address = (YMCtoCAddress) getIntent().getSerializableExtra("address");
		fromResult = getIntent().getBooleanExtra("result_flag", false);

		saveButton = (Button) findViewById(R.id.btn_address_save2);
		nameEditText = (EditText) findViewById(R.id.et_address_add_name);
		phoneEditText = (EditText) findViewById(R.id.et_address_add_phone);
		regionText = (TextView) findViewById(R.id.tv_address_add_region);
		extraEditText = (EditText) findViewById(R.id.address_city_area);
		detailEditText = (EditText) findViewById(R.id.et_address_add_detail);
		postcodeEditText = (EditText) findViewById(R.id.et_address_add_postcode);
		defaultCheckBox = (CheckBox) findViewById(R.id.cb_address_add);
		defaultLayout = (LinearLayout) findViewById(R.id.ll_address_default);
		deleteButton = (Button) findViewById(R.id.btn_address_save);
		actionText = (TextView) findViewById(R.id.tv_address_add_right);

		regionText.setOnClickListener(new AddressAddProvinceClickListener(this));
		actionText.setOnClickListener(new AddressAddClickListener(this));
		saveButton.setOnClickListener(new AddressAddBackListener(this));

		if (address != null) {
			editMode = true;
			TextView titleText = (TextView) findViewById(R.id.tv_address_title);
			titleText.setText(R.string.address_edit);
			nameEditText.setText(address.name);
			phoneEditText.setText(address.phoneNumber);
			regionText.setText(address.getProvinceCityDistrict());
			detailEditText.setText(address.address);
			postcodeEditText.setText(address.postcode);
			// The default checkbox row is hidden when the address is already the default one.
			defaultLayout.setVisibility(address.isDefault ? View.GONE
					: View.VISIBLE);
			actionText.setText(R.string.save);
			actionText.setTextColor(getResources().getColor(
					R.color.white));
		} else {
			// In add mode the delete button is hidden.
			deleteButton.setVisibility(View.GONE);
			actionText.setText(R.string.save);
			actionText.setTextColor(getResources().getColor(
					android.R.color.white));
			// Reapplies the left padding on both sides and removes the vertical padding.
			final int padding = actionText.getPaddingLeft();
			actionText.setPadding(padding, 0, padding, 0);
		}
	}
}
