/*
 * Backs a list that shows an optional label bar, an optional web page and then the products two
 * per row. Products arrive through setProducts, setGoodsToUsers or addData. The label and web
 * parts arrive through setLabelData, updateLabelData and setWebData. Each of these calls
 * rebuildItems, which regenerates items from the stored parts in a fixed order. getView creates or
 * reuses a view for each item type and passes the filter and sort settings held in the fields into
 * each TwoColumnProductView. Countdown rows format elapsed time against total time and stop the
 * timer and its task once no time remains.
 */
package com.bravero.lqjs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.GoodsToUser;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.ui.model.ProductTwoColumn;
import com.bravero.lqjs.ui.widget.EventWebView;
import com.bravero.lqjs.ui.widget.LabelGroupView;
import com.bravero.lqjs.ui.widget.TwoColumnProductView;
import com.bravero.ymsdk.utility.DateTimeUtils;

import java.util.ArrayList;
import java.util.Timer;

public class HotAdapter extends BaseAdapter {
    /**
     * Optional header items are kept apart from items so that rebuildItems can put them back at
     * the top after each change.
     */
    private AdapterItem labelItem;
    private AdapterItem webItem;
    AdapterItem countDownItem;
    /**
     * The timer and its task are released together by cancelTimers; either one may be null.
     */
    private CountdownTimerTask countDownTask;
    private Timer timer;
    /**
     * Holds the value view of the most recently bound countdown row.
     */
    TextView countDownView;

    Context context;
    /**
     * Created on the thread that constructs the adapter, so it posts to that thread's looper.
     */
    Handler handler = new Handler();
    private String brand = null;
    private String region = null;
    private FilterOptions filterOptions = null;
    private String source = null;
    private String tag = null;
    private String sortOrder = null;
    private String sortKey = null;
    /**
     * The source for the product rows: items is derived from it and is rebuilt, not edited,
     * whenever it changes.
     */
    private ArrayList<BaseProduct> products = new ArrayList<BaseProduct>();
    private ArrayList<AdapterItem> items = new ArrayList<AdapterItem>();
    private String categoryId = null;
    String countDownTip;

    public HotAdapter(final Context context) {
        this.context = context;
    }

    /**
     * These settings are handed to every TwoColumnProductView created in getView; sortKey is
     * applied again on each bind through setSort.
     */
    public HotAdapter(final Context context, final String source,
            final String sortOrder, final String brand, final String region,
            String sortKey, final FilterOptions options, String tag) {
        this.context = context;
        this.brand = brand;
        this.region = region;
        this.filterOptions = options;
        this.source = source;
        this.sortOrder = sortOrder;
        this.sortKey = sortKey;
        this.tag = tag;
    }

    /**
     * Order matters: the label bar comes first, then the web view, then the countdown row, then the
     * product pairs, so each header present shifts the product rows down by one. With a label, no
     * web data, no countdown and three
     * products, items holds the label, pair (0, 1) and pair (2, unset).
     */
    private void rebuildItems() {
        items.clear();
        if (labelItem != null) {
            items.add(labelItem);
        }
        if (webItem != null) {
            items.add(webItem);
        }
        if (countDownItem != null) {
            items.add(countDownItem);
        }
        ProductTwoColumn productTwoData = null;
        int index = 0;
        for (final BaseProduct product : products) {
            // index alternates between 0 and 1; at 0 a new pair is started and added, so an odd
            // count leaves the last pair with one product.
            if (index == 0) {
                productTwoData = new ProductTwoColumn();
                final AdapterItem productTwoItem = new AdapterItem(this,
                        ItemType.TYPE_PRODUCTS, productTwoData);
                items.add(productTwoItem);
            }
            productTwoData.products[index++] = product;
            if (index >= 2) {
                index = 0;
            }
        }
    }

