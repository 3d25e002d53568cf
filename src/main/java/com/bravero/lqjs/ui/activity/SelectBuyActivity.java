/*
 * Lists shopping cart groups marked for purchase, and lets the user select items and check out.
 * onCreate injects views, then initViews sets up the adapter with pull gestures off and clears all
 * selections, and then the first 20 groups are requested. ShoppingCartGroupsCallback receives the
 * pages, and updateAdapter copies cartGroups into the adapter and calls refreshView. refreshView
 * recomputes the empty view, the select-all box, the selected count, the total and whether
 * checkout is enabled. Checkout sends only the items that are both selected and on sale.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.adapter.ShoppingCartAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

/**
 * 选择购买
 * 
 */

public class SelectBuyActivity extends BaseActivity implements OnClickListener {
	@From(R.id.selbuy_cart)
	PullToRefreshListView cartListView;

	@From(R.id.empty_view)
	private View emptyView;

	@From(R.id.selectbuy_select_all)
	private CheckBox selectAllCheckBox;

	@From(R.id.selbuy_checkout)
	private TextView checkoutButton;

	@From(R.id.selbuy_total_price)
	private TextView totalPriceText;

	@From(R.id.selbuy_titlebar)
	private YmTitleBar titleBar;

	private ShoppingCartAdapter cartAdapter;
	/**
	 * The loaded groups, pushed to the adapter by updateAdapter. Their count is also the offset
	 * for the next page.
	 */
	ArrayList<ShoppingCartGroup> cartGroups = new ArrayList<ShoppingCartGroup>();

	/**
	 * The cursor is an offset into the groups, and it goes to the callback so the result can tell
	 * a first page (0) from a later one. isRefresh only controls the progress indicator.
	 */
	private void loadCart(int cursor, int pageSize, boolean isRefresh) {
		if (isRefresh)
			showLoadingProgress();
		MyFavoriteApis.requestGetShoppingSelect(cursor, pageSize,
				new ShoppingCartGroupsCallback(this, cursor));
	}

	private void initViews() {
		titleBar.setBackgroundColor(Color.WHITE);
		cartAdapter = new ShoppingCartAdapter(this);
		// Pull gestures are off in this mode, even though bindListeners sets a refresh listener.
		cartListView.setMode(Mode.DISABLED);
		cartListView.setAdapter(cartAdapter);
		selectAllCheckBox.setOnClickListener(this);
		checkoutButton.setOnClickListener(this);
		// Clears any selection held by the adapter before data arrives.
		selectAll(false);
	}

	private void selectAll(boolean isSelected) {
		cartAdapter.selectAll(isSelected);
	}

	private void bindListeners() {
		titleBar.setLeftBtnListener(new SelectBuyFinishClickListener(this));
		cartListView.setOnRefreshListener(new SelectBuyRefreshListener(this));
	}

	private void checkout() {
		showLoadingProgress();
		CheckoutApis.checkoutShoppingSelectItems(getSelectedItems(),
				new CheckoutCallback(this));
	}

	/**
	 * An item must be selected and in the ON_SELL state. If a group holds one selected on-sale
	 * item, one selected item in another state and one unselected item, only the first is sent.
	 */
	private ArrayList<ShoppingCartItem> getSelectedItems() {
		ArrayList<ShoppingCartGroup> ShoppingGroups = cartAdapter.getData();
		ArrayList<ShoppingCartItem> selectedShoppingItems = new ArrayList<ShoppingCartItem>();
		for (ShoppingCartGroup shoppingCartGroup : ShoppingGroups) {
			for (ShoppingCartItem item : shoppingCartGroup.shoppingCartItems) {
				if (item.isSelected && item.product.productState == ProductState.ON_SELL)
					selectedShoppingItems.add(item);
			}
		}
		return selectedShoppingItems;
	}

	final void updateAdapter() {
		cartAdapter.setData(cartGroups);
		refreshView();
	}

	/**
	 * Builds a fresh inflated view with a fixed empty message each time it is called. It is
	 * separate from the injected emptyView field.
	 */
	final View createEmptyView() {
		View emptyView = LayoutInflater.from(this).inflate(
				R.layout.anycache_empty, null);
		TextView emptyTextView = (TextView) emptyView
				.findViewById(R.id.empty_description);
		emptyTextView.setText("选择购买为空");
		return emptyView;
	}

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, SelectBuyActivity.class));
	}

	@Override
	public void onClick(View view) {
		if (view == selectAllCheckBox) {
			// Every item follows the box's new checked state, then refreshView recomputes the
			// totals and the button.
			cartAdapter.selectAll(selectAllCheckBox.isChecked());
			refreshView();
		} else if (view == checkoutButton) {
			YmAnalysisUtils.customEventWithLable(SelectBuyActivity.this,
					"14", "结算按钮");
			checkout();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectbuy);

		Injector.inject(this);

		initViews();
		bindListeners();
		loadCart(0, 20, true);
	}

	public void onListPullDown(PullToRefreshBase<ListView> pullRefreshBase) {
		loadCart(0, 20, true);
	}

	public void onListPullUp(PullToRefreshBase<ListView> pullRefreshBase) {
		// The next page starts after the groups already held. With 20 groups loaded, the cursor is
		// 20.
		loadCart(cartGroups.size(), 20, false);
	}

	public void refreshView() {
		// The empty view shows only when the adapter holds zero groups.
		emptyView.setVisibility(cartAdapter.getData().size() > 0 ? View.GONE : View.VISIBLE);
		cartAdapter.notifyDataSetChanged();
		// Re-syncs the box with the adapter, so selecting every item one by one also checks it.
		selectAllCheckBox.setChecked(cartAdapter.isAllSelected());
		double allSum = cartAdapter.getAllSam();
		int selectCount = cartAdapter.getSelectNum();
		// The "#" placeholder in the string takes the selected count, and the "*" below takes the
		// formatted total. Three selected items put 3 in place of "#".
		String checkoutText = this.getString(R.string.select_buy_checkout_count).replace("#",
				selectCount + "");
		this.checkoutButton.setText(checkoutText);
		String price = this.getString(R.string.cart_select_finish_total_price).replace("*",
				"" + PriceUtils.formatPrice(allSum));
		this.totalPriceText.setText(price);
		// Checkout is enabled only for a nonzero count, and the background drawable then follows
		// the enabled state.
		this.checkoutButton.setEnabled(selectCount != 0);

		if (this.checkoutButton.isEnabled()) {
			this.checkoutButton.setBackgroundResource(R.drawable.bg_btn_detailbuy);
		} else {
			this.checkoutButton.setBackgroundResource(R.drawable.bg_btn_detailbuy_disabled);
		}
	}

	public void scrollBottom() {
		// Jumps to the last row of the list view, counting every row it has.
		cartListView.getRefreshableView().setSelection(cartListView.getRefreshableView().getCount() - 1);
	}

}
