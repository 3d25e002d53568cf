/*
 * Lists the user's addresses, lets the user pick, edit, delete or add one, and hands the picked
 * address back to the caller on finish. onCreate injects the annotated views, reads the intent
 * extras and wires the listeners. Each onResume reloads the list through requestAddresses.
 * updateSelection, refreshFooter and toggleModifyMode adjust the view when the list changes. The
 * chosen address is tracked by addressId, which a result from another screen can replace;
 * findSelectedAddress resolves it into an address object.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.adapter.AddressAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址
 */
public class AddressesActivity extends BaseActivity {
	@From(R.id.titlebar_my_address)
	private YmTitleBar titleBar;
	
	@From(R.id.lv_id_address)
	private PullToRefreshListView addressListView;
	@From(R.id.btn_address_add)
	private Button addButton;
	private View footerView;

	AddressesActivity self;
	/** 地址数组 */
    List<YMCtoCAddress> addresses = new ArrayList<YMCtoCAddress>();
    AddressAdapter adapter;
    AddressAdapter.DelAddressListener delAddressListener;
    AddressAdapter.SetAddressId setAddressListener;

    /** 删NList 修改模式 */
    boolean modifyMode;
    /** 是否从结果跳转 */
    private boolean resultFlag;
    /** 页面入口 */
	String fromPage;
	String addressId;
	/** 选中的地址*/
	YMCtoCAddress selectedAddress;

    /**
     * The listeners are built in the constructor so they already exist when initData passes them
     * to the adapter.
     */
    public AddressesActivity() {
		this.delAddressListener = new AddressDeleteListener(this);
		this.setAddressListener = new AddressSelectListener(this);
	}

	/**
     * 选定地址
     */
    void updateSelection(List<YMCtoCAddress> addresses) {
    	// Skipped when the screen was opened from the refund detail page. Otherwise the item whose
    	// id matches addressId is highlighted and scrolled to.
    	if (!fromPage.equals("refundDetail")){
    		if (addresses != null && addresses.size() != 0) {
                int i = 0;
                for (YMCtoCAddress address : addresses) {
                    if (address.id.equals(addressId)) {
                        adapter.setSelectId(i);
                        addressListView.getRefreshableView().setSelection(i);
                        break;
                    }
                    i++;
                }

                // 默认选中第一个
                if (i == addresses.size()) {
                    adapter.setSelectId(0);
                }
            }
    	}
    }

    /**
     * 添加地址时候加的脚布局
     *
     */
    @SuppressLint("InflateParams")
	private void initData() {
        resultFlag = getIntent().getBooleanExtra("result_flag", false);
        fromPage = getIntent().getStringExtra("fromPage");
        // Modify mode starts switched on when the screen was opened for a result.
        modifyMode = resultFlag;
        addressId = getIntent().getStringExtra("address_id");
        // fromPage must be present in the intent, because equals is called on it directly. Unknown
        // values get the personal addresses title.
        if (fromPage.equals("settingActivity")) {
            titleBar.setTitle(R.string.personal_addresses);
        } else if (fromPage.equals("orderDetail")) {
            titleBar.setTitle(R.string.apply_refund);
        } else if (fromPage.equals("refundDetail")) {
        	titleBar.setTitle(R.string.apply_refund);
        }else {
            titleBar.setTitle(R.string.personal_addresses);
        }
        titleBar.setBackgroundColor(Color.WHITE);

        adapter = new AddressAdapter(this, addresses, resultFlag, self, delAddressListener,
                setAddressListener, fromPage);
        // The footer is added before setAdapter and removed right after it, so that refreshFooter
        // can add it again later, even on list views that only accept footers added before an
        // adapter is set.
        footerView = LayoutInflater.from(this).inflate(R.layout.footer_address_list_item, null);
        addressListView.getRefreshableView().addFooterView(footerView);
        addressListView.setAdapter(adapter);
        addressListView.getRefreshableView().removeFooterView(footerView);

    }

	private void initListeners() {
		setLeftButtonListener();
		AddAddressClickListener listener = new AddAddressClickListener(this);
		footerView.findViewById(R.id.btn_address_add).setOnClickListener(listener);
		titleBar.setRightBtnListener(new AddressesClickListener(this));
		addButton.setOnClickListener(listener);
		addressListView.setOnItemClickListener(new AddressesItemClickListener(this));
	}

