/*
 * Lets the user pick a payment channel for a Payment passed in the intent, and starts the matching
 * payment SDK. onCreate reads the Payment, injects the @From views, restores the last chosen
 * channel from config, builds three channel rows and registers a receiver for the WeChat pay
 * broadcast. submitPayment sends the orders and payType to PayApis.payOrder. handlePayResult,
 * given a PayResult, either ends the flow by payCode or launches Alipay, Alipay WAP, UnionPay or
 * WeChat according to payType. Results that come back through onActivityResult go to afterPay, and
 * success opens the success screen and finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.PayApis;
import com.bravero.lqjs.net.http.response.PayResult;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.PayWeixinInfo;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.pay.PayAliAppHelper;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.ConfigUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPayActivity extends BaseActivity {

  /**
   * Request code for AliWapPayActivity; onActivityResult uses it to tell a WAP result from other
   * returned results.
   */
  public static final int REQUEST_CODE_WAP_PAY = 1001;

    @From(R.id.order_pay_titlebar)
    private YmTitleBar titleBar;
    @From(R.id.channel_container)
    private LinearLayout channelContainer;
    @From(R.id.btn_pay)
    Button btnPay;

    @From(R.id.pay_sum)
    TextView tvPayAmount;

    /**
     * Read from the "order_payment_obj" extra in onCreate.
     */
    Payment payment;
    /**
     * Holds the latest result so the payBy methods can read its channel-specific info.
     */
    private PayResult payResult;

    private final int channelNone = 0;
    private final int channelFirst = 1;
    private final int channelSecond = 2;
    /**
     * "none" means no channel is chosen, and submitPayment refuses to proceed; other values are
     * matched as plain strings against channel ids.
     */
    String payType = "none";
    /**
     * One checkbox per channel row, in the order the rows are added; addChannels clears it before
     * rebuilding.
     */
    ArrayList<CheckBox> channelBoxes = new ArrayList<CheckBox>();

    /**
     * Inflates one channel row and registers its checkbox. Both the checkbox and the whole row get
     * listeners bound to paymentNo. Only the three known ids get an icon; any other id keeps the
     * layout's default.
     */
    private void addChannelView(int txtLabel, int txtDesc, final String paymentNo) {
        View channelView = LayoutInflater.from(this).inflate(R.layout.order_pay_channel, null);
        // Converts 67 dp to pixels through the stored screen density; at density 3.0 the row is
        // 201 px tall.
        int channelViewHeight = (int) (SysConstant.SCREENDENSITY * 67);
        ViewGroup.LayoutParams channelLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, channelViewHeight);
        channelContainer.addView(channelView, channelLayoutParams);
        TextView tvChannelName = (TextView) channelView.findViewById(R.id.channel_name);
        TextView tvChannelDesc = (TextView) channelView.findViewById(R.id.channel_desc);
        ImageView imgChannelIcon = (ImageView) channelView.findViewById(R.id.channel_icon);
        if ("ali_wallet".equals(paymentNo)) {
            imgChannelIcon.setBackgroundResource(R.drawable.ic_alipay);
        } else if ("union_mobile_pay".equals(paymentNo)) {
            imgChannelIcon.setBackgroundResource(R.drawable.ic_unionpay);
        } else if ("wechat_app_pay".equals(paymentNo)) {
            imgChannelIcon.setBackgroundResource(R.drawable.ic_wechat_pay);
        }
        CheckBox chbChannel = (CheckBox) channelView.findViewById(R.id.channel_checkbox);
        tvChannelName.setText(txtLabel);
        tvChannelDesc.setText(txtDesc);
        channelBoxes.add(chbChannel);
        chbChannel.setOnClickListener(new OrderPayChannelListener(this, paymentNo));
        // The box starts checked only when it matches payType, so a choice restored from config
        // shows as selected.
        chbChannel.setChecked(payType.equals(paymentNo));
        channelView.setOnClickListener(new OrderPayChannelToggleListener(this, chbChannel, paymentNo));
    }

    /**
     * The result is stored first because payByAli, payByAliWap, payByUnion and payByWechat read
     * this field rather than the argument.
     */
    void handlePayResult(PayResult payResult) {
        this.payResult = payResult;
        // A failed request only shows the server message; nothing is launched.
        if (!payResult.isSucceeded()) {
            showToast(payResult.serverMsg);
        } else {
            // A nonzero payCode ends the flow without starting an SDK: 88888888 counts as paid,
            // 99999999 opens the close dialog, and any other code shows payMessage. Zero launches
            // the channel in payType; "none" matches no branch, so nothing happens.
            if (payResult.payCode != 0) {
                switch (payResult.payCode) {
                    case 88888888:
                        onPaySuccess();
                        break;
                    case 99999999:
                        showCloseDialog();
                        break;
                    default:
                        showToast(payResult.payMessage);
                }
            } else {
                if ("ali_wallet".equals(payType)) {
                    payByAli();
                } else if ("ali_app_wap".equals(payType)) {
                  payByAliWap();
                } else if ("union_mobile_pay".equals(payType)) {
                    payByUnion();
                } else if ("wechat_app_pay".equals(payType)) {
                    payByWechat();
                }
            }
        }
    }

    private void addChannels() {
        // Clearing both the views and the list keeps the rows and channelBoxes in step when the
        // channels are rebuilt.
        channelContainer.removeAllViews();
        channelBoxes.clear();
        addChannelView(R.string.alipay, R.string.alipay_desc, "ali_wallet");
        addChannelView(R.string.payment_union_pay, R.string.payment_union_pay_desc, "union_mobile_pay");
        addChannelView(R.string.wechat_pay, R.string.wechat_pay_desc, "wechat_app_pay");
    }

    final void savePayType(String payType) {
        // Saved under "pay_type", the key restorePayType reads on the next launch.
        ConfigUtils.putString("pay_type", payType);
    }

    /**
     * Sends copies of the orders that carry only their ids, not the full payment orders.
     */
    private void refreshPaymentStatus() {
        ArrayList<Order> orders = new ArrayList<Order>();
        for (Order od : payment.orders) {
            Order order = new Order();
            order.id = od.id;
            orders.add(order);
        }
        OrderApis.refreshOrderPayment(orders, new OrderPayPaymentCallback(this));
    }

    final void submitPayment() {
        if ("none".equals(payType)) {
            showToast("请选择支付方式");
            return;
        }
        showLoadingProgress();
        PayApis.payOrder(payment.orders, payType, new OrderPayResultCallback(this));
    }

    private void showCloseDialog() {
        // The status refresh is requested before the dialog shows, and does not wait for the
        // user's answer.
        refreshPaymentStatus();
        DialogUtils.showDialog(this, R.string.tips, R.string.order_pay_confirm_close, R.string.ok,
                new OrderPayConfirmDialogListener(this), R.string.cancel, new OrderPayDismissDialogListener(this));
    }

    /**
     * Opens the success screen, returns code 10015 with the first order, sets
     * OrderDetailActivity.isResult and finishes. payment.getOrders() must not be empty, or get(0)
     * throws.
     */
    private void onPaySuccess() {
        OrderPaySuccessActivity.startActivity(this, payment);
        Intent intent=new Intent();
        intent.putExtra("order", (Serializable)payment.getOrders().get(0));
        setResult(10015,intent);
        OrderDetailActivity.isResult = true;
        finish();
    }

    final void payByAli() {
        // The helper takes the stored PayResult and reports back through a listener holding this
        // activity.
        PayAliAppHelper payAliAppHelper = new PayAliAppHelper(this);
        payAliAppHelper.setPayResult(payResult);
        payAliAppHelper.pay(new OrderPayResultListener(this));
    }

    /**
     * Needs payResult.aliWapInfo to be non-null; the WAP result returns under
     * REQUEST_CODE_WAP_PAY.
     */
    private void payByAliWap() {
      AliWapPayActivity.startActivityForResult(
          this, payment, payResult.aliWapInfo.wapUrl, REQUEST_CODE_WAP_PAY);
    }

    // UnionPay environment mode
    private String unionPayMode = "00";

    /**
     * Does nothing without UnionPay info; otherwise it starts the UnionPay plugin with the
     * paymentId and unionPayMode.
     */
    private void payByUnion() {
        if (payResult != null && payResult.unipayInfo != null) {
            UPPayAssistEx.startPay(this, null, null, payResult.unipayInfo.paymentId, unionPayMode);
        }
    }

    private void payByWechat() {
        // The analytics event is logged before any check, so it is recorded even when payment
        // never starts.
        YmAnalysisUtils.customEventWithLable(this, "48", "微信支付");
        if (payResult != null && payResult.weixinInfo != null) {
            // The installed-app and API-support checks use the app-wide API from YmApp, and each
            // failure only shows a toast.
            if (!YmApp.getWXAPI().isWXAppInstalled()) {
            	showToast(R.string.no_weixin_pay);
            } else {
                if (!YmApp.getWXAPI().isWXAppSupportAPI()) {
                    showToast(R.string.ym_operation_failure);
                } else {
                    try {
                        PayWeixinInfo weixinInfo = payResult.getWeixinInfo();
                        PayReq req = new PayReq();
                        req.appId = weixinInfo.appId;
                        req.partnerId = weixinInfo.partnerId;
                        req.prepayId = weixinInfo.prepayId;
                        req.nonceStr = weixinInfo.nonceStr;
                        req.timeStamp = weixinInfo.timeStamp;
                        req.packageValue = weixinInfo.packageValue;
                        req.sign = weixinInfo.sign;
                        // The request is sent through a new IWXAPI created here, not through the
                        // YmApp instance checked above.
                        IWXAPI wxIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                        wxIWXAPI.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Listens for "com.bravero.ym.broadcast_wechat_pay". It is registered in onCreate and
     * unregistered in onDestroy, so it is live for the whole activity.
     */
    private BroadcastReceiver payResultReceiver = new OrderPayResultReceiver(this);

    private void registerPayReceiver() {
        // This action string must match the one the WeChat result sender broadcasts.
        IntentFilter intentFilter = new IntentFilter("com.bravero.ym.broadcast_wechat_pay");
        registerReceiver(payResultReceiver, intentFilter);
    }

    private void unregisterPayReceiver() {
        // Called from onDestroy to pair with the registration in onCreate.
        unregisterReceiver(payResultReceiver);
    }

    /**
     * Accepts only the four known channel ids. A missing or unknown stored value falls back to
     * "none", so the user must choose again.
     */
    private void restorePayType() {
        String payments = ConfigUtils.getString("pay_type");
        if ("ali_wallet".equals(payments)) {
            payType = "ali_wallet";
        } else if ("ali_app_wap".equals(payments)) {
          payType = "ali_app_wap";
        } else if ("union_mobile_pay".equals(payments)) {
            payType = "union_mobile_pay";
        } else if ("wechat_app_pay".equals(payments)) {
            payType = "wechat_app_pay";
        } else {
            payType = "none";
        }
    }

    public static void startActivityForResult(Activity activity, Payment payment, int requestCode) {
        Intent intent = new Intent(activity, OrderPayActivity.class);
        // Stored under "order_payment_obj", the key onCreate reads back.
        intent.putExtra("order_payment_obj", payment);
        activity.startActivityForResult(intent, requestCode);
    }

    // 支付宝和网银支付 处理支付结果
    protected void afterPay(int flag) {
        // Flag 0 is success, 1 shows the failure toast and 2 the canceled toast. Case 2 falls into
        // default, which only breaks.
        switch (flag) {
            case 0:
                onPaySuccess();
                OrderDetailActivity.isResult = true;
                break;
            case 1:
                showToast(R.string.order_pay_fail);
                break;
            case 2:
                showToast(R.string.order_pay_canceled);
            default:
                break;
        }
    }

    /**
     * Only RESULT_OK results are handled. For the WAP request, a pay_result of "0" means success
     * and anything else, including null, means failure. For other requests, pay_result is compared
     * ignoring case, and a value other than success, fail or cancel is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
          if (requestCode == REQUEST_CODE_WAP_PAY) { // 支付宝支付结果
            String strRet = data.getExtras().getString("pay_result");
            if (null != strRet && strRet.equals("0")) {
              afterPay(0);
            } else {
              afterPay(1);
            }
          } else if (data != null) { // 网银支付结果
            String result = data.getExtras().getString("pay_result"); // 通过onActivityResult获取支付结果
            if (result.equalsIgnoreCase("success")) {// 支付成功
              afterPay(0);
            } else if (result.equalsIgnoreCase("fail")) {// 支付失败
              afterPay(1);
            } else if (result.equalsIgnoreCase("cancel")) {
              afterPay(2);
            }
          }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay);
        // The payment is read before injection and before tvPayAmount uses payment.paySum.
        payment = (Payment) getIntent().getExtras().getSerializable("order_payment_obj");
        // Must run before any @From field is used below.
        Injector.inject(this);
        titleBar.setBackgroundResource(R.drawable.ic_bar_bg);
        titleBar.setLeftBtnListener(new OrderPayCloseListener(this));
        tvPayAmount.setText(getString(R.string.payment_amount, PriceUtils.formatPrice(payment.paySum)));
        btnPay.setOnClickListener(new OrderPayNowListener(this));
        // Runs before addChannels so each new checkbox can reflect the restored choice.
        restorePayType();
        addChannels();
        registerPayReceiver();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy to pair with registerPayReceiver in onCreate.
        unregisterPayReceiver();
        super.onDestroy();
    }
}
