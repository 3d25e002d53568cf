/*
 * Lists favorite products two per row, with products on sale first and all other products gathered
 * into one final row. setData stores the page index and calls rebuildRows, then refreshes the
 * list. rebuildRows splits the goods by productState into valid and invalid lists and pairs each
 * list into ProductTwoColumn rows. getCount, getItemViewType and getView all rely on this layout.
 * Positions below validRows.size() are pair rows of type 0, and one extra position of type 1
 * stands for every invalid product.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesAdapter extends BaseAdapter {

    Context context;
    private int pageIndex;
    /**
     * Rows of two products built by rebuildRows; all four lists are cleared and refilled on each
     * call.
     */
    ArrayList<ProductTwoColumn> validRows = new ArrayList<ProductTwoColumn>();
    ArrayList<ProductTwoColumn> invalidRows = new ArrayList<ProductTwoColumn>();
    ArrayList<BaseProduct> invalidGoods = new ArrayList<BaseProduct>();

    private ArrayList<BaseProduct> validGoods = new ArrayList<BaseProduct>();

    public MyFavoritesAdapter(Context context) {
        this.context = context;
    }

    private void rebuildRows(List<BaseProduct> goods) {
        validGoods.clear();
        validRows.clear();
        invalidGoods.clear();
        invalidRows.clear();

        for (BaseProduct product : goods) {
            // Every product is tagged with this page name before it is sorted into a list.
            product.usePage = "favoritePage";
            // Only ON_SELL counts as valid; any other state sends the product to invalidGoods.
            if (product.productState == BaseProduct.ProductState.ON_SELL) {
                validGoods.add(product);
            } else {
                invalidGoods.add(product);
            }
        }

        ProductTwoColumn productTwoData = null;
        int index = 0;
        for (final BaseProduct product : validGoods) {
            if (index == 0) {
                productTwoData = new ProductTwoColumn();
                // index is 0 here, so this slot is written again just below with the same product;
                // a new row starts at every even position.
                productTwoData.products[index] = product;
                validRows.add(productTwoData);
            }
            productTwoData.products[index++] = product;
            if (index >= 2) {
                index = 0;
            }
        }

        // The same pairing runs for the rest, starting again at 0, so invalid products never share
        // a row with valid ones. Three valid and three invalid products give two valid rows and
        // two invalid rows.
        int invalidIndex = 0;
        for (final BaseProduct invalidProduct : invalidGoods) {
            if (invalidIndex == 0) {
                productTwoData = new ProductTwoColumn();
                productTwoData.products[invalidIndex] = invalidProduct;
                invalidRows.add(productTwoData);
            }
            productTwoData.products[invalidIndex++] = invalidProduct;
            if (invalidIndex >= 2) {
                invalidIndex = 0;
            }
        }
    }

    /**
     * Invalid rows do not get a position each; they all share one extra item. Three valid products
     * plus any invalid ones give two pair rows plus one, so the count is 3.
     */
    @Override
    public int getCount() {
        int count = validRows.size();
        if (invalidRows.size() > 0) {
            count++;
        }
        return count;
    }

    public ArrayList<BaseProduct> getInvalidFavoriteGoods() {
        return invalidGoods;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position < validRows.size() ? 0 : 1;
    }

    public ArrayList<BaseProduct> getValidFavoriteGoods() {
        return validGoods;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == 0) {
                convertView = new TwoColumnProductView(context);
                // The view is its own tag, so the bind step below reads it back the same way for
                // new and recycled views.
                convertView.setTag(convertView);
            } else {
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.adapter_my_favorites_last_row, null);
                FavoritesProductsHolder viewHolder = new FavoritesProductsHolder(
                        this);
                viewHolder.initViews(convertView);
                convertView.setTag(viewHolder);
            }
        }
        if (type == 0) {
            ProductTwoColumn products = validRows.get(position);
            TwoColumnProductView productView = (TwoColumnProductView) convertView
                    .getTag();
            // A first bind that throws is logged and tried once more.
            try {
                productView.bindData(products);
            } catch (Exception e) {
                e.printStackTrace();
                productView.bindData(products);
            }
        } else {
            FavoritesProductsHolder viewHolder = (FavoritesProductsHolder) convertView
                    .getTag();
            // The single last row is bound from the adapter's state rather than from a row object.
            viewHolder.bindProducts();
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setData(List<BaseProduct> goods, int pageIndex) {
        this.pageIndex = pageIndex;
        rebuildRows(goods);
        notifyDataSetChanged();
    }
}
