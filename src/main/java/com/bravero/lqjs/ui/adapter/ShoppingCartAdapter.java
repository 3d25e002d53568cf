/*
 * Backs the cart list for either the cart screen or the select-to-buy screen, with one row per
 * visible group. setData splits the incoming groups: allGroups keeps every group, visibleGroups
 * only groups with at least one on-sale item, and unavailableItems collects every item not on
 * sale. Rows are bound by ShoppingCartGroupHolder. The select-all helpers walk allGroups, while
 * the selected count and total read visibleGroups. editMode decides whether off-sale items take
 * part in selection.
 */
package com.bravero.lqjs.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.ShoppingCartGroup;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.activity.SelectBuyActivity;
import com.bravero.lqjs.ui.activity.UserProfileActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private ArrayList<ShoppingCartGroup> allGroups = new ArrayList<ShoppingCartGroup>();
    private ArrayList<ShoppingCartGroup> visibleGroups = new ArrayList<ShoppingCartGroup>();
    private ArrayList<ShoppingCartItem> unavailableItems = new ArrayList<ShoppingCartItem>();
    public FilterOptions options;
    android.app.Activity activity;
    public String key = "";
    public String labelWord = "";
    public String index = "";

    public String time = "";
    /**
     * Starts true. When it is true, selection covers every item; when false, it covers only
     * on-sale items.
     */
    boolean editMode = true;

    public ShoppingCartAdapter(SelectBuyActivity activity) {
        this.activity = activity;
    }

    public ShoppingCartAdapter(com.bravero.lqjs.ui.activity.ShoppingCartActivity activity) {
        this.activity = activity;
    }

    /** Refreshes the totals and buttons of the screen that shows this cart. */
    void refreshView() {
        // Any activity that is not a SelectBuyActivity is cast to the cart screen. The two
        // constructors accept only these two types.
        if (activity instanceof SelectBuyActivity) {
            ((SelectBuyActivity) activity).refreshView();
        } else {
            ((com.bravero.lqjs.ui.activity.ShoppingCartActivity) activity).refreshView();
        }
    }

    public int getCount() {
        // A group with no on-sale item never becomes a row.
        return visibleGroups.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // With a single view type, only a null convertView is inflated and given a holder. A
        // recycled view keeps its holder, which is rebound to the group below.
        if (convertView == null && viewType == 0) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.shopping_cart_group_item, null);
            ShoppingCartGroupHolder holder = new ShoppingCartGroupHolder(this);
            holder.injectViews(convertView);
            convertView.setTag(holder);
        }
        if (viewType == 0) {
            ShoppingCartGroup group = visibleGroups.get(position);
            ShoppingCartGroupHolder holder = (ShoppingCartGroupHolder) convertView.getTag();
            holder.bindGroup(group);
        }
        return convertView;
    }

    /**
     * In edit mode every item must be selected. Outside edit mode, an off-sale item met before any
     * on-sale item returns false at once. After an on-sale item has been counted, only an
     * unselected on-sale item returns false, so [on-sale selected, off-sale] gives true. An empty
     * cart gives true.
     */
    public boolean isAllSelected() {
        int onSaleNum = 0;
        int noSaleNum = 0;
        for (ShoppingCartGroup group : allGroups) {
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (isOnSale(item)) {
                    onSaleNum++;
                } else {
                    noSaleNum++;
                }
                if (!editMode) {
                    if (onSaleNum > 0) {
                        if (isOnSale(item) && !item.isSelected) return false;
                    } else if (onSaleNum == 0 && noSaleNum > 0) {
                        return false;
                    }
                } else {
                    if (!item.isSelected) return false;
                }
            }
        }
        return true;
    }

    /**
     * Off-sale items are skipped, so a group with nothing on sale counts as selected.
     */
    public boolean isShoppingCartGroupSelected(ShoppingCartGroup group) {
        for (ShoppingCartItem item : group.shoppingCartItems) {
            if (isOnSale(item)) {
                if (!item.isSelected) {
                    return false;
                }

            }
        }
        return true;
    }

    public void selectAll(boolean isSelected) {

        // Group flags are always set. Item flags are set for every item in edit mode and only for
        // on-sale items otherwise.
        for (ShoppingCartGroup group : allGroups) {
            group.isSelected = isSelected;
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (editMode) {
                    item.isSelected = isSelected;
                } else {
                    if (isOnSale(item)) {
                        item.isSelected = isSelected;
                    }
                }
            }
        }
    }

    /**
     * Sums quantities, not rows, so two selected on-sale items with counts 2 and 3 give 5. Reading
     * only visibleGroups changes nothing, because hidden groups hold no on-sale items.
     */
    public int getSelectNum() {
        int count = 0;
        for (ShoppingCartGroup group : visibleGroups) {

            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (isOnSale(item) && item.isSelected) {
                    count += item.count;
                }
            }
        }
        return count;
    }

    /**
     * Adds price times quantity for each selected on-sale item, so 2 × 9.9 plus 1 × 5.0 gives
     * 24.8, within double rounding.
     */
    public double getAllSam() {
        double sam = 0;
        for (ShoppingCartGroup group : visibleGroups) {

            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (isOnSale(item)) {
                    if (item.isSelected) {
                        sam += item.product.getPrice() * item.count;
                    }
                }

            }
        }
        return sam;
    }

    boolean isOnSale(ShoppingCartItem item) {
        return item.product.productState == BaseProduct.ProductState.ON_SELL;
    }

    void startProductDetail(Product product) {
        ProductDetailActivity.startActivity(activity, product.getId(), product.tracing);
    }

    void startUserProfile(String userId) {
        UserProfileActivity.startActivity(activity, userId);
    }

    /**
     * Clears all three lists first, so a null argument empties the cart, and the given groups are
     * copied into allGroups. Groups with nothing on sale stay in allGroups, and so still count in
     * selectAll and isAllSelected, but get no row.
     */
    public void setData(List<ShoppingCartGroup> datas) {
        allGroups.clear();
        unavailableItems.clear();
        visibleGroups.clear();
        if (datas != null) {
            allGroups.addAll(datas);
        }
        for (ShoppingCartGroup group : allGroups) {
            int onSaleNum = 0;
            for (ShoppingCartItem item : group.shoppingCartItems) {
                if (isOnSale(item)) {
                    onSaleNum++;
                } else {
                    unavailableItems.add(item);
                }
            }
            if (onSaleNum > 0) {
                visibleGroups.add(group);
            }
        }
    }


    /**
     * Only sets the flag. The selection helpers read it on their next call.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }

    /**
     * Returns the live list with hidden groups included. visibleGroups is rebuilt only by setData.
     */
    public ArrayList<ShoppingCartGroup> getData() {
        return allGroups;
    }

}
