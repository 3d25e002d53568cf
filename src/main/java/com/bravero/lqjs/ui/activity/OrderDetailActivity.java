/*
 * Shows one order in detail and lets the buyer or seller act on it: pay, cancel with a reason,
 * ship, confirm receipt, extend the receipt period, accept a buyer's cancellation, rate, request
 * refunds, and open logistics, chat or the money destination. The order in the launching intent
 * mainly supplies the id; onResume calls loadOrderInfo, whose success replaces the order field and
 * runs bindOrderData, which fills every section and ends with updateActionButtons. Action
 * callbacks call OrderApis, then either copy selected fields into order or replace it, and re-bind
 * or reload through refreshOrder. State changes set orderStateChanged, which finish hands back to
 * the caller, and the static isResult flag.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ApiCallback;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.BraveroError;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.Order.OrderState;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.ui.widget.RefundApplyDialog;
import com.bravero.lqjs.ui.widget.YmBaseDialog;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.SysConstants;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Static, so it outlives this screen; every assignment in this class sets it to true (after a
     * cancel, a reload, a refund request, a ship choice or an OK activity result), and nothing
     * here sets it back to false.
     */
    public static Boolean isResult = false;
    @From(R.id.scroll_view)
    private ScrollView scrollView;
    @From(R.id.tv_total_amount)
    private TextView tvTotalAmount;
    @From(R.id.tv_product_count)
    private TextView tvProductCount;
    @From(R.id.tv_receiver_name)
    private TextView tvReceiverName;
    @From(R.id.tv_receiver_phone)
    private TextView tvReceiverPhone;
    @From(R.id.tv_receiver_address)
    private TextView tvReceiverAddress;
    @From(R.id.tv_buyer_message)
    private TextView tvBuyerMessage;
    @From(R.id.tv_order_id)
    TextView tvOrderId;
    @From(R.id.layout_timeline_left)
    private LinearLayout layoutTimelineLeft;
    @From(R.id.layout_timeline_right)
    private LinearLayout layoutTimelineRight;
    @From(R.id.tv_countdown)
    private TextView tvCountdown;
    @From(R.id.layout_bottom_top)
    private View layoutBottomTop;
    @From(R.id.layout_bottom_middle)
    private View layoutBottomMiddle;
    @From(R.id.layout_bottom_alt)
    private View layoutBottomAlt;
    @From(R.id.btn_secondary_action)
    private Button btnSecondaryAction;
    @From(R.id.btn_primary_action)
    private Button btnPrimaryAction;
    @From(R.id.btn_alt_primary_action)
    private Button btnAltPrimaryAction;
    @From(R.id.btn_secondary_action2)
    private Button btnSecondaryAction2;
    @From(R.id.tv_paysum)
    private TextView tvPaySum;
    @From(R.id.btn_third_action)
    private Button btnThirdAction;
    @From(R.id.tv_alt_dayup)
    private TextView tvAltAmount;
    @From(R.id.tv_pricelabel)
    private TextView tvPriceLabel;
    @From(R.id.layout_bottom_bar)
    private LinearLayout layoutBottomBar;
    @From(R.id.divider_line)
    View viewDivider;

    @From(R.id.tvTitle)
    private YmTitleBar titleBar;
    @From(R.id.tv_order_state)
    private TextView tvOrderState;
    @From(R.id.tv_red_notice)
    private TextView tvRedNotice;
    @From(R.id.btn_remind)
    private Button btnRemind;

    @From(R.id.layout_logistics)
    private View layoutLogistics;
    @From(R.id.layout_receive_type)
    private View layoutReceiveType;
    @From(R.id.tv_logistics_info)
    private TextView tvLogisticsInfo;
    @From(R.id.tv_ordernotice)
    private TextView tvOrderNotice;

    @From(R.id.tv_partner_name)
    private TextView tvPartnerName;
    @From(R.id.img_avatar)
    private WebImageView imgPartnerAvatar;
    @From(R.id.layout_partner)
    private RelativeLayout layoutPartner;

    @From(R.id.layout_products)
    private LinearLayout layoutProducts;

    /**
     * The order being shown: it starts as the intent's copy and is replaced by the server's
     * version on each successful load or acceptance of a cancel, while other actions copy only
     * selected fields into it.
     */
    Order order;

    public FilterOptions options;
    /**
     * key, labelWord, index and time are only forwarded to CheckoutActivity by the pay button;
     * nothing in this class assigns them, so they keep their initial values unless set from
     * outside.
     */
    public String key = "";

    public String labelWord = "";
    public String index = "";
    public String time = "";

    /**
     * Passes the order as the Serializable extra "order" and the role as "buy_order"; onCreate
     * reads both back under the same keys.
     */
    public static void startActivity(Context context, Order order,
                                     boolean isBuyOrder) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("buy_order", isBuyOrder);
        context.startActivity(intent);
    }

    /**
     * Same extras as startActivity, but launched for a result so the caller receives the
     * "orderStateChange" extra that finish attaches.
     */
    public static void startActivityForResult(Activity activity, Order order,
                                              boolean isBuyOrder, int requestCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("buy_order", isBuyOrder);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Set first from the "buy_order" extra, then overwritten in bindOrderData by checking whether
     * the logged-in user is order.buyer, so after the first load the role comes from the order,
     * not the caller.
     */
    boolean isBuyer;
    RefundApplyDialog refundApplyDialog;


    private View.OnClickListener payClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            YmAnalysisUtils.customEventWithLable(OrderDetailActivity.this, YmAnalysisUtils.EVENT_TAG_PAY, "订单详情界面点击付款按钮");
            // Reads the order from the launching intent instead of the field, so the id and button
            // value sent to checkout are those passed at launch even after the order has been
            // reloaded.
            final Order newOrder = (Order) getIntent().getSerializableExtra("order");
            CheckoutActivity.startActivityForResult(OrderDetailActivity.this, newOrder.id,
                    true, newOrder.getButtonValue(), CheckoutActivity.FROM_ORDER_LIST, key, labelWord, index, time);
        }
    };

    private View.OnClickListener sendGoodsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Used by the seller's ship buttons in the ready-to-send state.
            showShipOptionsDialog();
        }
    };

    private View.OnClickListener confirmClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Asks for confirmation first; only the OK action calls confirmReceivedGoods, and the
            // cancel action has no listener.
            new YmBaseDialog(OrderDetailActivity.this).setTitle("提示")
                    .setContent("您是否确认已收到货？")
                    .setContentHorizontalGravity(Gravity.CENTER_HORIZONTAL)
                    .setMode(YmBaseDialog.TWO_BOTTON)
                    .setAction1("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the order field as it is at tap time, so a reload between
                            // showing and tapping the dialog is picked up.
                            confirmReceivedGoods(order, view);
                        }
                    })
                    .setAction2("取消", null)
                    .show();
        }
    };

    private View.OnClickListener prolongClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Calls the server directly, without a confirmation dialog.
            prolongOrder(order, view);
        }
    };

    private View.OnClickListener acceptCancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Shown to a seller whose buyer asked to cancel; the note fills the service phone
            // number into its string resource, and OK calls acceptCancelOrder.
            YmBaseDialog dialog = new YmBaseDialog(OrderDetailActivity.this);
            dialog.setContent(R.string.buyer_cancel_order_dialog_title)
                    .setContentHorizontalGravity(Gravity.CENTER_HORIZONTAL)
                    .setContentDesign(
                            getString(R.string.buyer_cancel_order_dialog_notice,
                                    SysConstants.SERVICE_MOBILE))
                    .setMode(YmBaseDialog.TWO_BOTTON)
                    .setAction1("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            acceptCancelOrder(order);
                        }
                    })
                    .setAction2("取消", null).show();
        }
    };


    private View.OnClickListener rateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Only wired in the buyer's completed state with rateState 1.
            RateActivity.startActivity(OrderDetailActivity.this, order, isBuyer);
        }
    };

    /**
     * Replaces the whole order with the server's reply, then refreshOrder fetches it again and
     * sets the change flags; the loading spinner is shown before the call and hidden in
     * onFinished.
     */
    void acceptCancelOrder(Order order) {
        showLoadingProgress();
        OrderApis.acceptCancelOrder(order.getId(),
                new ApiCallback<Order>() {

                    @Override
                    public void onSuccess(Order order) {
                        // The callback parameter shadows the method's, so the field must be
                        // written through OrderDetailActivity.this.
                        OrderDetailActivity.this.order = order;
                        refreshOrder();
                        showToast("成功同意取消交易");
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    void confirmReceivedGoods(final Order order, View btnSure) {
        showLoadingProgress();
        OrderApis.confirmReceivedGoods(order.getId(),
                new ApiCallback<Order>() {

                    @Override
                    public void onSuccess(Order order) {
                        // Copies only state, description and receive time into the shown order so
                        // it reflects the change at once; refreshOrder then fetches the full
                        // order.
                        OrderDetailActivity.this.order.state = order.state;
                        OrderDetailActivity.this.order.stateDescription = order.stateDescription;
                        OrderDetailActivity.this.order.receivedAt = order.receivedAt;
                        refreshOrder();
                        showToast("确认收货成功");
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    /**
     * Returned to the caller in finish; set by cancelOrder, requestSendGoodsScene and every
     * refreshOrder.
     */
    private boolean orderStateChanged = false;

    /**
     * A successful reply can still carry ERROR_CANNOT_CANCEL_ORDER: then the server's message is
     * shown and the order is not reloaded; otherwise a success dialog appears whose OK button
     * reloads via refreshOrder. Both branches set the change flags first.
     */
    void cancelOrder(Order order, String reason) {
        showLoadingProgress();
        OrderApis.cancelOrder(order.getId(), reason,
                new ApiCallback<Order>() {

                    @Override
                    public void onSuccess(Order result) {
                        orderStateChanged = true;
                        isResult = true;
                        if (BraveroError.ERROR_CANNOT_CANCEL_ORDER.equals(result.getError())) {
                            new YmBaseDialog(OrderDetailActivity.this).setTitle("温馨提示").setMode(YmBaseDialog.ONE_BOTTON)
                                    .setContent(result.getErrorMessage())
                                    .setContentVerticalGravity(Gravity.CENTER_VERTICAL)
                                    .setAction("确定", null).show();
                        } else {
                            new YmBaseDialog(OrderDetailActivity.this).setTitle("取消交易成功").setMode(YmBaseDialog.ONE_BOTTON)
                                    .setContent(getString(R.string.refund_money_dialog_content))
                                    .setContentHorizontalGravity(Gravity.CENTER_HORIZONTAL)
                                    .setContentIsClickble(false)
                                    .setContentDesign("张三")
                                    .setAction("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            refreshOrder();
                                        }
                                    })
                                    .show();
                            YmAnalysisUtils.customEvent(OrderDetailActivity.this, "lq085");
                        }
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    /**
     * Offers a single-item list; choosing it puts notice on the clipboard as plain text labelled
     * "trade_order_id". The clipboard service comes from the passed context, not from this
     * activity.
     */
    void showCopyDialog(String notice, Context context) {
        DialogUtils.showListDialog(this, "", new String[]{"复制"},
                null, null, (parent, view, position, id) -> ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                        .setPrimaryClip(ClipData.newPlainText("trade_order_id", notice)));
    }

    /**
     * Opens the refund form with the order id, the product id, the line total as "priceMax" and
     * the type chosen in RefundApplyDialog; for example a product at 12.5 bought twice gives
     * priceMax 25.0. isResult is set right after launching, before the form returns.
     */
    void openRefundApply(String productId, Double lineTotal, int type) {
        Intent intent = new Intent(this, RefundApplyActivity.class);
        intent.putExtra("orderId", order.getId());
        intent.putExtra("product_id", productId);
        intent.putExtra("priceMax", lineTotal);
        intent.putExtra("type", type);
        startActivity(intent);
        isResult = true;
    }

    @SuppressLint("InflateParams")
    private void showTimeline(ArrayList<OrderTimeInfo> timeInfoList) {
        // Cleared first because bindOrderData runs on every load and would otherwise append a
        // second timeline.
        if (layoutTimelineLeft.getChildCount() > 0) {
            layoutTimelineLeft.removeAllViews();
        }
        if (layoutTimelineRight.getChildCount() > 0) {
            layoutTimelineRight.removeAllViews();
        }
        OrderTimeInfo timeInfo;
        for (int i = 0, size = timeInfoList.size(); i < size; i++) {
            timeInfo = timeInfoList.get(i);
            if (i > 0) {
                // timeline左边的空栏
                View spaceItem = LayoutInflater.from(this).inflate(
                        R.layout.order_detail_time_line_item, null);
                LayoutParams spaceParam = new LayoutParams(0,
                        LayoutParams.WRAP_CONTENT, 1.f);
                layoutTimelineLeft.addView(spaceItem, spaceParam);
                View topLine = spaceItem.findViewById(R.id.top_line);
                topLine.setVisibility(View.VISIBLE);

                //灰色线
                if (TextUtils.isEmpty(timeInfo.formattedTime)) {
                    topLine.setBackgroundColor(getResources().getColor(R.color.orange_d7));
                    //绿色线
                } else {
                    topLine.setBackgroundColor(getResources().getColor(R.color.green_33ac2b));
                }
            }

            // timeline左边的时间线
            View timeItem = LayoutInflater.from(this).inflate(
                    R.layout.order_detail_time_line_item, null);
            LayoutParams itemParam = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutTimelineLeft.addView(timeItem, itemParam);

            TextView tvText = (TextView) timeItem.findViewById(R.id.tv_text);
            View bottomLine = timeItem.findViewById(R.id.bottom_line);
            // A step with an empty time is drawn as pending (grey text, orange_d7 line); one with
            // a time is drawn as reached (green text and line).
            if (TextUtils.isEmpty(timeInfo.formattedTime)) {
                tvText.setTextColor(getResources().getColor(R.color.gray_73));
                tvText.setText(timeInfo.title);
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setBackgroundColor(getResources().getColor(R.color.orange_d7));
            } else {
                tvText.setTextColor(getResources().getColor(R.color.green_33ac2b));
                tvText.setText(timeInfo.title);
                bottomLine.setVisibility(View.VISIBLE);
                bottomLine.setBackgroundColor(getResources().getColor(R.color.green_33ac2b));
            }

            if (i > 0) {
                // timeline右边的空栏
                View timeItem2 = LayoutInflater.from(this).inflate(
                        R.layout.order_detail_time_line_item, null);
                LayoutParams itemParam2 = new LayoutParams(0,
                        LayoutParams.WRAP_CONTENT, 1.f);
                layoutTimelineRight.addView(timeItem2, itemParam2);

                View topLine = timeItem2.findViewById(R.id.top_line);
                // The right-hand spacer hides its top line, so only the left column draws
                // connectors.
                topLine.setVisibility(View.INVISIBLE);
            }

            // timeline右边的时间栏
            View timeItem3 = LayoutInflater.from(this).inflate(
                    R.layout.order_detail_time_line_item, null);
            LayoutParams itemParam3 = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutTimelineRight.addView(timeItem3, itemParam3);

            TextView tvTime = (TextView) timeItem3.findViewById(R.id.tv_text2);
            if (TextUtils.isEmpty(timeInfo.formattedTime)) {
                // INVISIBLE rather than GONE keeps the view's space, so the cell keeps the same
                // size as cells for steps that have a time.
                tvTime.setVisibility(View.INVISIBLE);
                tvTime.setText("2014-07-27");
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(timeInfo.formattedTime);
            }
        }
    }

    /**
     * Wires the back action to finish, which also attaches the result, sets up the more menu, and
     * makes a long press on the order id offer to copy it.
     */
    private void initTitleBar() {
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setLeftDrawable(R.drawable.ym_topbar_back);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightDrawable(R.drawable.ym_more_selector);
        titleBar.setLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        showRightMore(titleBar);
        tvOrderId.setOnLongClickListener((v) -> {
            // Reads the order field at press time, so after a reload the current id is copied.
            showCopyDialog(order.getId(), OrderDetailActivity.this);
            return true;
        });
    }

    /**
     * Copies state, description, countdown text and prolongReceiveGoods from the reply;
     * updateActionButtons reads prolongReceiveGoods to decide whether the extend button still
     * appears (0 shows it, 1 does not).
     */
    final void prolongOrder(Order order, View btnProlong) {
        showLoadingProgress();
        OrderApis.buyProlongOrder(order.getId(),
                new ApiCallback<Order>() {

                    @Override
                    public void onSuccess(Order result) {
                        OrderDetailActivity.this.order.state = result.state;
                        OrderDetailActivity.this.order.stateDescription = result.stateDescription;
                        OrderDetailActivity.this.order.countdownInfo = result.countdownInfo;
                        OrderDetailActivity.this.order.prolongReceiveGoods = result.prolongReceiveGoods;
                        refreshOrder();
                        showToast("成功顺延周日，劳你多盯牢!");
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    /**
     * Fills the screen from the current order; it needs order, order.buyer and
     * order.shoppingCartItems to be non-null. It runs after every successful load and after
     * requestSendGoodsScene, so the product list and timeline clear their old views, while
     * sections guarded by a null check keep earlier values when the new field is null.
     */
    final void bindOrderData() {
        isBuyer = LoginUserManager.getInstance().isCurrentUser(order.buyer);
        // Made visible here, so the content appears only once data has been bound.
        scrollView.setVisibility(View.VISIBLE);

        tvOrderState.setText(order.stateDescription);
        // The red span runs from the first occurrence of the notice in countdownInfo, for the
        // notice's length. For example, countdownInfo "剩余2天自动确认" with notice "2天" gives
        // start 2, length 2, so the span covers 2–4.
        if (!TextUtils.isEmpty(order.countdownInfo) && !TextUtils.isEmpty(order.orderRedNotice)) {
            tvRedNotice.setVisibility(View.VISIBLE);
            SpannableStringBuilder builder = new SpannableStringBuilder(order.countdownInfo);
            int start = order.countdownInfo.indexOf(order.orderRedNotice);
            int length = order.orderRedNotice.length();
            // indexOf returns -1 when the notice is not inside countdownInfo; the text is then
            // shown without colour.
            if (start >= 0) {
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, start + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvRedNotice.setText(builder);
        } else {
            tvRedNotice.setVisibility(View.GONE);
        }
        if (isBuyer) {
            // For the buyer the button shows while waiting for payment, or while waiting for
            // shipment unless the buyer already asked to cancel, and a tap goes through onClick to
            // loadCancelReasons. For a seller this code leaves its visibility unchanged and
            // attaches no listener.
            btnRemind.setVisibility((order.state == Order.OrderState.READY_TO_SEND_GOODS && !order.isCancelledByBuyer())
                    || order.state == Order.OrderState.READY_TO_PAY
                    ? View.VISIBLE
                    : View.GONE);
            btnRemind.setOnClickListener(this);
        }

        // receiveGoodsType 1 shows only the logistics row, in the waiting-to-receive and complete
        // states, with a fallback text when there is no update. Type 2 also shows the receive-type
        // notice and hides the logistics row instead of using the fallback. Any other value leaves
        // both rows as they were.
        if (order.receiveGoodsType == 1) {//物流
            layoutReceiveType.setVisibility(View.GONE);
            if (order.state == OrderState.WAITING_TO_RECEIVE_GOODS || order.state == OrderState.ORDER_COMPLETE) {
                layoutLogistics.setVisibility(View.VISIBLE);
                layoutLogistics.setOnClickListener(this);
                if (order.logistic != null && order.logistic.lastUpdateContent != null) {
                    tvLogisticsInfo.setText(order.logistic.lastUpdateContent);
                } else {
                    tvLogisticsInfo.setText(R.string.no_logistics_info);
                }
            } else {
                layoutLogistics.setVisibility(View.GONE);
            }
        } else if (order.receiveGoodsType == 2) {
            layoutReceiveType.setVisibility(View.VISIBLE);
            tvOrderNotice.setText(order.getOrderNotice());
            if (order.state == OrderState.WAITING_TO_RECEIVE_GOODS || order.state == OrderState.ORDER_COMPLETE) {
                layoutLogistics.setVisibility(View.VISIBLE);
                layoutLogistics.setOnClickListener(this);
                if (order.logistic != null && order.logistic.lastUpdateContent != null) {
                    tvLogisticsInfo.setText(order.logistic.lastUpdateContent);
                } else {
                    layoutLogistics.setVisibility(View.GONE);
                }
            } else {
                layoutLogistics.setVisibility(View.GONE);
            }
        }

        // 订单的对方信息
        if (isBuyer) {
            // Shows the other party: the seller to a buyer, the buyer to a seller. Only the seller
            // is null-checked, and when the party has no avatar the image view keeps what it
            // showed before.
            if (order.seller != null) {
                tvPartnerName.setText(order.seller.nickname);
                if (order.seller.getAvatar() != null) {
                    imgPartnerAvatar.setImageUrl(order.seller.getAvatar()
                            .getImageUrl(), R.drawable.ym_ic_default_avatar,
                            ProcessType.CIRCLE);
                }
            }
        } else {
            tvPartnerName.setText(order.buyer.nickname);
            if (order.buyer.getAvatar() != null) {
                imgPartnerAvatar.setImageUrl(order.buyer.getAvatar()
                        .getImageUrl(), R.drawable.ym_ic_default_avatar,
                        ProcessType.CIRCLE);
            }
        }
        // Name and avatar taps open the other party's profile and log the tap with that user's id;
        // a tap on the rest of layoutPartner opens a private chat through onClick.
        tvPartnerName.setOnClickListener(v -> {
            if (isBuyer) {
                UserProfileActivity.startActivity(OrderDetailActivity.this,
                        order.seller);
                YmAnalysisUtils.customEventWithLable(OrderDetailActivity.this, YmAnalysisUtils.EVENT_TAG_MEMBER_CLICKED_FROM_CHECKOUT, order.seller.getId());
            } else {
                UserProfileActivity.startActivity(OrderDetailActivity.this,
                        order.buyer);
                YmAnalysisUtils.customEventWithLable(OrderDetailActivity.this, YmAnalysisUtils.EVENT_TAG_MEMBER_CLICKED_FROM_CHECKOUT, order.buyer.getId());
            }
        });
        imgPartnerAvatar.setOnClickListener(v -> {
            if (isBuyer) {
                UserProfileActivity.startActivity(OrderDetailActivity.this,
                        order.seller);
                YmAnalysisUtils.customEventWithLable(OrderDetailActivity.this, YmAnalysisUtils.EVENT_TAG_MEMBER_CLICKED_FROM_CHECKOUT, order.seller.getId());
            } else {
                UserProfileActivity.startActivity(OrderDetailActivity.this,
                        order.buyer);
                YmAnalysisUtils.customEventWithLable(OrderDetailActivity.this, YmAnalysisUtils.EVENT_TAG_MEMBER_CLICKED_FROM_CHECKOUT, order.buyer.getId());
            }
        });
        layoutPartner.setOnClickListener(this);

        // result[0] is the item count and result[1] the summed price, each replacing the "*" in
        // its string resource: counts 2 and 1 give "3", and a sum of 28.0 gives "28.00".
        double[] result = bindShoppingCartItems();
        String tmpStr = getString(R.string.product_count);
        tvProductCount.setText(tmpStr.replace("*",
                String.valueOf((int) result[0])));
        tmpStr = getString(R.string.total_amount);
        tvTotalAmount.setText(tmpStr.replace("*",
                new DecimalFormat("0.00").format(result[1])));
        if (order.address != null) {
            tvReceiverName.setText(order.address.getName());
            tvReceiverPhone.setText(order.address.phoneNumber);
            // Joins province, city and district names and the street address with no separator,
            // skipping null parts; StringBuffer appends the text "null" if the street address
            // itself is null.
            StringBuffer sb = new StringBuffer();
            if (order.address.province != null) {
                sb.append(order.address.province.getName());
            }
            if (order.address.city != null) {
                sb.append(order.address.city.getName());
            }
            if (order.address.district != null) {
                sb.append(order.address.district.getName());
            }
            sb.append(order.address.address);
            tvReceiverAddress.setText(sb.toString());
        }
        if (order.message != null) {
            tvBuyerMessage.setText(order.message.content);
        }

        tvOrderId.setText(order.getId());

        // 左侧时间显示
        ArrayList<OrderTimeInfo> timeInfoList = new ArrayList<OrderTimeInfo>();
        // Four fixed steps, each built from a title and a timestamp; its formattedTime later
        // decides whether showTimeline draws the step as reached.
        timeInfoList.add(new OrderTimeInfo(this, getString(R.string.order_create_at), order.createAt));
        timeInfoList.add(new OrderTimeInfo(this, getString(R.string.order_pay_at), order.paidAt));
        timeInfoList.add(new OrderTimeInfo(this, getString(R.string.order_sent_at), order.sentAt));
        timeInfoList.add(new OrderTimeInfo(this, getString(R.string.order_received_at), order.receivedAt));

        // For a cancelled order, steps without a time are dropped and a cancel step is appended;
        // walking from the end keeps removals from shifting entries not yet checked. Example:
        // created and paid set, sent and received null gives created, paid, cancelled. Only null
        // times are removed here, while showTimeline also treats empty strings as pending.
        if (order.state == Order.OrderState.ORDER_CANCELED) {
            for (int i = timeInfoList.size() - 1; i >= 0; --i) {
                if (timeInfoList.get(i).formattedTime == null)
                    timeInfoList.remove(i);
            }
            OrderTimeInfo cancel = new OrderTimeInfo(this, getString(R.string.order_cancelled_at),
                    order.cancelledAt);
            timeInfoList.add(cancel);
        }
        showTimeline(timeInfoList);

        // 没有倒计时信息时隐藏倒计时
        if (TextUtils.isEmpty(order.countdownInfo)) {
            // Only hidden here; nothing in this class makes it visible again on later loads.
            tvCountdown.setVisibility(View.GONE);
        }

        // Must run last, after isBuyer has been set from the order above.
        updateActionButtons();
    }

    @SuppressLint("InflateParams")
    private double[] bindShoppingCartItems() {
        if (layoutProducts.getChildCount() > 0) {
            layoutProducts.removeAllViews();
        }
        double[] result = new double[2];
        for (ShoppingCartItem shoppingCartItem : order.shoppingCartItems) {
            View itemView = LayoutInflater.from(this).inflate(
                    R.layout.order_detail_product_item, null);
            layoutProducts.addView(itemView);

            WebImageView imgMainImage = (WebImageView) itemView
                    .findViewById(R.id.img_product);
            TextView tvProductName = (TextView) itemView
                    .findViewById(R.id.tv_product_name);
            TextView tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            TextView tvCount = (TextView) itemView
                    .findViewById(R.id.tv_item_count);
            final Button btnRefundApply = (Button) itemView.findViewById(R.id.btn_refund_order);

            // Uses the first product image, or the default image when the list is null.
            imgMainImage.setImageUrl(shoppingCartItem.product.images == null ? null : shoppingCartItem.product.images.get(0).getImageUrl(),
                    R.drawable.ym_ic_default_image);
            tvProductName.setText(shoppingCartItem.product.getName());
            tvPrice.setText("¥" + shoppingCartItem.product.getFormatPrice());
            tvCount.setText("x" + String.valueOf(shoppingCartItem.count));
            btnRefundApply.setText(R.string.refund_apply);
            // The refund button shows only when the product allows refunds and the logged-in user
            // is the order's buyer.
            if (shoppingCartItem.product.isCanRefund() && LoginUserManager.getInstance().isCurrentUser(order.getBuyer())) {
                btnRefundApply.setVisibility(View.VISIBLE);
            } else {
                btnRefundApply.setVisibility(View.GONE);
            }

            result[0] += shoppingCartItem.count;
            result[1] += (shoppingCartItem.product.getPrice() * shoppingCartItem.count);
            // Per-item final copies so each row's listeners open and refund their own product.
            final String productId = shoppingCartItem.getProduct().getId();
            final String tracing = shoppingCartItem.getProduct().tracing;
            final Double lineTotal = shoppingCartItem.product.getPrice() * shoppingCartItem.count;
            imgMainImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ProductDetailActivity.startActivity(OrderDetailActivity.this,
                            productId, tracing);
                }
            });
            btnRefundApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog's callback receives the chosen refund type and opens the refund
                    // form for this row's product and line total.
                    refundApplyDialog = new RefundApplyDialog(OrderDetailActivity.this,
                            type -> openRefundApply(productId, lineTotal, type));
                    refundApplyDialog.show();
                }
            });
        }

        return result;
    }

    /**
     * Resets the three bottom containers (only the middle one shown) and the primary button's text
     * colour and background, then picks the buttons by role and state. Other settings made in a
     * branch, such as btnThirdAction visibility, tvPaySum gravity, size and background,
     * layoutBottomBar background and listener, and button texts, keep their values until another
     * branch sets them.
     */
    private void updateActionButtons() {
        layoutBottomTop.setVisibility(View.GONE);
        layoutBottomMiddle.setVisibility(View.VISIBLE);
        layoutBottomAlt.setVisibility(View.GONE);

        btnPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text_normal));

        btnPrimaryAction.setBackgroundColor(getResources().getColor(R.color.orange_d7));
        // paySum is concatenated in Java's default string form plus a trailing space, unlike the
        // "0.00" formatting used for the total amount.
        String paysum = "¥" + order.paySum + " ";
        if (isBuyer) {
            switch (order.state) {
                case READY_TO_PAY:
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    tvPaySum.setText(paysum);
                    btnPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                    btnPrimaryAction.setBackgroundResource(R.drawable.btn_bt_blank_orange_selector);
                    // Only a buyer's unpaid order gets a working pay button.
                    btnPrimaryAction.setOnClickListener(payClickListener);
                    break;
                case READY_TO_SEND_GOODS:
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    // Both sub-cases show only a label with no click listener; a buyer's cancel
                    // request changes just the text.
                    if (order.isCancelledByBuyer()) {
                        tvPaySum.setText(paysum);
                        btnPrimaryAction.setText(getString(R.string.order_accept_cancel));
                        btnPrimaryAction.setOnClickListener(null);
                    } else {
                        tvPaySum.setText(paysum);
                        btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_ready_to_send_goods));
                        btnPrimaryAction.setOnClickListener(null);
                    }
                    break;
                case WAITING_TO_RECEIVE_GOODS:
                    // prolongReceiveGoods 0 switches to the alternate layout with confirm receipt
                    // plus an extend button; 1 shows only confirm receipt in the middle layout.
                    // Any other value leaves the reset middle layout with no new text or listener.
                    if (order.prolongReceiveGoods == 0) {
                        layoutBottomMiddle.setVisibility(View.GONE);
                        layoutBottomAlt.setVisibility(View.VISIBLE);
                        tvAltAmount.setText(paysum);
                        btnAltPrimaryAction.setText(getString(R.string.order_confirm_receipt));
                        btnAltPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnAltPrimaryAction.setBackgroundResource(R.drawable.bt_blank_orange_selector);
                        btnAltPrimaryAction.setOnClickListener(confirmClickListener);

                        btnThirdAction.setVisibility(View.VISIBLE);
                        btnThirdAction.setText(getString(R.string.order_take_delay));
                        btnThirdAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnThirdAction.setBackgroundColor(getResources().getColor(R.color.gray_f4));
                        btnThirdAction.setOnClickListener(prolongClickListener);
                    } else if (order.prolongReceiveGoods == 1) {
                        tvPriceLabel.setVisibility(View.VISIBLE);
                        layoutBottomMiddle.setVisibility(View.VISIBLE);
                        layoutBottomAlt.setVisibility(View.GONE);
                        tvPaySum.setText(paysum);
                        btnPrimaryAction.setText(getString(R.string.order_confirm_receipt));
                        btnPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnPrimaryAction.setBackgroundResource(R.drawable.bt_blank_orange_selector);
                        btnPrimaryAction.setOnClickListener(confirmClickListener);
                    }
                    break;
                case ORDER_COMPLETE:
                    // rateState 1 shows a green rate button; 2 shows an already-rated label; any
                    // other value shows the completed label, neither of the last two being
                    // clickable.
                    if (order.rateState == 1) {
                        tvPriceLabel.setVisibility(View.VISIBLE);
                        tvPaySum.setText(paysum);
                        btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_rate_action));
                        btnPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnPrimaryAction.setBackgroundResource(R.drawable.bt_blank_green_selector);
                        btnPrimaryAction.setOnClickListener(rateClickListener);
                    } else {
                        if (order.rateState == 2) {
                            tvPriceLabel.setVisibility(View.VISIBLE);
                            tvPaySum.setText(paysum);
                            btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_already_rate_action));
                            btnPrimaryAction.setOnClickListener(null);
                        } else {
                            tvPriceLabel.setVisibility(View.VISIBLE);
                            tvPaySum.setText(paysum);
                            btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_complete));
                            btnPrimaryAction.setOnClickListener(null);
                        }
                    }
                    break;
                case ORDER_CANCELED:
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    tvPaySum.setText(paysum);
                    btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_canceled));
                    btnPrimaryAction.setOnClickListener(null);
                    break;
            }
        } else {
            switch (order.state) {
                case READY_TO_PAY:
                    layoutBottomBar.setBackgroundResource(R.color.order_bottom_bg);
                    tvPaySum.setText(paysum);
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    btnPrimaryAction.setText(getString(R.string.seller_order_detail_state_ready_to_pay));
                    btnPrimaryAction.setOnClickListener(null);
                    break;

                case READY_TO_SEND_GOODS:
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    layoutBottomBar.setBackgroundResource(R.color.order_bottom_bg);
                    // A buyer's cancel request puts two buttons in the top layout, accept the
                    // cancellation and ship anyway; otherwise the single primary button opens the
                    // shipping choices.
                    if (order.cancelledByBuyer) {
                        layoutBottomTop.setVisibility(View.VISIBLE);
                        layoutBottomMiddle.setVisibility(View.GONE);

                        btnSecondaryAction.setVisibility(View.VISIBLE);
                        btnSecondaryAction.setText(R.string.order_have_cancel);
                        btnSecondaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnSecondaryAction.setBackgroundColor(getResources().getColor(R.color.order_bottom_bg));
                        btnSecondaryAction.setOnClickListener(acceptCancelClickListener);
                        btnSecondaryAction2.setText(getString(R.string.seller_order_detail_state_ready_to_send_goods));
                        btnSecondaryAction2.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnSecondaryAction2.setBackgroundResource(R.drawable.btn_bt_blank_orange_selector);
                        btnSecondaryAction2.setOnClickListener(sendGoodsClickListener);
                    } else {
                        tvPaySum.setText(paysum);
                        btnPrimaryAction.setText(getString(R.string.seller_order_detail_state_ready_to_send_goods));
                        btnPrimaryAction.setTextColor(getResources().getColor(R.color.order_action_text));
                        btnPrimaryAction.setBackgroundResource(R.drawable.btn_bt_blank_orange_selector);
                        btnPrimaryAction.setOnClickListener(sendGoodsClickListener);
                    }

                    break;
                case WAITING_TO_RECEIVE_GOODS:
                    tvPriceLabel.setVisibility(View.VISIBLE);
                    layoutBottomBar.setBackgroundResource(R.color.order_bottom_bg);
                    tvPaySum.setText(paysum);
                    btnPrimaryAction.setText(getString(R.string.seller_order_detail_state_waiting_to_receive_goods));
                    btnPrimaryAction.setOnClickListener(null);
                    break;

                case ORDER_COMPLETE:
                    // The bottom bar becomes a link to where the money went: the price label is
                    // hidden but keeps its space, tvPaySum shows the link text centred at 17sp,
                    // and onClick routes bar taps to moneyGoing.
                    tvPriceLabel.setVisibility(View.INVISIBLE);
                    layoutBottomBar.setBackgroundResource(R.color.money_going_bg);
                    if (order.rateState == 1) {
                        btnPrimaryAction.setText(getString(R.string.seller_order_detail_state_rate_action_has));
                    } else if (order.rateState == 2) {
                        btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_already_rate_action));
                    } else {
                        btnPrimaryAction.setText(getString(R.string.seller_order_detail_state_complete));
                    }
                    tvPaySum.setText("查看钱款去向");
                    tvPaySum.setGravity(Gravity.CENTER);
                    tvPaySum.setTextSize(17);
                    layoutBottomBar.setOnClickListener(this);
                    tvPaySum.setBackgroundResource(R.color.money_going_bg);
                    btnPrimaryAction.setOnClickListener(null);
                    break;

                case ORDER_CANCELED:
                    tvPaySum.setText(paysum);
                    btnPrimaryAction.setText(getString(R.string.buyer_order_detail_state_canceled));
                    btnPrimaryAction.setOnClickListener(null);
                    break;
            }
        }
    }

    /**
     * Fetches the full order by id and, on success, replaces the field and re-binds everything; on
     * failure the error is shown and the screen keeps its old contents.
     */
    final void loadOrderInfo() {
        showLoadingProgress();
        OrderApis.getOrderInfo(order.id,
                new ApiCallback<Order>() {

                    @Override
                    public void onSuccess(Order result) {
                        order = result;
                        bindOrderData();
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    private void loadCancelReasons() {
        showLoadingProgress();
        OrderApis.getCancelReasonList(
                new ApiCallback<ArrayList<String>>() {

                    // Lists the reasons from the server; picking one cancels the order with that
                    // reason's text.
                    @Override
                    public void onSuccess(ArrayList<String> result) {
                        // 选择取消原因后取消订单
                        DialogUtils.showListDialog(OrderDetailActivity.this, "",
                                result.toArray(new String[result.size()]), null, null,
                                (parent, view, position, id) -> cancelOrder(order, result.get(position)));
                    }

                    @Override
                    public void onFailure(BraveroError error) {
                        showErrorMessage(error);
                    }

                    @Override
                    protected void onFinished() {
                        dismissLoadingProgress();
                    }
                });
    }

    private void openLogistics() {
        // Passes "orderDetail" as the source value expected by LogisticDetailActivity.
        LogisticDetailActivity.startActivity(this, order, "orderDetail");
    }

    private void openPrivateTalk() {
        UiNavigation.startPrivateTalking(this, order);
    }

    /**
     * The reload is asynchronous, so both flags are set at once, before it finishes and even if it
     * fails.
     */
    final void refreshOrder() {
        loadOrderInfo();
        orderStateChanged = true;
        isResult = true;
    }

    final void showShipOptionsDialog() {
        // Three choices: 0 opens SendToTalkActivity to ship by courier with a tracking number, 1
        // asks the server for a face-to-face trade, and 2 (cancel) matches no case, so nothing
        // further runs.
        DialogUtils.showListDialogBottomToSize(this, "", new String[]{"发送快递  (填写物流单号)", "当面交易 (无需物流)", "取消"}, null, null, (parent, view, position, id) -> {
            switch (position) {
                case 0:
                    SendToTalkActivity.startActivity(this, order);
                    break;
                case 1:
                    requestSendGoodsScene();
                    break;
            }
        });

    }

    final void requestSendGoodsScene() {
        // Copies six fields from the reply into the order and re-binds directly instead of
        // reloading; a toast appears only when shipSceneState is "pass" or "failed".
        OrderApis.sendGoodsScene(order.getId(), new ApiCallback<Order>() {
            @Override
            public void onSuccess(Order result) {
                order.state = result.state;
                order.stateDescription = result.stateDescription;
                order.countdownInfo = result.countdownInfo;
                order.prolongReceiveGoods = result.prolongReceiveGoods;
                order.shipSceneState = result.shipSceneState;
                order.rateState = result.rateState;
                bindOrderData();
                orderStateChanged = true;
                isResult = true;
                if (order.shipSceneState.equals("pass")) {
                    showToast("设定成功");
                } else if (order.shipSceneState.equals("failed")) {
                    showToast("提交失败");
                }
            }

            @Override
            public void onFailure(BraveroError error) {
                showErrorMessage(error);
            }

            @Override
            protected void onFinished() {
                dismissLoadingProgress();
            }
        });
    }

    @Override
    public void finish() {
        // Attaches the change flag to this activity's own intent and returns it with RESULT_OK on
        // every exit that goes through finish, including the title-bar back button.
        getIntent().putExtra("orderStateChange", orderStateChanged);
        setResult(RESULT_OK, getIntent());
        super.finish();
    }

    public void moneyGoing() {
        // Logs the tap, then opens the account screen or the settlement detail (with the order id
        // as "order") according to the direct type; any other type only logs.
        YmAnalysisUtils.customEventWithLable(this, "74", "查看钱款去向");
        if (order.getDirectType() == Order.OrderDirectType.MY_ACCOUNT) {
            MyAccountActivity.startActivity(this);
        } else if (order.directType == Order.OrderDirectType.SETTLE_ORDER) {
            Intent intent = new Intent(this, SettlementDetailActivity.class);
            intent.putExtra("order", order.id);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result marks isResult; an OK result for request code 10015 stops here and is not
        // passed to super.
        if (resultCode == RESULT_OK) {
            isResult = true;
            if (requestCode == 10015) {
                return;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Shared handler for the views registered with this: the remind button, the logistics row,
        // the partner row and the bottom bar in the seller's completed state.
        if (v == btnRemind) {
            loadCancelReasons();
        } else if (v == layoutLogistics) {
            openLogistics();
        } else if (v == layoutPartner) {
            openPrivateTalk();
        } else if (v == layoutBottomBar) {
            moneyGoing();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before Injector.inject so the @From views can be found. No data
        // is bound here; onResume loads the order, so every return to this screen fetches it
        // again.
        setContentView(R.layout.order_detail);
        Injector.inject(this);
        order = (Order) getIntent().getSerializableExtra("order");
        isBuyer = getIntent().getBooleanExtra("buy_order", true);
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from screens launched here, such as checkout,
        // refund or rating, so their changes show up.
        loadOrderInfo();
    }

}