    /**
     * Shows elapsed against total time through DateTimeUtils.formatPeriod. Once total minus
     * elapsed is zero or less, the timers are cancelled, so a countdown bound after its end stops
     * them on the first update.
     */
    final void updateCountDown(final TextView view, final long elapsedMillis,
            final long totalMillis) {
        view.setText(DateTimeUtils.formatPeriod(elapsedMillis, totalMillis));
        if (totalMillis - elapsedMillis <= 0) {
            cancelTimers();
        }
    }

    /**
     * Each field is cancelled and then nulled, so repeated calls do nothing more, and a null timer
     * or task is skipped.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (countDownTask != null) {
            countDownTask.cancel();
            countDownTask = null;
        }
    }

    /**
     * Appends to the product list, unlike setGoodsToUsers, which replaces it, and does not set a
     * seller on the goods. A null list throws in the loop.
     */
    public void addData(ArrayList<GoodsToUser> gtus) {
        for (final GoodsToUser gtu : gtus) {
            products.add(gtu.goods);
        }
        rebuildItems();
    }

    /**
     * Only the derived items are cleared; products and the header items stay, so the next
     * rebuildItems brings every row back.
     */
    public void clearData() {
        items.clear();
    }

    public String getCategoryId() {
        return categoryId;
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
        final AdapterItem item = items.get(position);
        return item.type.ordinal();
    }

    public AdapterItem getLabelData() {
        return labelItem;
    }

