/*
 * Shows one refund request to the signed-in user, as buyer or as seller, and offers the actions
 * allowed in its current state. onCreate injects the views, reads the refund id and wires the
 * listeners, and onResume then calls loadRefundDetail while no return address is pending.
 * fillViews, updateButtons and the action methods read the refundDetail and isBuyer fields, so a
 * loaded detail must be stored there and checkIsBuyer must run before fillViews. Actions either
 * open a confirmation dialog through DialogUtils or call a RefundApis method directly; every such
 * request except acceptRefund shows the loading dialog first. The address picked by the seller is
 * held in returnAddress until the seller confirms it.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.net.model.RefundDetail.RefundType;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.widget.RefundVoucherViewGroup;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

import java.util.ArrayList;

public class RefundDetailActivity extends BaseActivity {
    // 输入收货地址
    final int         REQUEST_ADDRESS = 1;
    /**
     * A RESULT_OK reply under this request code makes onActivityResult reload the detail from the
     * server.
     */
    final int         REQUEST_REFRESH = 2;

    final int         REQUEST_OTHER   = 3;

    /**
     * Id of the refund on screen, taken from the "refundId" extra; it is passed to
     * loadRefundDetail and to several action calls, and is shown in the details section.
     */
    private String            refundId;
    /**
     * Last loaded detail; it must be set before fillViews, updateButtons, checkIsBuyer or any
     * action method runs, because they dereference it without a null check.
     */
    RefundDetail              refundDetail;
    /**
     * Return address chosen through the REQUEST_ADDRESS picker; while it is non-null, onResume
     * skips the reload, and acceptRefund sends it along with the acceptance.
     */
    YMCtoCAddress             returnAddress;

    /**
     * True when the signed-in user is the refund's buyer; set by checkIsBuyer and read by
     * fillViews and updateButtons to pick the role-specific texts and buttons.
     */
    boolean                   isBuyer;
    Dialog                    loadingDialog;

    @From(R.id.refunddetail_titlebar)
    private YmTitleBar        titleBar;

    @From(R.id.refunddetail_buttonbar_state)
    private TextView          stateView;
    @From(R.id.refunddetail_buttonbar_detail)
    private TextView          detailView;
    @From(R.id.refunddetail_buttonbar_primarybutton)
    private Button            primaryButton;
    @From(R.id.refunddetail_buttonbar_secondarybutton)
    private Button            secondaryButton;
    @From(R.id.refunddetail_buttonbar_tertiarybutton)
    private Button            tertiaryButton;
    /**
     * The whole action bar; each updateButtons call first makes it visible, then hides it again
     * for states that offer no actions.
     */
    @From(R.id.refunddetail_buttonbar)
    private View              buttonBarView;

    @From(R.id.refunddetail_orderinfo_logistic_content)
    private TextView          logisticTextView;

    @From(R.id.refunddetail_orderinfo_address_fordisplay)
    private View              addressSectionView;

    @From(R.id.refunddetail_orderinfo_logistic_fordisplay)
    private View              logisticSectionView;

    @From(R.id.divider_logstic)
    private View              logisticDividerView;
    @From(R.id.divider_address)
    private View              addressDividerView;

    @From(R.id.refunddetail_orderinfo_address_name)
    private TextView          addressNameView;
    @From(R.id.refunddetail_orderinfo_address_phone)
    private TextView          addressPhoneView;
    @From(R.id.refunddetail_orderinfo_address_detail)
    private TextView          addressDetailView;

    @From(R.id.refunddetail_partner_name)
    private TextView          partnerNameView;
    @From(R.id.refunddetail_partner_rolename)
    private TextView          roleLabelView;

    @From(R.id.refunddetail_orderid_layout_layout)
    private RelativeLayout    orderLayout;

    @From(R.id.refunddetail_orderid_layout_orderid)
    private TextView          orderIdView;

    @From(R.id.refunddetail_orderid_layout_textview)
    private View              orderClickView;

    @From(R.id.refunddetail_detailinfo_refundid)
    private TextView          refundIdView;
    @From(R.id.refunddetail_detailinfo_refundtime)
    private TextView          refundTimeView;
    @From(R.id.refunddetail_detailinfo_refundtype)
    private TextView          refundTypeView;
    @From(R.id.refunddetail_detailinfo_refundprice)
    private TextView          refundPriceView;
    @From(R.id.refunddetail_detailinfo_reason)
    private TextView          refundReasonView;
    @From(R.id.refunddetail_detailinfo_explain_info)
    private TextView          refundExplainView;
    @From(R.id.refunddetail_detailinfo_explain_layout)
    private View              explainTitleView;
    @From(R.id.refunddetail_detailinfo_explain_layout_info)
    private View              explainLayoutView;
    @From(R.id.refunddetail_detailinfo_voucher_info)
    private LinearLayout      voucherContainer;

    @From(R.id.refunddetail_detailinfo_voucher_layout)
    private View              voucherTitleView;

    @From(R.id.refunddetail_detailinfo_voucher_layout_info)
    private View              voucherLayoutView;

    @From(R.id.refunddetail_scrollview)
    PullToRefreshScrollView   refreshScrollView;

    /**
     * 加载退款详情
     */
    final void loadRefundDetail() {
        // The loading dialog goes up before the asynchronous request, and the reply goes to
        // RefundDetailCallback, which holds this activity.
        showLoadingProgress();
        RefundApis.refundDetail(refundId, new RefundDetailCallback(this));
    }

    /**
     * 读取参数
     */
    private void readArguments() {
        // Null when the extra is absent; the key must match the one written by
        // startRefundDetailActivity.
        refundId = this.getIntent().getStringExtra("refundId");
        // titleBar is an injected view, so this must run after Injector.inject.
        titleBar.setBackgroundColor(Color.WHITE);
    }

    /**
     * Every listener holds this activity, and each one is attached to an injected view, so this
     * must run after Injector.inject; before it, the view fields are null.
     */
    private void bindListeners() {
        titleBar.setLeftBtnListener(new RefundDetailFinishListener(this));
        orderLayout.setOnClickListener(new ContactSellerClickListener(this));
        orderClickView.setOnClickListener(new RefundDetailOrderClickListener(this));
        logisticSectionView.setOnClickListener(new ExtraActionClickListener(this));
        partnerNameView.setOnClickListener(new RefundDetailPartnerProfileClickListener(this));
        roleLabelView.setOnClickListener(new SellerOrBuyerProfileListener(this));
        // Pull-to-refresh on the scroll view goes through RefundRefreshListener.
        refreshScrollView.setOnRefreshListener(new RefundRefreshListener(this));
    }

    /**
     * 填充页面所有主要区域
     */
    final void fillViews() {
        // This reads refundDetail and isBuyer, so a loaded detail, and a checkIsBuyer call for
        // that detail, must come first.
        stateView.setText(refundDetail.getStateStr());
        // When a highlight substring is given, the detail text is shown with that substring in
        // red; otherwise it is shown plainly.
        if (!TextUtils.isEmpty(refundDetail.getRefundDetailRed())) {
            SpannableStringBuilder style = new SpannableStringBuilder(refundDetail.getRefundDetail());
            // The span starts at the first occurrence of the highlight text and is as long as the
            // highlight text. For example, "退款 5 元" with highlight "5 元" gives
            // begin 3 and end 6.
            int begin = refundDetail.getRefundDetail().indexOf(refundDetail.getRefundDetailRed());
            int count = refundDetail.getRefundDetailRed().length();
            // indexOf gives -1 when the highlight is not in the detail text; the text is then
            // shown without a span rather than passing a negative start to setSpan.
            if (begin >= 0) {
                style.setSpan(new ForegroundColorSpan(Color.RED), begin, begin + count, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            detailView.setText(style);
        }
        else {
            detailView.setText(refundDetail.getRefundDetail());
        }
        // The buttons are set from the refund state and role before the sections below are filled.
        updateButtons();
        // The logistic section and its divider appear only when a logistic object exists with a
        // non-empty id; otherwise both are hidden.
        if ((refundDetail.getLogistic() != null) && (!TextUtils.isEmpty(refundDetail.getLogistic().getId()))) {
            logisticSectionView.setVisibility(View.VISIBLE);
            logisticDividerView.setVisibility(View.VISIBLE);
            // lastUpdateContent takes precedence. With only a company name, the default string
            // appears. With neither, the text view keeps whatever it showed before.
            if (!TextUtils.isEmpty(refundDetail.getLogistic().lastUpdateContent)) {
                logisticTextView.setText(refundDetail.getLogistic().lastUpdateContent);
            }
            else if (!TextUtils.isEmpty(refundDetail.getLogistic().getCompanyName())) {
                logisticTextView.setText(R.string.refunddetail_logistic_default);
            }
        }
        else {
            logisticSectionView.setVisibility(View.GONE);
            logisticDividerView.setVisibility(View.GONE);
        }
        // The address block is only for the buyer, and only when the detail carries an address;
        // every other case hides it along with its divider.
        if (refundDetail.getAddress() != null) {
            if (isBuyer) {
                addressSectionView.setVisibility(View.VISIBLE);
                addressDividerView.setVisibility(View.VISIBLE);
                addressNameView.setText(refundDetail.getAddress().getName());
                addressPhoneView.setText(refundDetail.getAddress().getPhoneNumber());
                addressDetailView.setText(refundDetail.getAddress().getIntactAddress());
            }
            else {
                addressSectionView.setVisibility(View.GONE);
                addressDividerView.setVisibility(View.GONE);
            }

        }
        else {

            addressSectionView.setVisibility(View.GONE);
            addressDividerView.setVisibility(View.GONE);
        }

        // The partner shown is the other party: the seller's nickname for a buyer and the buyer's
        // for a seller, with the role label set to match.
        if (isBuyer) {
            partnerNameView.setText(refundDetail.getSeller().nickname);
            roleLabelView.setText("\u5356        \u5bb6");
        }
        else {
            partnerNameView.setText(refundDetail.getBuyer().nickname);
            roleLabelView.setText("\u4e70        \u5bb6");
        }

        orderIdView.setText(refundDetail.getOrder().getId());
        refundIdView.setText(refundId);
        refundTimeView.setText(DateTimeUtils.formatDateTime(refundDetail.getTime(), true, 2));
        // The formatted sum is shown with the ¥ sign in front.
        refundPriceView.setText("¥" + PriceUtils.formatPrice(refundDetail.getRefundSum()));
        refundReasonView.setText(refundDetail.getRefundReason());
        // getRefundExplain must not be null here; an empty explanation hides both its title and
        // its body.
        if (refundDetail.getRefundExplain().length() < 1) {
            explainLayoutView.setVisibility(View.GONE);
            explainTitleView.setVisibility(View.GONE);
        }
        else {
            refundExplainView.setText(refundDetail.getRefundExplain());
        }
        // Old voucher views are removed first, so a reload does not add a second image group.
        voucherContainer.removeAllViews();
        // With images, stupeVoucher adds one RefundVoucherViewGroup; with none, the voucher title
        // and body are hidden.
        if (refundDetail.getImages().size() > 0) {
            stupeVoucher(refundDetail.getImages());
        }
        else {
            voucherLayoutView.setVisibility(View.GONE);
            voucherTitleView.setVisibility(View.GONE);
        }

        // Any other refund type leaves the type text unchanged.
        if (refundDetail.refundType == RefundType.REFUND_ONLY) {
            refundTypeView.setText("仅退款");
        }
        else if (refundDetail.refundType == RefundType.REFUND_WITH_GOODS) {
            refundTypeView.setText("退货退款");
        }
    }

    /**
     * Maps the refund state and the role to the bar. WAIT_SELLER_DEAL gives actions to both sides,
     * REJECT and WAIT_BUYER_RETRUN only to the buyer, and WAIT_SELLER_TAKE only to the seller,
     * while CLOSE, CUSTOMER_SERVICE and SUCCESS hide the bar. For example, a seller viewing a
     * REFUND_WITH_GOODS request in WAIT_SELLER_DEAL gets refund_seller_agreeaddress wired to
     * returnGoodsAgreeListener, refund_seller_reject wired to modifyClickListener and
     * refund_seller_cancel wired to cancelClickListener.
     */
    private void updateButtons() {
        // The bar is made visible first and cases without actions hide it again; the default case
        // leaves it visible, with the buttons as they were.
        buttonBarView.setVisibility(View.VISIBLE);
        switch (refundDetail.getState()) {
            case WAIT_SELLER_DEAL:
                if (isBuyer) {
                    secondaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setVisibility(View.INVISIBLE);
                    primaryButton.setText(getString(R.string.refund_applyservice));
                    primaryButton.setOnClickListener(agreeClickListener);
                    secondaryButton.setText(getString(R.string.refund_cancelrefund));
                    secondaryButton.setOnClickListener(rejectClickListener);

                }
                else {
                    // REFUND_ONLY gets the plain agree label and refundOnlyAgreeListener. Any
                    // other type uses returnGoodsAgreeListener, but the label is set only for the
                    // two known types.
                    if (refundDetail.refundType == RefundType.REFUND_ONLY) {
                        primaryButton.setText("同意退款");
                    }
                    else if (refundDetail.refundType == RefundType.REFUND_WITH_GOODS) {
                        primaryButton.setText(getString(R.string.refund_seller_agreeaddress));
                    }

                    secondaryButton.setText(getString(R.string.refund_seller_reject));
                    tertiaryButton.setText(getString(R.string.refund_seller_cancel));
                    if (refundDetail.refundType == RefundType.REFUND_ONLY) {
                        primaryButton.setOnClickListener(refundOnlyAgreeListener);
                    }
                    else {
                        primaryButton.setOnClickListener(returnGoodsAgreeListener);
                    }
                    secondaryButton.setOnClickListener(modifyClickListener);
                    tertiaryButton.setOnClickListener(cancelClickListener);
                }

                break;
            case CLOSE:
                buttonBarView.setVisibility(View.GONE);
                break;
            case CUSTOMER_SERVICE:
                buttonBarView.setVisibility(View.GONE);
                break;
            case REJECT:
                if (isBuyer) {
                    // This is the only case that sets the tertiary button VISIBLE. The buyer's
                    // WAIT_SELLER_DEAL and WAIT_BUYER_RETRUN cases and the seller's
                    // WAIT_SELLER_TAKE case set it INVISIBLE, keeping its space, and the seller's
                    // WAIT_SELLER_DEAL branch changes only its text and listener.
                    tertiaryButton.setVisibility(View.VISIBLE);
                    primaryButton.setText(getString(R.string.refund_buyer_modifyapply));
                    secondaryButton.setText(getString(R.string.refund_seller_cancel));
                    tertiaryButton.setText(getString(R.string.refund_cancelrefund));
                    primaryButton.setOnClickListener(agreeClickListener);
                    secondaryButton.setOnClickListener(cancelClickListener);
                    tertiaryButton.setOnClickListener(rejectClickListener);
                }
                else {
                    buttonBarView.setVisibility(View.GONE);
                }
                break;
            case WAIT_BUYER_RETRUN:
                if (isBuyer) {
                    secondaryButton.setVisibility(View.VISIBLE);
                    tertiaryButton.setVisibility(View.INVISIBLE);
                    primaryButton.setText(getString(R.string.refund_buyer_modifyaddress));
                    secondaryButton.setText(getString(R.string.refund_cancelrefund));
                    primaryButton.setOnClickListener(shipClickListener);
                    secondaryButton.setOnClickListener(rejectClickListener);
                }
                else {
                    buttonBarView.setVisibility(View.GONE);
                }
                break;
            case WAIT_SELLER_TAKE:
                if (isBuyer) {
                    buttonBarView.setVisibility(View.GONE);
                }
                else {
                    tertiaryButton.setVisibility(View.INVISIBLE);
                    primaryButton.setText(getString(R.string.refund_seller_receive));
                    secondaryButton.setText(getString(R.string.refund_seller_cancel));
                    primaryButton.setOnClickListener(receiveClickListener);
                    secondaryButton.setOnClickListener(cancelClickListener);
                }

                break;
            case SUCCESS:
                buttonBarView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an editRefundInstant request for this refund id behind the loading dialog; the reply
     * goes to RefundInstantCallback.
     */
    final void editRefundInstant() {
        showLoadingProgress();
        RefundApis.editRefundInstant(refundId, new RefundInstantCallback(this));
    }

    /**
     * Confirmation dialog whose OK button runs RefundDetailFirstDialogListener; the cancel button
     * gets a null listener.
     */
    final void showAgreeDialog() {
        DialogUtils.showDialog(RefundDetailActivity.this, R.string.refund_cancelrefund, R.string.refund_agree_hint1, R.string.cancel, null,
                R.string.ok, new RefundDetailFirstDialogListener(this));
    }

    /**
     * 取消退款
     */
    final void cancelRefundRequest() {

        showLoadingProgress();
        RefundApis.cancelRefund(refundId, new RefundOperationCallback(this));
    }

    /**
     * Confirmation dialog whose OK button runs RefundDetailSecondDialogListener; the cancel button
     * gets a null listener.
     */
    final void showCancelDialog() {
        DialogUtils.showDialog(RefundDetailActivity.this, R.string.refund_seller_cancel, R.string.refund_cancel_confirm_buyer, R.string.ok,
                new RefundDetailSecondDialogListener(this), R.string.cancel, null);
    }

    /**
     * 申请客服介入
     */
    final void applyService() {
        showLoadingProgress();
        // Buyer and seller use separate endpoints, and only the seller's call also sends the
        // refund sum; both pass refundDetail.id rather than refundId.
        if (isBuyer) {
            RefundApis.applyServiceBuyer(refundDetail.id, refundDetail.getState(), new RefundDetailBuyerApplyServiceCallback(this));
        }
        else {
            RefundApis.applyServiceSeller(refundDetail.id, refundDetail.getState(), refundDetail.getRefundSum(),
                    new RefundDetailRetryCallback(this));
        }

    }

    /**
     * 选好退货地址后的确认对话框
     */
    private void showSendAddressDialog() {
        // Shown from onActivityResult once the address picker returns an address;
        // DialogSubmitListener handles OK.
        DialogUtils.showDialog(RefundDetailActivity.this, R.string.refund_seller_iamsure, R.string.refund_yoursure_hint, R.string.ok,
                new DialogSubmitListener(this), R.string.cancel, null);
    }

    /**
     * 同意退货申请
     */
    final void acceptRefund() {
        // Sends the address kept in returnAddress together with the current state and sum; unlike
        // the other requests, it shows no loading dialog.
        RefundApis.acceptRefund(refundId, refundDetail.getState(), refundDetail.getRefundSum(), returnAddress, new RefundCallbackNoFailure(this));
    }

    /**
     * 确认收货对话框
     */
    final void showReceiveGoodsDialog() {
        DialogUtils.showDialog(RefundDetailActivity.this, R.string.refund_seller_receive, R.string.refund_receive_confirm, R.string.ok,
                new DialogActionListener(this), R.string.cancel, null);
    }

    /**
     * Puts the id under the same "refundId" key that readArguments reads.
     */
    public static void startRefundDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, RefundDetailActivity.class);
        intent.putExtra("refundId", id);
        context.startActivity(intent);
    }

    /**
     * 提交确认收货
     */
    final void checkReceiveGoods() {
        showLoadingProgress();
        // The sum is sent as the string formatted by PriceUtils, not as the raw value.
        RefundApis.checkReceiveGoods(refundDetail.id, refundDetail.refundType, PriceUtils.formatPrice(refundDetail.getRefundSum()),
                new RefundDetailLoadCallback(this));
    }

    /**
     * 进入物流详情界面
     */
    final void openLogistic() {
        // Passes the whole detail to the logistics screen, with "refundDetail" as the last
        // argument.
        LogisticDetailActivity.startActivityFromRefund(this, refundDetail, "refundDetail");
    }

    final void checkIsBuyer() {
        // Any user who does not match the refund's buyer, including the seller, gets the seller's
        // view in fillViews and updateButtons.
        if (LoginUserManager.getInstance().isCurrentUser(refundDetail.getBuyer())) {
            isBuyer = true;
        }
        else {
            isBuyer = false;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled: an address pick stores the Serializable "address"
        // extra and asks for confirmation, and a refresh request reloads the detail. Other codes
        // and cancelled results change nothing.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            returnAddress = (YMCtoCAddress) data.getSerializableExtra("address");
            showSendAddressDialog();
        }
        else if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            loadRefundDetail();
        }
    }

    /**
     * These fields are created during construction, before onCreate, and each holds this activity;
     * updateButtons attaches them to the buttons according to the state.
     */
    private View.OnClickListener agreeClickListener       = new RefundDetailRefreshClickListener(this);
    private View.OnClickListener rejectClickListener      = new RefundDetailButtonClickListener(this);
    private View.OnClickListener cancelClickListener      = new RefundDetailActionClickListener(this);
    private View.OnClickListener shipClickListener        = new WriteLogisticClickListener(this);
    private View.OnClickListener refundOnlyAgreeListener  = new AgreeRefundClickListener(this);
    private View.OnClickListener returnGoodsAgreeListener = new RefundDetailReturnAddressSelectClickListener(this);
    private View.OnClickListener modifyClickListener      = new RejectClickListener(this);
    private View.OnClickListener receiveClickListener     = new ActionClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Injection needs the inflated layout, so it follows setContentView; readArguments and
        // bindListeners use the injected views, so they come after it.
        Injector.inject(this);
        readArguments();
        bindListeners();
        // Clearing returnAddress lets the first onResume load the detail.
        returnAddress = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so once an address has been picked, the
        // confirmation dialog it opened is not followed by a reload.
        if (returnAddress == null) {
            loadRefundDetail();
        }
    }

    /**
     * Wraps all the images in one RefundVoucherViewGroup with wrap-content size; its click
     * listener gets the same list.
     */
    protected void stupeVoucher(ArrayList<BaseImage> images) {
        RefundVoucherViewGroup layout = new RefundVoucherViewGroup(this, images, new RefundVoucherImageClickListener(this, images));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        voucherContainer.addView(layout);
        voucherContainer.invalidate();
    }

}
