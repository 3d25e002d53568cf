/*
 * Binds one Order to a list row of OrderListAdapter. The row shows the seller or buyer header, the
 * date, the total item count and price, up to three product rows unless the order is expanded, and
 * action buttons chosen by order state. initView must run first, because it fills the @From view
 * fields and sets the row click listener. bindOrder can then be called repeatedly as the row is
 * reused. The constructor builds the shared click listeners once, and updateActionButtons decides
 * which of them each button carries.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

class OrderViewHolder {

    final OrderListAdapter adapter;

    @From(R.id.item)
    View itemView;

    @From(R.id.avatar)
    WebImageView avatarView;

    @From(R.id.name)
    TextView nameView;

    @From(R.id.date)
    TextView dateView;

    @From(R.id.product_container)
    LinearLayout productContainer;

    @From(R.id.order_count)
    TextView countView;

    @From(R.id.order_price)
    TextView priceView;

    @From(R.id.status)
    TextView statusView;
    @From(R.id.primary)
    Button primaryButton;
    @From(R.id.secondary)
    Button secondaryButton;
    @From(R.id.tertiary)
    Button tertiaryButton;
    /**
     * Shown only while the order is waiting to receive goods, with showActions set and
     * prolongReceiveGoods equal to 0. Every bind hides it first.
     */
    @From(R.id.prolong_btn)
    Button prolongButton;

    /**
     * The order last passed to bindOrder; updateActionButtons switches on its state and flags.
     */
    Order order;

    /**
     * The eleven shared listeners are created once here with this holder and kept for every later
     * bind. The name and avatar listeners are different: bindOrder builds them anew with each
     * order.
     */
    OrderViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
        defaultClickListener = new AddressCheckClickListener(OrderViewHolder.this);
        rootClickListener = new OrderDetailClickListener(this);
        shipListener = new ExpressCompanyClickListener(OrderViewHolder.this);
        payListener = new OrderPayClickListener(OrderViewHolder.this);
        payNowListener = new OrderModifyPriceClickListener(OrderViewHolder.this);
        remindListener = new OrderAdapterRefreshClickListener(OrderViewHolder.this);
        viewLogisticsListener = new OrderLogisticDetailClickListener(OrderViewHolder.this);
        receiveListener = new OrderReceiveClickListener(OrderViewHolder.this);
        prolongListener = new ProlongReceiveClickListener(OrderViewHolder.this);
        cancelOrderListener = new OrderCancelClickListener(OrderViewHolder.this);
        rateListener = new RateSellerClickListener(OrderViewHolder.this);
    }

    private View.OnClickListener defaultClickListener;
    private View.OnClickListener rootClickListener;
    private View.OnClickListener shipListener;
    private View.OnClickListener payListener;
    private View.OnClickListener payNowListener;
    private View.OnClickListener remindListener;
    private View.OnClickListener viewLogisticsListener;
    private View.OnClickListener receiveListener;
    private View.OnClickListener prolongListener;
    private View.OnClickListener cancelOrderListener;
    private View.OnClickListener rateListener;

    /**
     * Opens a bottom list dialog with three choices: courier shipping with a tracking number,
     * face-to-face trade without logistics, and cancel. The selection goes to an
     * OrderLogisticsItemClickListener that holds this holder.
     */
    final void showShipDialog() {
        String[] items = new String[]{
                "发送快递 (填写物流单号)",
                "当面交易 (无需物流)",
                "取消"
        };

        DialogUtils.showListDialogBottomToSize(adapter.context, "", items, null, null, new OrderLogisticsItemClickListener(OrderViewHolder.this));
    }

    /**
     * Uses order.state and adapter.showActions to decide which of the status view and the action
     * buttons are visible, and what text, colour, background and listener each one has. The button
     * parameters are the same objects as the fields, passed in by bindOrder; prolongButton is used
     * through its field. Neither switch has a default, so any state not listed keeps whatever the
     * previous bind left on the status, secondary and tertiary views.
     */
    private void updateActionButtons(TextView statusView, Button primaryButton,
                                     Button secondaryButton, Button tertiaryButton) {
        // Primary and prolong are hidden on every bind because a holder is reused across orders;
        // only the branches that need them turn them back on.
        primaryButton.setVisibility(View.GONE);
        prolongButton.setVisibility(View.GONE);
        // With showActions set, bindOrder puts the seller in the header; without it, the buyer.
        // Each switch below picks the buttons for that side.
        if (adapter.showActions) {
            switch (order.state) {
                case READY_TO_PAY:
                    //提醒付款
                    statusView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setText(R.string.remind_pay);
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
                    tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red);
                    tertiaryButton.setOnClickListener(payListener);
                    break;

                case READY_TO_SEND_GOODS:
                    statusView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);
                    // Whether the buyer asked to cancel only changes the label. In both cases the
                    // tertiary button stays plain gray with no listener.
                    if (order.cancelledByBuyer) {
                        tertiaryButton.setText(R.string.order_action_pending_cancel);
                    } else {
                        tertiaryButton.setText(R.string.order_action_no_shipping);
                    }
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    // A background resource of 0 removes the background, so together with a null
                    // listener the button reads as a plain status label.
                    tertiaryButton.setBackgroundResource(0);
                    tertiaryButton.setOnClickListener(null);
                    break;
                case WAITING_TO_RECEIVE_GOODS:
                    statusView.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);

                    // Value 0 offers the prolong button and 1 hides it. Any other value leaves it
                    // hidden from the reset above.
                    if (order.prolongReceiveGoods == 0) {
                        prolongButton.setVisibility(View.VISIBLE);
                    } else if (order.prolongReceiveGoods == 1) {
                        prolongButton.setVisibility(View.GONE);
                    }

                    // receiveGoodsType 1 shows the view-logistics button. Type 2 hides it and
                    // replaces the date text with the face-to-face note, so that row no longer
                    // shows the creation date. Any other value keeps the secondary button's
                    // visibility from the previous bind.
                    if (order.receiveGoodsType == 1) {
                        secondaryButton.setVisibility(View.VISIBLE);
                    } else if (order.receiveGoodsType == 2) {
                        secondaryButton.setVisibility(View.GONE);
                        dateView.setText(R.string.order_wating_to_receive_goods_face_to_face);
                    }
                    // The text, colour and listener lines below run whatever the two checks above
                    // found; those checks only decide visibility.
                    prolongButton.setText(R.string.prolong_receive);
                    prolongButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    prolongButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_gray);
                    prolongButton.setOnClickListener(prolongListener);
                    //物流详情--查看物流
                    secondaryButton.setText(R.string.order_action_view_logistics);
                    secondaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    secondaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_gray);
                    secondaryButton.setOnClickListener(viewLogisticsListener);
                    //确认收货
                    tertiaryButton.setText(R.string.receive_goods);
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.red_secondary));
                    tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red_secondary);
                    tertiaryButton.setOnClickListener(receiveListener);
                    break;
                case ORDER_COMPLETE:
                    // rateState 1 offers the rate button wired to rateListener, 2 shows the rated
                    // label, and any other value shows the rating-timeout label. The last two have
                    // no listener.
                    if (order.rateState == 1) {
                        statusView.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        tertiaryButton.setVisibility(View.VISIBLE);
                        tertiaryButton.setText(R.string.rate);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_red_color));
                        tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red_secondary);
                        tertiaryButton.setOnClickListener(rateListener);
                    } else if (order.rateState == 2) {
                        statusView.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        tertiaryButton.setVisibility(View.VISIBLE);
                        tertiaryButton.setText(R.string.order_rated);//已评价
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                        tertiaryButton.setBackgroundResource(0);
                        tertiaryButton.setOnClickListener(null);
                    } else {
                        statusView.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        tertiaryButton.setVisibility(View.VISIBLE);
                        tertiaryButton.setText(R.string.rate_timeout);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                        tertiaryButton.setBackgroundResource(0);
                        tertiaryButton.setOnClickListener(null);
                    }

                    break;
                case ORDER_CANCELED:
                    statusView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setText(R.string.order_canceled);
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_primary_color));
                    tertiaryButton.setBackgroundResource(0);
                    tertiaryButton.setOnClickListener(null);
                    break;
            }
        } else {
            switch (order.state) {
                case READY_TO_PAY:
                    statusView.setVisibility(View.GONE);

                    secondaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setVisibility(View.VISIBLE);
                    // The cancel-order label has no listener and no background, so it is display
                    // only. The tertiary button carries payNowListener.
                    secondaryButton.setText(R.string.cancel_order);
                    secondaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    secondaryButton.setBackgroundResource(0);
                    secondaryButton.setOnClickListener(null);

                    tertiaryButton.setText(R.string.receiving_discussion);
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_gray);
                    tertiaryButton.setOnClickListener(payNowListener);

                    break;

                case READY_TO_SEND_GOODS:

                    //请求取消交易
                    if (order.cancelledByBuyer) {
                        //买家请求取消交易
                        secondaryButton.setVisibility(View.VISIBLE);
                        // When the buyer asked to cancel, the date line is replaced by the request
                        // description and all three buttons show: ship, reject-cancel wired to
                        // cancelOrderListener, and contact-buyer wired to remindListener.
                        // statusView's visibility is not changed on this path.
                        dateView.setText(R.string.order_buyer_request_cancel_desc);
                        //拒绝交易
                        secondaryButton.setText(R.string.order_action_reject_cancel);
                        primaryButton.setVisibility(View.VISIBLE);


                        primaryButton.setOnClickListener(shipListener);
                        secondaryButton.setTextColor(adapter.context.getResources().getColor(R.color.red_secondary));
                        secondaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red_secondary);
                        secondaryButton.setOnClickListener(cancelOrderListener);

                        tertiaryButton.setVisibility(View.VISIBLE);
                        tertiaryButton.setText(R.string.contact_buyer);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
                        tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red);
                        tertiaryButton.setOnClickListener(remindListener);

                    } else {
                        statusView.setVisibility(View.GONE);
                        secondaryButton.setVisibility(View.GONE);
                        primaryButton.setVisibility(View.VISIBLE);

                        tertiaryButton.setVisibility(View.VISIBLE);
                        tertiaryButton.setText(R.string.contact_buyer);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.red));
                        tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_red);
                        tertiaryButton.setOnClickListener(remindListener);

                        primaryButton.setOnClickListener(shipListener);
                    }


                    break;
                case WAITING_TO_RECEIVE_GOODS:
                    statusView.setVisibility(View.GONE);


                    secondaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setVisibility(View.VISIBLE);

                    // Type 1 shows a plain shipped label next to a view-logistics button. Type 2
                    // hides the secondary button and turns the tertiary one into a face-to-face
                    // label with no listener. Any other value leaves both buttons visible with the
                    // default texts from bindOrder.
                    if (order.receiveGoodsType == 1) {
                        //物流显示
                        secondaryButton.setText(R.string.order_action_has_shipped);
                        secondaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                        secondaryButton.setBackgroundResource(0);
                        secondaryButton.setOnClickListener(null);
                        tertiaryButton.setText(R.string.order_action_view_logistics);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                        tertiaryButton.setBackgroundResource(R.drawable.bg_order_list_action_btn_selector_gray);
                        tertiaryButton.setOnClickListener(viewLogisticsListener);
                    } else if (order.receiveGoodsType == 2) {
                        //当面交易
                        secondaryButton.setVisibility(View.GONE);
                        tertiaryButton.setText(R.string.order_wating_to_receive_goods_face_to_face);
                        tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                        tertiaryButton.setBackgroundResource(0);
                        tertiaryButton.setOnClickListener(null);
                    }

                    break;
                case ORDER_COMPLETE:

                    statusView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);

                    // rateState 1 and 2 show the buyer's not-rated and rated labels, and any other
                    // value shows the finished label. All three are display only.
                    if (order.rateState == 1) {
                        tertiaryButton.setText(R.string.buyer_has_not_rate);//买家未评价
                    } else if (order.rateState == 2) {
                        tertiaryButton.setText(R.string.order_rated);//买家已评价
                    } else {
                        tertiaryButton.setText(R.string.order_finished);
                    }
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    tertiaryButton.setBackgroundResource(0);
                    tertiaryButton.setOnClickListener(null);


                    secondaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_gray_color));
                    secondaryButton.setBackgroundResource(0);
                    secondaryButton.setOnClickListener(null);
                    break;
                case ORDER_CANCELED:

                    statusView.setVisibility(View.GONE);
                    secondaryButton.setVisibility(View.GONE);
                    tertiaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setText(R.string.order_canceled);
                    tertiaryButton.setTextColor(adapter.context.getResources().getColor(R.color.text_primary_color));
                    tertiaryButton.setBackgroundResource(0);
                    tertiaryButton.setOnClickListener(null);
                    break;
            }
        }
    }

    void initView(View view) {
        Injector.inject(this, view);

        view.setOnClickListener(rootClickListener);
    }

    /**
     * Fills the row from the order, and the order of steps matters. The default button texts are
     * set before updateActionButtons, so branches that only change visibility show them.
     * updateActionButtons may also overwrite the date text written just before it. The product
     * rows are rebuilt from scratch on each call.
     */
    void bindOrder(Order order) {
        this.order = order;
        // showActions picks whose name and avatar appear: the seller's when set, the buyer's
        // otherwise. A missing avatar passes a null URL with the default logo, and both cases use
        // circle processing.
        if (adapter.showActions) {
            // 显示卖家
            nameView.setText(order.seller.nickname);
            if (order.seller.getAvatar() != null) {
                avatarView.setImageUrl(order.seller.getAvatar().getImageUrl(), R.drawable.user_default_logo, ImageProcesserFactory.ProcessType.CIRCLE);
            } else {
                avatarView.setImageUrl(null, R.drawable.user_default_logo, ImageProcesserFactory.ProcessType.CIRCLE);
            }
        } else {
            // 显示买家
            nameView.setText(order.buyer.nickname);
            if (order.buyer.getAvatar() != null) {
                avatarView.setImageUrl(order.buyer.getAvatar().getImageUrl(), R.drawable.user_default_logo, ImageProcesserFactory.ProcessType.CIRCLE);
            } else {
                avatarView.setImageUrl(null, R.drawable.user_default_logo, ImageProcesserFactory.ProcessType.CIRCLE);
            }
        }

        // These two listeners capture this order and are rebuilt on every bind. They are set on
        // the name and avatar whichever party the header shows.
        nameView.setOnClickListener(new OrderSellerProfileClickListener(OrderViewHolder.this, order));
        avatarView.setOnClickListener(new OrderBuyerProfileClickListener(OrderViewHolder.this, order));

        // createAt is a boxed number, so a null value makes longValue throw here; productSum below
        // is unboxed the same way.
        dateView.setText(DateTimeUtils.formatDate(order.createAt.longValue()));
        // Total units across all cart items: for example, items with counts 2 and 3 give "共5件" ("5
        // items in total").
        int allCount = 0;
        for (ShoppingCartItem shoppingCartItem : order.shoppingCartItems) {
            allCount = allCount + shoppingCartItem.count;
        }
        countView.setText("共" + allCount + "件");
        priceView.setText("¥" + PriceUtils.formatPrice(order.productSum.doubleValue()));

        // Defaults for the three buttons. Primary keeps the ship text in every state, because
        // updateActionButtons only toggles its visibility and listener.
        primaryButton.setText(R.string.ship);
        secondaryButton.setText(R.string.order_action_view_logistics);
        tertiaryButton.setText(R.string.remind_pay);

        updateActionButtons(statusView, primaryButton, secondaryButton, tertiaryButton);

        // The previous order's rows are removed first, since the container belongs to a reused
        // holder.
        productContainer.removeAllViews();

        int count = order.shoppingCartItems.size();
        for (int i = 0; i < count; ++i) {
            // Unless the order is expanded, only the first three items get rows. For example, 5
            // items give rows for indexes 0, 1 and 2.
            if (order.orderListNeedShowMore || (i < 3)) {
                ShoppingCartItem shoppingCartItem = order.shoppingCartItems.get(i);
                View view = LayoutInflater.from(adapter.context).inflate(R.layout.product_view, null);
                productContainer.addView(view);

                WebImageView avatarImage = (WebImageView) view.findViewById(R.id.product_avatar);
                TextView nameText = (TextView) view.findViewById(R.id.product_name);
                TextView priceText = (TextView) view.findViewById(R.id.product_price);
                TextView countText = (TextView) view.findViewById(R.id.product_count);
                TextView moreText = (TextView) view.findViewById(R.id.table_footer_more_title);

                priceText.setVisibility(View.VISIBLE);

                // The "more" footer shows only under the third row, and only when there are more
                // than three items and the list is not expanded.
                if (i == 2 && count > 3 && (order.orderListNeedShowMore == false)) {
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }

                // A product without a main image passes a null URL together with the placeholder
                // drawable.
                avatarImage.setImageUrl(shoppingCartItem.product.getMainImage() == null
                        ? null : shoppingCartItem.product.getMainImage().getImageUrl(), R.drawable.image_placeholder);
                nameText.setText(shoppingCartItem.product.name);

                priceText.setText("¥" + shoppingCartItem.product.getFormatPrice());
                countText.setText(" × " + shoppingCartItem.count);

                // The "*" in the footer text is replaced by the number of hidden items, count − 3,
                // so 5 items give 2. The text and click listener are set on every row, even where
                // the footer is hidden.
                moreText.setText(adapter.context.getString(R.string.table_footer_more_title).replace("*", String.valueOf(count - 3)));
                moreText.setOnClickListener(new OrderShowMoreClickListener(OrderViewHolder.this, order));
            }
        }
    }
}
