/*
 * Feeds a ListView with a home product stream in which each row shows two products side by side,
 * with ad rows placed between them. setData turns one page of products into two-product rows
 * through convertProductsToHomeData. It then inserts ad rows at positions worked out from each
 * ad's order and the page index, and appends the result to items. clearData empties items and
 * refreshes the list. getView inflates or reuses a view for each row kind, using the enum ordinal
 * as the view type.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;
import com.bravero.lqjs.utility.ComparatorUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * One adapter row: type decides how data is cast in getView, as a ProductTwoColumn for product
     * rows and an AdPosition for ad rows.
     */
    public static class HomeDataItem {
        public HomeDataItem(final HomeAdapter adapter, final HomeItemType type,
                final Object data) {
            this.adapter = adapter;
            this.type = type;
            this.data = data;
        }

        final HomeAdapter adapter;
        HomeItemType type;
        Object data;
    }

    /**
     * getItemViewType returns the ordinal and getViewTypeCount returns the number of constants, so
     * any constant added here is a valid view type straight away.
     */
    public static enum HomeItemType {
        TYPE_PRODUCT, TYPE_AD_POSITION
    }

    /**
     * Only ad rows use this holder; product rows are TwoColumnProductView instances bound
     * directly.
     */
    public static class ViewHolder {
        AdPositionImageView image;
    }

    /**
     * All rows shown so far; setData appends each page, so pages accumulate until clearData.
     */
    private final List<HomeDataItem> items = new ArrayList<HomeDataItem>();

    private Context context = null;

    public HomeAdapter(final Context context) {
        this.context = context;
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 每两个商品组成一行两列的数据
     */
    public List<HomeDataItem> convertProductsToHomeData(
            final List<? extends BaseProduct> goods) {
        // Builds a fresh list and leaves the adapter's own items untouched. For five products the
        // loop yields three rows: products 0 and 1, products 2 and 3, and product 4 alone with its
        // second slot not set by this loop. Null or empty input gives an empty list.
        final List<HomeDataItem> items = new ArrayList<HomeDataItem>();
        if (goods != null && goods.isEmpty() == false) {
            ProductTwoColumn productTwoData = null;
            int index = 0;
            for (final BaseProduct product : goods) {
                // index cycles 0, 1, 0, 1: a new row is created each time it is back at 0, and the
                // same productTwoData then receives the next product.
                if (index == 0) {
                    productTwoData = new ProductTwoColumn();
                    final HomeDataItem productTwoItem = new HomeDataItem(this,
                            HomeItemType.TYPE_PRODUCT, productTwoData);
                    items.add(productTwoItem);
                }
                productTwoData.products[index++] = product;
                if (index >= 2) {
                    index = 0;
                }
            }
        }
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public int getItemViewType(final int position) {
        final HomeDataItem item = items.get(position);
        return item.type.ordinal();
    }

    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {
        final HomeDataItem item = items.get(position);
        final HomeItemType itemType = item.type;

        ViewHolder holder = null;
        View view = convertView;
        // Views are created only when the list has nothing to recycle; a recycled view comes from
        // the same view type, so for ad rows its tag is a ViewHolder.
        if (view == null) {
            if (itemType == HomeItemType.TYPE_AD_POSITION) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.adapter_home_ad_positon, null);
                holder = new ViewHolder();
                holder.image = (AdPositionImageView) view
                        .findViewById(R.id.adad_pic);
                view.setTag(holder);
            } else if (itemType == HomeItemType.TYPE_PRODUCT) {
                view = new TwoColumnProductView(context);
            }
        } else {
            if (itemType == HomeItemType.TYPE_AD_POSITION) {
                holder = (ViewHolder) view.getTag();
            }
        }

        if (itemType == HomeItemType.TYPE_AD_POSITION) {
            final AdPosition ad = (AdPosition) item.data;
            holder.image.setAdPosition(ad, DeviceInfoUtils.getScreenWidth(context));
            holder.image.setEventLabel("首页商品流");
        } else if (itemType == HomeItemType.TYPE_PRODUCT) {
            // The instanceof check keeps a product row from binding into a view of another class.
            if (view instanceof TwoColumnProductView) {
                final ProductTwoColumn product = (ProductTwoColumn) item.data;
                final TwoColumnProductView productView = (TwoColumnProductView) view;
                productView.bindData(product);
            }
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return HomeItemType.values().length;
    }

    /**
     * 重新组合列表数据，每两个商品一个type=TYPE_PRODUCT的HomeDataItem；再按广告位的顺序插入广告位数据，
     * 每个广告位数据也是一个type=TYPE_AD_POSITION的HomeDataItem
     */
    public List<HomeDataItem> insertAdPositions(
            final List<AdPosition> adpositions,
            List<Product> goods, int pageIndex) {
        // 同一行有两个商品，所以先把商品转换为每行两列的数据
        final List<HomeDataItem> items = convertProductsToHomeData(goods);
        // Ads are sorted first because each insertion shifts later rows down by one, so each ad's
        // row is counted in a list that already holds the ads placed before it.
        if (adpositions != null && adpositions.isEmpty() == false) {
            ComparatorUtils.sortAdPositions(adpositions);
            for (final AdPosition ap : adpositions) {
                int row;
                // On the first page the row is order/2 rounded up, so order 3 and order 4 both
                // give row 2. On later pages the page index is subtracted first and the result is
                // halved with integer division, so order 10 on page 2 gives row 4.
                if (pageIndex == 0) {
                    if (ap.getOrder() % 2 == 0) {
                        row = ap.getOrder() / 2;
                    } else {
                        row = ap.getOrder() / 2 + 1;
                    }
                } else {
                    row = (ap.getOrder() - pageIndex) / 2;
                }
                // The row is compared with the number of products and with the number of rows; an
                // ad whose row is past either bound is not inserted.
                if (goods != null && row < goods.size() && row <= items.size()) {
                    items.add(row, new HomeDataItem(this, HomeItemType.TYPE_AD_POSITION, ap));
                }
            }
        }
        return items;
    }

    public void setData(final List<AdPosition> adpositions,
            final List<Product> goods, int pageIndex) {
        // 处理完一页的数据并插入广告后，把得到的数据集添加到 adapter 的数据里面去
        List<HomeDataItem> products = insertAdPositions(adpositions, goods,
                pageIndex);
        // The processed page is appended behind the rows of earlier pages, without clearing them.
        items.addAll(products);
    }
}
