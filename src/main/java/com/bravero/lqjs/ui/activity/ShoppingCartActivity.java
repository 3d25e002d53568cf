/*
 * Shows the user's cart grouped by seller and lets them select items to check out or, in edit
 * mode, change counts and delete items. onCreate injects the views, attaches a ShoppingCartAdapter
 * and starts the load; each API call is handed a callback that holds this activity. refreshView
 * redraws the title bar, select-all box, price and checkout button from the adapter's current
 * data. Entering edit mode stores a deep copy of the groups in editSnapshot, and leaving it sends
 * item counts only if isCartModified finds a difference against that copy.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.ShoppingCartApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.adapter.ShoppingCartAdapter;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.GsonManager;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the seller groups shown in the list; every selection, count and price read in this
     * class goes through it.
     */
    ShoppingCartAdapter adapter;
    @From(R.id.edit_tv)
    PullToRefreshListView listView;
    @From(R.id.title_bar)
    private YmTitleBar titleBar;
    /**
     * True while the cart is being edited; it decides what refreshView draws and whether the
     * checkout button deletes or checks out.
     */
    boolean editMode = false;

    @From(R.id.shopping_cart_empty_layout)
    private View emptyView;

    @From(R.id.select_all_cb)
    private CheckBox selectAllBox;

    @From(R.id.checkout_tv)
    private TextView checkoutButton;

    @From(R.id.selected_price_tv)
    private TextView totalPriceView;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void refreshView() {
        emptyView.setVisibility((adapter.getData().size() > 0) ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        selectAllBox.setChecked(adapter.isAllSelected());
        double selectSAM = adapter.getAllSam();
        int selectNum = adapter.getSelectNum();
        if (editMode) {
            titleBar.setRightDrawable(0);
            titleBar.setRightText(R.string.done_now);
            titleBar.setRightMargins(0f, 0f, 10f, 0f);
            String formatCheckOutString = getString(R.string.shooping_cart_contians_sph).replace("#", String.valueOf(selectNum));
            checkoutButton.setText(formatCheckOutString);
            // The button is enabled and painted red only while at least one item is selected; with
            // zero selected it turns grey and ignores taps.
            checkoutButton.setEnabled(selectNum != 0);
            if (checkoutButton.isEnabled()) {
                checkoutButton.setBackgroundResource(R.drawable.icon_btn_checkout_red_longth_bg);
            } else {
                checkoutButton.setBackgroundResource(R.drawable.btn_checkout_grey_bg);
            }
        } else {
            if (adapter.getData().size() > 0) {
                titleBar.setRightDrawable(R.drawable.jewel_title_edit);
            } else {
                titleBar.setRightDrawable(0);
            }

            titleBar.setRightText("");
            titleBar.setRightMargins(0f, 0f, 0f, 0f);
            String formatNYuanString = getString(R.string.cart_selected).replace("*", String.valueOf(PriceUtils.formatPrice(selectSAM)));
            String formatCheckOutString = getString(R.string.cart_checkout).replace("#", String.valueOf(selectNum));
            checkoutButton.setText(formatCheckOutString);
            totalPriceView.setText(formatNYuanString);

            checkoutButton.setEnabled(selectNum != 0);
            if (checkoutButton.isEnabled()) {
                checkoutButton.setBackgroundResource(R.drawable.icon_btn_checkout_red_longth_bg);
            } else {
                checkoutButton.setBackgroundResource(R.drawable.btn_checkout_grey_bg);
            }
        }
    }

    @SuppressWarnings("unchecked")
    final void setEditMode(boolean mode) {
        editMode = mode;
        adapter.setEditMode(editMode);
        // Either branch passes false, so every selection is cleared both when entering and when
        // leaving edit mode.
        if (editMode) {
            adapter.selectAll(!editMode);
        } else {
            adapter.selectAll(editMode);
        }
        // On entry the data is serialised and parsed back with Gson, so editSnapshot gets its own
        // group and item objects; count edits made in the adapter afterwards do not reach the
        // copy, which is what lets isCartModified see them.
        if (mode) {
            Gson gson = GsonManager.getGson();
            String data = gson.toJson(adapter.getData());
            editSnapshot = gson.fromJson(data, new ShoppingCartGroupsTypeToken(this).getType());
        } else {
            // On exit counts are sent only if they differ from the snapshot, so leaving edit mode
            // without changes makes no request.
            if (isCartModified()) {
                submitModifiedItems();
            }
        }
        refreshView();
    }

    final View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null);
        TextView textView = (TextView) emptyView.findViewById(R.id.empty_tv);
        textView.setText("购物车为空");
        return emptyView;
    }

    /**
     * Shows the progress indicator before the request; the reply goes to
     * ShoppingCartLoadGroupsCallback, which holds this activity.
     */
    private void loadShoppingCartItems() {
        showLoadingProgress();
        ShoppingCartApis.getShoppingCartItems(new ShoppingCartLoadGroupsCallback(this));
    }

    private ArrayList<ShoppingCartGroup> editSnapshot;

    /**
     * Returns false when no snapshot was taken. Otherwise it reports a change when a group with
     * the same seller id has a different number of items, or when an item id also found in the
     * snapshot has a different count; for example, snapshot item 7 with count 2 against current
     * item 7 with count 3 returns true.
     */
    private boolean isCartModified() {
        if (editSnapshot == null) {
            return false;
        }

        ArrayList<ShoppingCartGroup> data = adapter.getData();
        // When the number of groups differs, this returns true and no comparison is made.
        if (data.size() != editSnapshot.size()) {
            return true;
        }

        for (ShoppingCartGroup shoppingCartGroup : data) {
            for (ShoppingCartItem item : shoppingCartGroup.shoppingCartItems) {
                for (ShoppingCartGroup snapshotGroup : editSnapshot) {
                    if (shoppingCartGroup.seller.id.equals(snapshotGroup.seller.id)
                            && shoppingCartGroup.shoppingCartItems.size() != snapshotGroup.shoppingCartItems.size()) {
                        return true;
                    }

                    for (ShoppingCartItem snapshotItem : snapshotGroup.shoppingCartItems) {
                        if (item.id.equals(snapshotItem.id)) {
                            if (item.count != snapshotItem.count) {
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sends the id and count of every on-sale item in the cart, not only the changed ones; see
     * getModifiableItems.
     */
    private void submitModifiedItems() {
        showLoadingProgress();
        ArrayList<ShoppingCartItem> items = getModifiableItems();
        ShoppingCartApis.modifyShoppingCartItems(items, new ShoppingCartActionCallback(this));
    }

    /**
     * Sends only the ids of individually selected items; the reply goes to
     * ShoppingCartRefreshCallback.
     */
    private void removeSelectedItems() {
        showLoadingProgress();
        ArrayList<ShoppingCartItem> idList = getSelectedItemIds();
        ShoppingCartApis.removeShoppingCartItems(idList, new ShoppingCartRefreshCallback(this));
    }

    /**
     * Checks out the selected on-sale items; the reply goes to ShoppingCartCheckoutCallback.
     */
    private void checkoutSelectedItems() {
        showLoadingProgress();
        ArrayList<ShoppingCartItem> items = getCheckoutItems();
        CheckoutApis.checkoutShoppingCartItems(items, new ShoppingCartCheckoutCallback(this));
    }

    /**
     * Removes the selected items, and the unavailable items of selected groups, from the list;
     * groups left empty are removed too.
     */
    final void removeSelectedItemsFromList() {
        // The outer list is a new copy, but the groups in it are the adapter's own objects, so
        // removing items below changes those groups in place.
        ArrayList<ShoppingCartGroup> cartGroups = new ArrayList<ShoppingCartGroup>();
        cartGroups.addAll(adapter.getData());

        ArrayList<ShoppingCartGroup> removeGroups = new ArrayList<ShoppingCartGroup>();
        for (ShoppingCartGroup group : cartGroups) {
            List<ShoppingCartItem> removeItems = new ArrayList<ShoppingCartItem>();
            for (ShoppingCartItem item : group.shoppingCartItems) {
                // An item is removed when it is selected itself, or when its whole group is
                // selected and the item is not in the OK state or its product is not on sale.
                if (item.isSelected || (group.isSelected
                        && (!item.getState().equals(ShoppingCartItem.ShoppingCartItemState.OK) || !item.product.productState
                        .equals(BaseProduct.ProductState.ON_SELL)))) {
                    removeItems.add(item);
                }
            }
            group.shoppingCartItems.removeAll(removeItems);
            // Emptied groups are collected here and removed after the loop, so cartGroups is not
            // changed while it is being iterated.
            if (group.shoppingCartItems == null || group.shoppingCartItems.size() == 0) {
                removeGroups.add(group);
            }
        }

        cartGroups.removeAll(removeGroups);

        adapter.setData(cartGroups);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility((adapter.getData().size() > 0) ? View.GONE : View.VISIBLE);
        refreshView();
    }

    /**
     * Builds fresh ShoppingCartItem objects that carry only the id of each selected item, so the
     * removal request sends no other item fields.
     */
    private ArrayList<ShoppingCartItem> getSelectedItemIds() {
        ArrayList<ShoppingCartGroup> groups = adapter.getData();
        ArrayList<ShoppingCartItem> idList = new ArrayList<ShoppingCartItem>();

        for (ShoppingCartGroup group : groups) {
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (item.isSelected) {
                    ShoppingCartItem idOnlyItem = new ShoppingCartItem();
                    idList.add(idOnlyItem);
                    idOnlyItem.id = item.id;
                }
            }
        }

        return idList;
    }

    /**
     * Copies the id and count of every item whose product is ON_SELL, whether or not it is
     * selected or changed; items whose products are not on sale are left out.
     */
    private ArrayList<ShoppingCartItem> getModifiableItems() {
        ArrayList<ShoppingCartGroup> groups = adapter.getData();
        ArrayList<ShoppingCartItem> itemList = new ArrayList<ShoppingCartItem>();

        for (ShoppingCartGroup group : groups) {
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (item.product.productState == BaseProduct.ProductState.ON_SELL) {
                    ShoppingCartItem countItem = new ShoppingCartItem();
                    countItem.id = item.id;
                    countItem.count = item.count;
                    itemList.add(countItem);
                }
            }
        }

        return itemList;
    }

    /**
     * Returns the adapter's own item objects, not copies, for items that are selected and whose
     * product is ON_SELL.
     */
    private ArrayList<ShoppingCartItem> getCheckoutItems() {
        ArrayList<ShoppingCartGroup> groups = adapter.getData();
        ArrayList<ShoppingCartItem> itemList = new ArrayList<ShoppingCartItem>();

        for (ShoppingCartGroup group : groups) {
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (item.isSelected && item.product.productState == BaseProduct.ProductState.ON_SELL) {
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    /**
     * Starts the cart with no extras; all content is loaded from the server in onCreate.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The click has already toggled the box, so its new checked state is applied to every item
        // before redrawing.
        if (v == selectAllBox) {
            adapter.selectAll(selectAllBox.isChecked());
            refreshView();
        } else if (v == checkoutButton) {
            YmAnalysisUtils.customEventWithLable(this, "14", "结算按钮");
            // The same button deletes the selected items in edit mode and checks them out
            // otherwise.
            if (editMode) {
                removeSelectedItems();
            } else {
                checkoutSelectedItems();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        // Injection must follow setContentView, because the @From fields are looked up in the
        // inflated layout and the lines below use them.
        Injector.inject(this);

        titleBar.setBackgroundResource(R.color.topic_tag);
        titleBar.setLeftBtnListener(new ShoppingCartBackClickListener(this));
        titleBar.setRightBtnListener(new ShoppingCartSelectAllClickListener(this));
        // Pull-to-refresh is turned off; the list is filled only by the load at the end of
        // onCreate.
        listView.setMode(Mode.DISABLED);
        adapter = new ShoppingCartAdapter(this);
        listView.setAdapter(adapter);

        selectAllBox.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);

        loadShoppingCartItems();
    }

    public void scrollBottom() {
        // Selects the last row, at index count minus one, so the list shows its end.
        listView.getRefreshableView().setSelection(listView.getRefreshableView().getCount() - 1);
    }
}
