/*
 * Confirms a checkout before payment: the CheckoutResult passed in the "order_confirm_obj" extra
 * is shown as one block per seller order with a row per cart item, plus the delivery address and
 * the summed price. onCreate injects the annotated views, then initViews reads the intent, binds
 * the address row and submit button, and draws everything through showShoppingCart. An address
 * result returns through onActivityResult with addressRequestCode and updates both the address
 * field and checkoutResult. submitOrder turns the orders into CTOCSubmitOrder entries and sends
 * them with OrderApis.confirmOrder, with PaymentCallback handling the reply.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.net.model.CTOCSubmitOrder;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.SellerMessage;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class OrderConfirmActivity extends BaseActivity {

    @From(R.id.ordre_confirm_titlebar)
    private YmTitleBar titleBar;
    @From(R.id.shop_cart_address_detailed_tv)
    private TextView addressDetail;
    @From(R.id.shop_cart_address_row)
    private View addressRow;
    @From(R.id.shop_cart_address_account_tv)
    private TextView addressName;
    @From(R.id.shop_cart_order_product_list)
    private TextView totalPrice;
    @From(R.id.shop_cart_order_confirm_btn)
    private Button submitButton;

    private LinearLayout orderContainer; // 订单子容器

    CheckoutResult checkoutResult;
    YMCtoCAddress address;
    /**
     * Longest seller message buildSubmitList accepts: 140 characters pass, 141 stop the
     * submission.
     */
    private final int maxMessageLength = 140;
    String orderType = "0";
    private final int maxTextLength = 130;
    /**
     * One holder per seller block, added by showShoppingCart in order index.
     */
    private final ArrayList<SellerHeaderViewHolder> orderViews = new ArrayList<SellerHeaderViewHolder>();
    /**
     * Request code 0x100 (256) that onActivityResult matches for an address result.
     */
    final int addressRequestCode = 0x100;

    public FilterOptions options;

    public String key = "";
    public String labelWord = "";
    public String index = "";
    public String time = "";
    View divider;
    ImageView leftImage;
    ImageView rightImage;

    private void initViews(){
        orderContainer = (LinearLayout)findViewById(R.id.order_list);
        addressName = (TextView)findViewById(R.id.shop_cart_address_account_tv);
        addressRow = findViewById(R.id.shop_cart_address_row);
        addressDetail = (TextView)findViewById(R.id.shop_cart_address_detailed_tv);
        submitButton = (Button)findViewById(R.id.shop_cart_order_confirm_btn);
        // Replaces the default "0" with the string extra keyed "0"; this value goes to
        // confirmOrder as the order type.
        orderType = getIntent().getStringExtra("0");
        // showShoppingCart below reads this result and its orders list directly, so the extra must
        // be present.
        checkoutResult = (CheckoutResult) getIntent().getSerializableExtra("order_confirm_obj");
        addressRow.setOnClickListener(new AddressSelectClickListener(this));
        submitButton.setOnClickListener(new ConfirmOrderClickListener(this));
        showShoppingCart(checkoutResult);
    }

    /**
     * 为所有的订单设置地址
     */
    final void applyAddress() {
        // Copies the current address, which may be null, into each order; the orders list must not
        // be null.
        for (Order order : checkoutResult.orders) {
            order.address = address;
        }
    }

    /**
     * 检查卖家是否被封禁
     */
    final boolean isBlocked() {
        boolean isBlock = false;

        // No orders means not blocked.
        if (checkoutResult.orders == null || checkoutResult.orders.isEmpty()) {
            return isBlock;
        }

        // Only the first order's seller is checked, and a blocked seller also shows a toast, so
        // callers only need the boolean.
        Order order = checkoutResult.orders.get(0);

        if (order != null && order.seller != null) {
            isBlock = order.seller.getBlockFlag();
            if (isBlock) {
                showToast(R.string.text_has_black);
            }
        }

        return isBlock;
    }

    /**
     * 更新总价
     */
    private synchronized void updateTotal() {
        // Adds each order's paySum, e.g. 12.5 and 30 give 42.5, then formats it with PriceUtils
        // into the total string.
        double paySum = 0.00D;
        for(int i = 0,size = checkoutResult.orders.size();i < size;i++){
            paySum += checkoutResult.orders.get(i).paySum;
        }
        totalPrice.setText(getString(R.string.shop_cart_order_confirm_product_total_price,PriceUtils.formatPrice(paySum)));
    }

    /**
     * 更新地址显示
     */
    private void updateAddressView(){
        if(address != null){
            addressName.setVisibility(View.VISIBLE);
            addressDetail.setVisibility(View.VISIBLE);
            addressName.setText(address.name + "  " + address.phoneNumber);
            addressDetail.setText(address.getIntactAddress());
        }else {
            // Without an address the detail line is hidden and the name line becomes the select
            // prompt.
            addressDetail.setVisibility(View.GONE);
            addressName.setText(R.string.maoquanquan_address_select);
        }
    }

    /**
     * 构造提交数据
     */
    private ArrayList<CTOCSubmitOrder> buildSubmitList(){
        ArrayList<CTOCSubmitOrder> subOrder = new ArrayList<CTOCSubmitOrder>();
        for(Order order : checkoutResult.orders){
            CTOCSubmitOrder orderToSubmit = new CTOCSubmitOrder();
            orderToSubmit.address = address;
            orderToSubmit.sumbitMessage = order.message;
            // The length check runs before the missing-message default, and any too-long message
            // aborts the whole list with a toast and null, which submitOrder treats as nothing to
            // send.
            if (order.message != null && (!TextUtils.isEmpty(order.message.content)) && order.message.content.length() > maxMessageLength){
                subOrder = null;
                YmToastUtils.showToast(getApplicationContext(), R.string.maoquanquan_max_length);
                return subOrder;
            }
            // A missing message becomes an empty one for that order's seller, so every entry
            // carries a message; order.seller must then be non-null.
            if(order.message == null){
                orderToSubmit.sumbitMessage = new SellerMessage();
                orderToSubmit.sumbitMessage.sellerID = order.seller.id;
                orderToSubmit.sumbitMessage.content = "";
            }
            orderToSubmit.shoppingcart_items = order.shoppingCartItems;
            subOrder.add(orderToSubmit);
        }
        return subOrder;
    }

    /**
     * 提交订单
     */
    final void submitOrder(){
        // An address is required; without one only a toast is shown.
        if(address == null){
            YmToastUtils.showToast(getApplicationContext(),getString(R.string.please_set_address));
        }else {
            ArrayList<CTOCSubmitOrder> list = buildSubmitList();
            if (list != null) {
                showLoadingProgress();
                OrderApis.confirmOrder(LoginUserManager.getInstance().getCurrentUserName(), orderType, checkoutResult.bargainId, checkoutResult.bargainTalkId, checkoutResult.permuteId, list, new PaymentCallback(this));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for another request code is ignored, and data is read without a null check;
        // storing into checkoutResult keeps the address if showShoppingCart runs on it again.
        if(requestCode == addressRequestCode && resultCode == Activity.RESULT_OK){
            address = (YMCtoCAddress)data.getSerializableExtra("address");
            checkoutResult.address = address;
            updateAddressView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_cart_order_confirm_activity);
        // Fills the @From fields before initViews and the titleBar calls below use them.
        Injector.inject(this);
        initViews();
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftBtnListener(new OrderConfirmBackClickListener(this));
        showRightMore(titleBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("InflateParams")
    public void showShoppingCart(CheckoutResult result) {
        // The result's address becomes the current one, so an address chosen earlier is replaced
        // by result.address.
        address = result.address;
        updateAddressView();
        View childView = null;
        LayoutInflater inflater = LayoutInflater.from(this);

        // Keeping only the first child means calling this again rebuilds the order blocks instead
        // of stacking them.
        if(orderContainer.getChildCount() > 1) {// 保留第一个子视图，移除其余的
            orderContainer.removeViews(1, orderContainer.getChildCount() - 1);
        }

        for(int i = 0,size = result.orders.size();i < size;i++){
            Order od = result.orders.get(i);
            LinearLayout childRoot = (LinearLayout)inflater.inflate(R.layout.shop_cart_order_confirm_item_layout, null);
            // The holder gets the order and its index i for its block.
            SellerHeaderViewHolder orderViewHolder = new SellerHeaderViewHolder(this,childRoot,od,i);
            // 添加到列表用于管理
            orderViews.add(orderViewHolder);
            childRoot.setTag(orderViewHolder);
            LinearLayout prodcutChild = (LinearLayout)childRoot.findViewById(R.id.order_item_child_layout);
            // One row per shopping cart item, each bound to its item and its order.
            for(int j = 0,jSize = od.shoppingCartItems.size();j < jSize;j++){
                LinearLayout prodcutRowChild = (LinearLayout)inflater.inflate(R.layout.shop_cart_order_confirm_item_child_layout2, null);
                prodcutChild.addView(prodcutRowChild);
                OrderItemViewHolder viewHolder = new OrderItemViewHolder(this,prodcutRowChild);
                viewHolder.bind(od.shoppingCartItems.get(j),od);
            }
            orderContainer.addView(childRoot);
        }
        childView = new View(this);
        // Spacer 110 pixels tall after the last block, since LayoutParams sizes are in pixels.
        childView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,110));
        orderContainer.addView(childView);

        // updateTotal sums checkoutResult's orders, which match result here only when this was
        // called with checkoutResult, as initViews does.
        updateTotal();
    }
}