    /**
     * Returns the live list, so changes made through it show up after the next rebuildItems.
     */
    public ArrayList<BaseProduct> getProducts() {
        return products;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, final View convertView,
            final ViewGroup parent) {

        // convertView is reused only for the same view type, so each branch below can assume the
        // view was built for its type.
        final AdapterItem item = items.get(position);
        final ItemType itemType = item.type;
        View view = convertView;
        if (view == null) {
            if (itemType == ItemType.TYPE_LABEL_GROUP) {
                view = new LabelGroupView(context);
            } else if (itemType == ItemType.TYPE_PRODUCTS) {
                // The position is fixed when the view is created; a recycled product view keeps
                // the position it was built with.
                view = new TwoColumnProductView(context, source, brand, region,
                        categoryId, position, filterOptions, sortOrder, tag);
            } else if (itemType == ItemType.TYPE_COUNTDOWN) {
                view = LayoutInflater.from(context).inflate(
                        R.layout.adapter_hot_top_panel, null);
                final HotTitleHolder viewHolder = new HotTitleHolder(this);
                view.setTag(viewHolder);
                viewHolder.titleView = (TextView) view
                        .findViewById(R.id.hot_title);
                viewHolder.valueView = (TextView) view
                        .findViewById(R.id.hot_countdown);
            } else if (itemType == ItemType.TYPE_WEBVIEW) {
                view = new EventWebView(context);
                view.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        AbsListView.LayoutParams.WRAP_CONTENT));
            }
        }
        if (itemType == ItemType.TYPE_LABEL_GROUP) {
            final LabelGroupHolder labelHolder = (LabelGroupHolder) item.data;
            if (view instanceof LabelGroupView) {
                final LabelGroupView labelView = (LabelGroupView) view;
                labelView.setData(labelHolder.labels, labelHolder.selectedLabel);
                labelView.setonLabelClickListener(labelHolder.labelClickListener);
            }
        } else if (itemType == ItemType.TYPE_PRODUCTS) {
            // If setSort or the first bind throws, the trace is printed and bindData is tried once
            // more, so the row is still bound to its products when setting the sort fails.
            try {
                ((TwoColumnProductView) view).setSort(sortKey);
                final ProductTwoColumn products = (ProductTwoColumn) item.data;
                ((TwoColumnProductView) view).bindData(products);
            } catch (Exception e) {
                e.printStackTrace();
                final ProductTwoColumn products = (ProductTwoColumn) item.data;
                ((TwoColumnProductView) view).bindData(products);
            }
        } else if (itemType == ItemType.TYPE_COUNTDOWN) {
            // Each bind formats the countdown from the stored elapsed and total times and attaches
            // a new click listener to the value view.
            final CountdownState data = (CountdownState) item.data;
            final HotTitleHolder viewHolder = (HotTitleHolder) view.getTag();
            viewHolder.titleView.setText(data.label);
            countDownView = viewHolder.valueView;
            updateCountDown(countDownView, data.elapsedMillis, data.totalMillis);
            viewHolder.valueView.setOnClickListener(new HotTipClickListener(
                    this));
        } else if (itemType == ItemType.TYPE_WEBVIEW) {
            final EventWebView webView = (EventWebView) view;
            // loadUrl runs on every bind, including when a recycled web view is shown again.
            webView.loadUrl((String) item.data);
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return ItemType.values().length;
    }

    /**
     * Only stores the key; it reaches the product views on their next bind in getView.
     */
    public void refeshSort(final String sort) {
        sortKey = sort;
    }

    public void setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * A countdown item exists only for a non-empty label and a positive total; otherwise
     * countDownItem stays null. lastTickMillis records the wall-clock time at which the values
     * were taken.
     */
    public void setCountDown(String label, Long elapsedMillis, Long totalMillis) {
        countDownItem = null;
        if (!TextUtils.isEmpty(label) && totalMillis != null
                && totalMillis > 0) {
            CountdownState countDownData = new CountdownState(this);
            countDownData.label = label;
            countDownData.elapsedMillis = elapsedMillis;
            countDownData.totalMillis = totalMillis;
            countDownData.lastTickMillis = System.currentTimeMillis();
            countDownItem = new AdapterItem(this, ItemType.TYPE_COUNTDOWN,
                    countDownData);
        }
        rebuildItems();
    }

    public void setCountDownTip(String tip) {
        countDownTip = tip;
    }

    /**
     * Replaces the product list; when a GoodsToUser carries a user, that user is set as the seller
     * of its goods first. Null input leaves the list empty.
     */
    public void setGoodsToUsers(final ArrayList<GoodsToUser> goodsToUser) {
        this.products.clear();
        if (goodsToUser != null) {
            for (final GoodsToUser gtu : goodsToUser) {
                if (gtu.user != null) {
                    gtu.goods.setSeller(gtu.user);
                }
                this.products.add(gtu.goods);
            }
        }
        rebuildItems();
    }

    /**
     * A null or empty label list removes the label bar. Otherwise the labels, the selection and
     * the listener travel together in one LabelGroupHolder, which getView unpacks.
     */
    public void setLabelData(final ArrayList<Label> labels,
            final Label selectedLabel, final LabelGroupView.OnLabelClickListener clickListener) {
        labelItem = null;
        if (labels != null && labels.size() > 0) {
            final LabelGroupHolder labelGroupData = new LabelGroupHolder(this);
            labelGroupData.labels = labels;
            labelGroupData.labelClickListener = clickListener;
            labelGroupData.selectedLabel = selectedLabel;
            labelItem = new AdapterItem(this, ItemType.TYPE_LABEL_GROUP,
                    labelGroupData);
        }
        rebuildItems();
    }

    public void setOptions(final FilterOptions filterOptions) {
        this.filterOptions = filterOptions;
    }

    /**
     * The given list is stored rather than copied, so later changes by the caller reach the
     * adapter; null keeps the current list but still rebuilds.
     */
    public void setProducts(final ArrayList<BaseProduct> products) {
        if (products != null) {
            this.products = products;
        }
        rebuildItems();
    }

    /**
     * An empty or null URL removes the web row.
     */
    public void setWebData(final String web) {
        webItem = null;
        if (!TextUtils.isEmpty(web)) {
            webItem = new AdapterItem(this, ItemType.TYPE_WEBVIEW, web);
        }
        rebuildItems();
    }

    /**
     * Changes the selection inside the existing holder in place; without a label item, only the
     * rebuild happens.
     */
    public void updateLabelData(Label label) {
        if (labelItem != null) {
            final LabelGroupHolder labelGroupData = (LabelGroupHolder) labelItem.data;
            labelGroupData.selectedLabel = label;
        }
        rebuildItems();
    }
}
