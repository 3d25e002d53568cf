/*
 * Shows an order passed in the intent so the seller can edit each item's price, and submits the
 * order through OrderApis.modifyOrderPrice. onCreate runs initViews, bindOrderInfo, bindProducts
 * and bindListeners in that order. initViews loads the Order from the intent, and each later step
 * reads that shared field without a null check. Each product row gets an editable price field
 * wired to a filter, a text watcher and a click listener. The price total is recomputed from the
 * cart items whenever bindProducts or updateTotal runs.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.YmDialog;
import com.bravero.ymsdk.widget.image.WebImageView;

public class OrderModifyPriceActivity extends BaseActivity {

    private TextView tvBuyerName;
    private ImageView imgBuyerAvatar;
    private TextView tvCreateTime;
    private LinearLayout layoutProducts;
    private TextView tvTotalPrice;
    private TextView tvTotalCount;
    private TextView tvPaySum;
    private Button btnConfirm;
    private YmTitleBar titleBar;
    View viewKeyboardMask;

    /**
     * Read in initViews from the "order_payment_obj" extra that startActivityForResult below puts
     * in the intent; every bind, total and submit method reads it, so it must be set before
     * bindOrderInfo runs.
     */
    Order order;

    private void initViews() {
        titleBar = getView(R.id.titlebar);
        tvBuyerName = getView(R.id.buyer_name);
        imgBuyerAvatar = getView(R.id.buyer_avatar);
        tvCreateTime = getView(R.id.create_time);
        layoutProducts = getView(R.id.buy_products);
        tvTotalCount = getView(R.id.total_count);
        tvTotalPrice = getView(R.id.total_price);
        tvPaySum = getView(R.id.pay_sum);
        btnConfirm = getView(R.id.btn_confirm);
        viewKeyboardMask = getView(R.id.keyboardmask);

        // If the activity is started without this extra the result is null, so the activity should
        // be launched through the static startActivityForResult helper, which uses the same key.
        order = (Order) getIntent().getSerializableExtra("order_payment_obj");
    }


    private void bindOrderInfo() {
        // A null buyer shows an empty name instead of failing.
        tvBuyerName.setText(order.getBuyer() != null ? order.getBuyer().getNickname() : "");
        tvCreateTime.setText(DateTimeUtils.formatDate(order.createAt));
    }

    /**
     * Rebuilds every product row from order.shoppingCartItems and recomputes the item count and
     * price totals. It clears the container first, so calling it again replaces the rows rather
     * than appending duplicates. Each line total is count × product.getPrice(): items of 2 × 12.5
     * and 1 × 3.0 give 3 pieces and 28.0.
     */
    final void bindProducts() {
        layoutProducts.removeAllViews();
        int size = order.shoppingCartItems.size();
        Double orderTotalPrice = 0.0;
        int orderTotalCount = 0;
        for (int i = 0; i < size; i++) {
            // The row is inflated with no parent and then added with the container's default
            // layout params.
            View itemView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.order_item, null);
            ShoppingCartItem cartItem = order.shoppingCartItems.get(i);
            layoutProducts.addView(itemView);
            Double itemPrice = cartItem.product.getPrice();
            WebImageView goodsPhoto = ViewHolderUtils.get(itemView, R.id.item_photo);
            TextView tvName = ViewHolderUtils.get(itemView, R.id.item_name);
            TextView tvPrice = ViewHolderUtils.get(itemView, R.id.item_price);
            TextView tvCount = ViewHolderUtils.get(itemView, R.id.item_count);
            EditText etPrice = ViewHolderUtils.get(itemView, R.id.modify_price);
            TextView tvModifyCount = ViewHolderUtils.get(itemView, R.id.modify_count);
            TextView tvModifyTotal = ViewHolderUtils.get(itemView, R.id.modify_total);
            etPrice.setHint(cartItem.product.getFormatPrice());
            // The tag carries the cart item so a listener handed only the view can find which item
            // it belongs to.
            etPrice.setTag(cartItem);
            etPrice.setOnClickListener(new ModifyPriceShowPanelListener(this));
            // This array replaces any filters the layout set on the field, so the decimal filter
            // is the only one applied.
            etPrice.setFilters(new InputFilter[]{ new ModifyPriceDecimalFilter(this) });
            // The watcher receives this row's item, its total view, the unedited price and the row
            // index i.
            etPrice.addTextChangedListener(new ModifyPriceTextWatcher(this, etPrice, cartItem, tvModifyTotal, itemPrice, i));
            tvModifyCount.setText("×" + cartItem.count + "=");
            Double modifyItemPrice = cartItem.count * cartItem.product.getPrice();
            tvModifyTotal.setText(PriceUtils.formatPrice(modifyItemPrice));
            goodsPhoto.setImageUrl(cartItem.product.getMainImage() == null ? null : cartItem.product.getMainImage().getImageUrl(), R.drawable.product_default_image);
            goodsPhoto.setOnClickListener(productClickListener);
            tvName.setText(cartItem.product.name);
            tvPrice.setText("¥" + cartItem.product.getFormatPrice());
            tvCount.setText(" × " + cartItem.count);

            orderTotalCount += cartItem.count;
            orderTotalPrice += modifyItemPrice;
        }
        tvTotalCount.setText("共" + orderTotalCount + "件");
        tvTotalPrice.setText("¥" + PriceUtils.formatPrice(orderTotalPrice));
        tvPaySum.setText(getString(R.string.payment_amount, PriceUtils.formatPrice(orderTotalPrice)));
    }

    /**
     * Recomputes only the price total, by the same count × product.getPrice() sum as bindProducts.
     * The piece count is left unchanged. A new total appears only after the product's price itself
     * has been changed.
     */
    final void updateTotal() {
        Double orderTotalPrice = 0.0;
        int size = order.shoppingCartItems.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartItem cartItem = order.shoppingCartItems.get(i);
            Double modifyItemPrice = cartItem.count * cartItem.product.getPrice();
            orderTotalPrice += modifyItemPrice;
        }
        tvTotalPrice.setText("¥" + PriceUtils.formatPrice(orderTotalPrice));
        tvPaySum.setText(getString(R.string.payment_amount, PriceUtils.formatPrice(orderTotalPrice)));
    }

    /**
     * Created when the activity instance is built, and shared by the photo of every product row.
     */
    private View.OnClickListener productClickListener = new ModifyPriceOrderDetailListener(this);

    private void bindListeners() {
        titleBar.setLeftBtnListener(new ModifyPriceBackClickListener(this));
        imgBuyerAvatar.setOnClickListener(new ModifyPriceStartTalkListener(this));
        tvBuyerName.setOnClickListener(new ModifyPriceBuyerProfileListener(this));
        btnConfirm.setOnClickListener(new ModifyPriceConfirmListener(this));
        viewKeyboardMask.setOnClickListener(new ModifyPriceHideKeyboardListener(this));
    }

    /**
     * Shows the loading indicator before the request and passes this activity to the response
     * callback.
     */
    final void submitModifyPrice() {
        showLoadingProgress();
        OrderApis.modifyOrderPrice(order, new ModifyPriceResponseCallback(this));
    }

    /**
     * The confirm button gets a listener holding this activity; the cancel button is given none.
     */
    final void confirmModifyPrice() {
        YmDialog.Builder builder = new YmDialog.Builder(this);
        builder.setTitle("确定要修改价格吗？");
        builder.setRightBtn(R.string.ok, new ModifyPriceDialogClickListener(this));
        builder.setLeftBtn(R.string.cancel, null);
        builder.createYmDialog().show();
    }

    /**
     * The order goes in under "order_payment_obj", the key initViews reads.
     */
    public static void startActivityForResult(Activity activity, Order order, int requestCode) {
        Intent intent = new Intent(activity, OrderModifyPriceActivity.class);
        intent.putExtra("order_payment_obj", order);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Every call to finish also sets OrderDetailActivity.isResult, including leaving by the back
     * button of the title bar if its listener finishes.
     */
    @Override
    public void finish() {
        super.finish();
        OrderDetailActivity.isResult = true;
        setResult(RESULT_OK);
    }

    /**
     * initViews must come first, because the bind methods use the views and the order it loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_edit);
        initViews();
        bindOrderInfo();
        bindProducts();
        bindListeners();
        titleBar.setBackgroundColor(Color.WHITE);
    }
}