	/**
	 * Flips between the edit and save labels and the adapter's modify flag, but only when there
	 * are addresses. With an empty list the label is reset to edit and modifyMode keeps its value.
	 */
	final void toggleModifyMode() {
		if (addresses.size() > 0) {
			if (modifyMode) {
				titleBar.setRightText(R.string.edit);
				adapter.setModifyFlag(false);
				modifyMode = false;
			} else {
				titleBar.setRightText(R.string.save);
				adapter.setModifyFlag(true);
				modifyMode = true;
			}
		} else {
			titleBar.setRightText(R.string.edit);
		}
		adapter.notifyDataSetChanged();
	}

	final void requestAddresses() {
		// The loading indicator only shows while nothing is displayed yet, so later reloads keep
		// the current list visible.
		if (adapter.getCount() == 0) {
			showLoadingProgress();
		}
		AddressApis.requestAddresses(new AddressesLoadCallback(this));
	}

	final void refreshFooter() {
		// Setting modifyMode to true first makes toggleModifyMode switch it off when the list is
		// non-empty. With an empty list it stays true and only the label resets.
		modifyMode = true;
		toggleModifyMode();
		// Removing the footer first keeps it from being added twice. With six or more addresses
		// the footer gives way to the fixed add button; with fewer, for example 3, the footer sits
		// under the list and the fixed button is hidden.
		addressListView.getRefreshableView().removeFooterView(footerView);
        if (addresses.size() >= 6 && addresses.size() != 0) {
        	addressListView.getRefreshableView().removeFooterView(footerView);
            addButton.setVisibility(View.VISIBLE);
        } else {
            addressListView.getRefreshableView().addFooterView(footerView);
            addButton.setVisibility(View.INVISIBLE);
        }
	}

	/**
	 * Returns the address whose id matches addressId. When there is no id or no match it returns
	 * the first address, and when the list is empty it returns null.
	 */
	private YMCtoCAddress findSelectedAddress() {
		YMCtoCAddress address = null;
		if (addresses != null && !addresses.isEmpty()) {
			if (addressId != null) {
				for (YMCtoCAddress item : addresses) {
					if (item.id.equals(addressId)) {
						address = item;
						break;
					}
				}
				// 未找到时取第一个
				if (address == null) {
					address = addresses.get(0);
				}
			} else {
				address = addresses.get(0);
			}
		}
		return address;
	}

	private void setLeftButtonListener() {
		View leftBtn = titleBar.getLeftButton();
		if (null != leftBtn) {
			leftBtn.setOnClickListener(new AddressesBackListener(this));
		}
	}

	final void showDeleteDialog() {
		DialogUtils.showDialog(this, R.string.makesure_delete_address,
				R.string.delete_address_tip, R.string.ok, new AddressDialogClickListener(this),
				R.string.cancel, null);
	}

	final void deleteAddress() {
		showLoadingProgress();
		// selectedAddress must already be set, since its id is read without a check.
		AddressApis.removeAddress(selectedAddress.id, new AddressesRemoveCallback(this));
	}

	@Override
	public void finish() {
		// The resolved address goes back with RESULT_OK. With an empty list no result is set.
		YMCtoCAddress address = findSelectedAddress();
		if (null == address) {
			if (null != addresses && addresses.size() > 0) {
				address = addresses.get(0);
			}
		}
		if (address != null) {
			Intent i = getIntent();
			i.putExtra("address", address);
			setResult(RESULT_OK, i);
		}
		super.finish();
	}

	/**
	 * Puts the address on the intent like finish does but sets no result, so the caller receives
	 * the default canceled result.
	 */
	public void finishNoResult() {
		YMCtoCAddress address = findSelectedAddress();
		if (null == address) {
			if (null != addresses && addresses.size() > 0) {
				address = addresses.get(0);
			}
		}
		if (address != null) {
			getIntent().putExtra("address", address);
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			// A successful result for request 0 replaces addressId, possibly with null. Later
			// selection and finish then use the new id, or fall back to the first address when it
			// is null.
			if (resultCode == RESULT_OK) {
				String id = data.getStringExtra("address_id");
				if (id != null) {
					addressId = id;
				} else {
					addressId = null;
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_address_list);
		// Injection must run after setContentView and before initData, which uses the injected
		// title bar and list view.
		Injector.inject(this);
        initData();
		initListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
        // Reloading on every resume picks up addresses that were added or changed on other
        // screens.
        requestAddresses();
	}
}
