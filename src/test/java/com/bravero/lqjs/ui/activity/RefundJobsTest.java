/*
 * Runs the refund and rating flows of one paid order between a seller and a buyer, driving the
 * refund, modify, reject, rating and reply screens and reading results back through the APIs.
 * paidOrder builds that order before each test: the seller signs up and publishes, the buyer signs
 * up, adds an address, checks out and confirms the order, which is then marked paid. use switches
 * both the token and the current user in LoginUserManager, so a step that acts for one party must
 * follow a use call for that party. applyRefund, complete and rate move the order on, and refunds,
 * detail and evaluates read its state back.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.find;
import static com.bravero.lqjs.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.OrderRateApis;
import com.bravero.lqjs.liequnet.api.RefundApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.net.http.response.EvaluatesResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.OrderDetailResult;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.lqjs.net.http.response.RefundDetailResult;
import com.bravero.lqjs.net.http.response.RefundListResult;
import com.bravero.lqjs.net.model.CTOCSubmitOrder;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.lqjs.net.model.RefundDetail;
import com.bravero.lqjs.net.model.YMCtoCAddress;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Jobs 60-67: refunds and ratings of a paid order between two users, from their screens. */
@RunWith(RobolectricTestRunner.class)
public class RefundJobsTest {
    /**
     * Both logins are kept so that use can switch between the two parties in the middle of a test.
     */
    private LoginUserResult seller, buyer;
    /**
     * Set anew in paidOrder for each test, so each test works on its own product and order.
     */
    private String productId, orderId;

    /**
     * No use call is made here: the address, checkout and order requests go out after the buyer's
     * sign-up, and the rest of the class treats the buyer as the order's purchaser.
     */
    @Before
    public void paidOrder() throws Exception {
        seller = Backend.signUp(Backend.newPhone(), "secret1");
        productId = Backend.publish("旧相机", 100.0, 2);
        buyer = Backend.signUp(Backend.newPhone(), "secret1");
        YMCtoCAddress a = new YMCtoCAddress();
        a.name = "张三";
        a.address = "长安街1号院";
        a.province = new com.bravero.lqjs.net.model.YMCtoCArea();
        a.province.id = "110000";
        a.province.name = "北京市";
        a.phoneNumber = "13900000000";
        Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(a, cb));
        // One unit of the product published for 100.0, so the order's line total is 100.0, the
        // same value openApply passes as priceMax.
        CheckoutResult c = Backend.call(CheckoutResult.class, cb -> CheckoutApis.buyProduct(productId, 1, cb));
        CTOCSubmitOrder sub = new CTOCSubmitOrder();
        // The submitted order reuses the address and cart items the checkout returned, taking the
        // first of its orders.
        sub.address = c.address;
        sub.shoppingcart_items = c.orders.get(0).shoppingCartItems;
        ArrayList<CTOCSubmitOrder> subs = new ArrayList<>();
        subs.add(sub);
        // The order id is read from the first order in the payment that confirmOrder returns.
        orderId = Backend.call(PaymentResult.class, cb -> OrderApis.confirmOrder("张三", "0", null, 0, null, subs, cb))
                .payment.orders.get(0).getId();
        // Marking the order paid puts it in the state where a refund can be asked for.
        Backend.markPaid(orderId);
    }

    private static void use(LoginUserResult login) {
        // Token and user are both set, so API calls and screens act as the same party.
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
    }

    /**
     * Leaves the buyer as the current user; refundDetail_buyerCancels and job63_editRefund rely on
     * that and call no use of their own.
     */
    private String applyRefund(double price) throws Exception {
        use(buyer);
        // The refund is asked for through the API with the price given and no pictures, and it
        // refunds money only.
        Backend.call(BaseResponse.class, cb -> RefundApis.applyRefund(orderId, productId, price, "不想要了", "", null,
                RefundDetail.RefundType.REFUND_ONLY, cb));
        // Each test has a new order and one refund, so the first entry in the buyer's list is the
        // one just created.
        return refunds().get(0).getId();
    }

    private static ArrayList<com.bravero.lqjs.net.model.BaseRefund> refunds() throws Exception {
        // The list is fetched as whoever use set last.
        return Backend.call(RefundListResult.class, cb -> RefundApis.buyerRefundList("0", cb)).refundList;
    }

    private static RefundDetail detail(String refundId) throws Exception {
        return Backend.call(RefundDetailResult.class, cb -> RefundApis.refundDetail(refundId, cb)).refundDetail;
    }

    /** The seller ships and the buyer confirms receipt, through the Apis: the order is complete. */
    private void complete() throws Exception {
        // Shipping is done as the seller and receipt as the buyer; the method ends with the buyer
        // current.
        use(seller);
        Backend.call(BaseResponse.class, cb -> OrderApis.sendGoods(orderId, "顺丰速运", "SF1001", null, cb));
        use(buyer);
        Backend.call(BaseResponse.class, cb -> OrderApis.confirmReceivedGoods(orderId, cb));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the intent at the wanted activity, so an empty intent, or one taken from
        // getNextStartedActivity, opens that activity.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private RefundApplyActivity openApply() {
        // priceMax 100.0 equals the line total, so any refund amount above it is refused.
        return open(RefundApplyActivity.class, new Intent().putExtra("orderId", orderId).putExtra("product_id", productId)
                .putExtra("priceMax", 100.0).putExtra("type", 1));
    }

    private static RefundDetailActivity openDetail(String refundId) throws Exception {
        RefundDetailActivity a = open(RefundDetailActivity.class, new Intent().putExtra("refundId", refundId));
        // The screen loads its refund from the backend; tests read refundDetail only after it is
        // set.
        Backend.waitFor(() -> a.refundDetail != null);
        return a;
    }

    /** Waits for a dialog showing the label and taps it (a list item or a button). */
    static void tapInDialog(String label) throws Exception {
        // The dialog counts once it is showing and has either a view with the label or a list item
        // equal to it, since the dialog may appear after a network reply.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label) != null || listed(label) >= 0));
        Dialog d = ShadowDialog.getLatestDialog();
        int at = listed(label);
        // A list item is tapped through performItemClick with its position as both position and
        // id; otherwise the labelled view is clicked.
        if (at >= 0) {
            find(d.getWindow().getDecorView(), ListView.class).performItemClick(null, at, at);
        } else {
            withText(d.getWindow().getDecorView(), label).performClick();
        }
        // The looper is run until idle so the work the tap posts is done before the caller checks
        // anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int listed(String label) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Items are compared through String.valueOf, so an item matches when its string form
        // equals the label; with no ListView the loop does not run and -1 comes back.
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) return i;
        }
        return -1;
    }

    static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    private static void toast(String text) throws Exception {
        // The toast follows a backend reply, so it is waited for rather than read at once.
        Backend.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- the jobs ----

    @Test
    public void job60_applyRefund() throws Exception {
        RefundApplyActivity a = openApply();
        a.findViewById(R.id.reason_layout).performClick();
        // The reason must be picked from the dialog; typing in the reason field alone does not set
        // it.
        tapInDialog("商品质量问题");
        ((EditText) a.findViewById(R.id.amount_input)).setText("30");
        ((EditText) a.findViewById(R.id.reason_input)).setText("镜头有划痕");
        a.findViewById(R.id.submit_refund).performClick();
        toast("退款申请已创建成功，您可以到我/退款管理中查看");
        assertTrue(a.isFinishing());
        // The amount, picked reason and typed explanation are checked on the backend's copy of the
        // refund.
        RefundDetail r = detail(refunds().get(0).getId());
        assertEquals(30.0, r.getRefundSum(), 0.001);
        assertEquals("商品质量问题", r.getRefundReason());
        assertEquals("镜头有划痕", r.getRefundExplain());
    }

    @Test
    public void job61_refundLists() throws Exception {
        applyRefund(40);
        RefundListActivity a = open(RefundListActivity.class, new Intent());
        // The list loads from the backend; the test waits until a data row exists and shows the
        // product title.
        Backend.waitFor(() -> {
            ListView list = find(a.getWindow().getDecorView(), ListView.class);
            // The first data row sits after the headers, so with one header and one footer the
            // count must be above 2 before a data row exists.
            int row = list == null ? 0 : list.getHeaderViewsCount();
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() > row + list.getFooterViewsCount()
                    && withText(list.getAdapter().getView(row, null, list), "旧相机") != null;
        });
    }

    @Test
    public void job62_refundDetailSellerAgrees() throws Exception {
        String id = applyRefund(40);
        use(seller);
        // Opened as the seller, whose primary button is the agree action.
        RefundDetailActivity a = openDetail(id);
        assertEquals("同意退款", text(a, R.id.refunddetail_buttonbar_primarybutton).getText().toString());
        text(a, R.id.refunddetail_buttonbar_primarybutton).performClick();
        tapInDialog("确认");
        // The screen's own copy of the refund has to reach SUCCESS before its state text and
        // hidden button bar are checked.
        Backend.waitFor(() -> a.refundDetail.getState() == RefundDetail.RefundState.SUCCESS);
        assertEquals("退款成功", text(a, R.id.refunddetail_buttonbar_state).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.refunddetail_buttonbar).getVisibility());
    }

    @Test
    public void refundDetail_buyerCancels() throws Exception {
        String id = applyRefund(40);
        RefundDetailActivity a = openDetail(id);
        // The buyer's secondary button cancels the refund after an OK in the dialog.
        text(a, R.id.refunddetail_buttonbar_secondarybutton).performClick();
        tapInDialog(a.getString(R.string.ok));
        Backend.waitFor(() -> a.refundDetail.getState() == RefundDetail.RefundState.CLOSE);
        assertEquals("退款关闭", text(a, R.id.refunddetail_buttonbar_state).getText().toString());
    }

    @Test
    public void job63_editRefund() throws Exception {
        String id = applyRefund(40);
        RefundDetailActivity d = openDetail(id);
        text(d, R.id.refunddetail_buttonbar_primarybutton).performClick();
        // The modify screen is started after the tap has been handled, so the test peeks until it
        // appears and only then takes the intent.
        Backend.waitFor(() -> shadowOf(d).peekNextStartedActivity() != null);
        ModifyrefundActivity a = open(ModifyrefundActivity.class, shadowOf(d).getNextStartedActivity());
        a.refundAmountInput.setText("25.5");
        a.submitView.performClick();
        Backend.waitFor(a::isFinishing);
        // The new amount of 25.5 is checked on the backend, not on the screen.
        assertEquals(25.5, detail(id).getRefundSum(), 0.001);
    }

    @Test
    public void job64_rejectRefund() throws Exception {
        String id = applyRefund(40);
        use(seller);
        RefundDetailActivity d = openDetail(id);
        // The seller's secondary button opens the reject screen, which is opened here from that
        // intent.
        text(d, R.id.refunddetail_buttonbar_secondarybutton).performClick();
        RefundRejectActivity a = open(RefundRejectActivity.class, shadowOf(d).getNextStartedActivity());
        a.reasonEditText.setText("商品完好，已当面验货");
        ((com.bravero.lqjs.ui.widget.YmTitleBar) a.findViewById(R.id.reject_titlebar)).getRightButton().performClick();
        Backend.waitFor(a::isFinishing);
        RefundDetailActivity rejected = openDetail(id);
        assertEquals(RefundDetail.RefundState.REJECT, rejected.refundDetail.getState());
        // After rejecting, the detail text puts the typed reason after a fixed prefix.
        assertEquals("卖家拒绝退款：商品完好，已当面验货", text(rejected, R.id.refunddetail_buttonbar_detail).getText().toString());
    }

    @Test
    public void job65_rateSeller() throws Exception {
        // Rating needs the order shipped and received, so it is completed first.
        complete();
        OrderDetailResult o = Backend.call(OrderDetailResult.class, cb -> OrderApis.getOrderInfo(orderId, cb));
        // The rating screen takes the full order from getOrderInfo as its extra.
        RateSellerActivity a = open(RateSellerActivity.class, new Intent().putExtra("order", o.order));
        ((EditText) a.findViewById(R.id.input_comment)).setText("相机很好，卖家很靠谱");
        a.findViewById(R.id.submit_rate).performClick();
        Backend.waitFor(a::isFinishing);
        Evaluate e = evaluates().get(0);
        assertEquals("相机很好，卖家很靠谱", e.getContent());
    }

    private ArrayList<Evaluate> evaluates() throws Exception {
        // Ratings are listed for the seller's user id, whichever party is current.
        return Backend.call(EvaluatesResult.class, cb -> OrderRateApis.getRateList(0, 20, seller.user.id, cb)).getEvaluates();
    }

    /**
     * Rates the completed order through the API, so the list and reply tests start with exactly
     * one rating.
     */
    private void rate() throws Exception {
        complete();
        Backend.call(BaseResponse.class, cb -> OrderRateApis.rateSeller(orderId, 1, "东西不错，发货很快", cb));
    }

    @Test
    public void job66_rateList() throws Exception {
        rate();
        RateListActivity a = open(RateListActivity.class, new Intent().putExtra("userId", seller.user.id));
        Backend.waitFor(() -> a.evaluates.size() == 1);
        // The list sits inside a pull-to-refresh view; getRefreshableView gives the inner
        // ListView, and the first data row is at its header count.
        ListView list = a.listView.getRefreshableView();
        assertNotNull(withText(list.getAdapter().getView(list.getHeaderViewsCount(), null, list), "东西不错，发货很快"));
    }

    @Test
    public void job67_replyToRating() throws Exception {
        rate();
        use(seller);
        // The seller opens the reply screen on the only rating the order has.
        RateSellerReplyActivity a = open(RateSellerReplyActivity.class, new Intent().putExtra("evaluate", evaluates().get(0)));
        a.replyInput.setText("谢谢惠顾");
        a.findViewById(R.id.submit_reply).performClick();
        Backend.waitFor(a::isFinishing);
        assertEquals("谢谢惠顾", evaluates().get(0).getReply());
    }

    // ---- input checks and error paths ----

    @Test
    public void apply_submitNeedsReasonAndAmountWithinLineTotal() throws Exception {
        RefundApplyActivity a = openApply();
        EditText amount = (EditText) a.findViewById(R.id.amount_input);
        amount.setText("30");
        // With no reason picked, tapping submit sends nothing.
        a.submitButton.performClick();
        assertTrue(refunds().isEmpty());
        a.findViewById(R.id.reason_layout).performClick();
        tapInDialog("不想要了");
        // After a reason is picked, 30 makes submit clickable; 100.5 is above the 100.0 line
        // total, so it is not, and a tap sends nothing.
        assertTrue(a.submitButton.isClickable());
        amount.setText("100.5");
        assertFalse(a.submitButton.isClickable());
        a.submitButton.performClick();
        // The looper is run until idle so any send a tap had posted would have happened before the
        // list is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(refunds().isEmpty());
    }

    @Test
    public void apply_amountKeepsTwoDecimals() {
        RefundApplyActivity a = openApply();
        a.amountInput.setText("12.345");
        // The field keeps at most two decimals by dropping the third digit.
        assertEquals("12.34", a.amountInput.getText().toString());
    }

    @Test
    public void apply_remarkKeeps200Chars() {
        RefundApplyActivity a = openApply();
        String full = new String(new char[200]).replace('\0', '好');
        a.reasonInput.setText(full);
        a.reasonInput.setSelection(200);
        // At 200 characters one more is refused.
        a.reasonInput.getText().append("多");
        assertEquals(200, a.reasonInput.getText().length());
        // the input method commits a two-character word at once
        a.reasonInput.getText().append("多多");
        // The two-character word is refused whole rather than cut to fit, so the text and the
        // cursor at 200 stay as they were.
        assertEquals(full, a.reasonInput.getText().toString());
        assertEquals(200, a.reasonInput.getSelectionStart());
    }

    @Test
    public void apply_atMostThreePictures() {
        RefundApplyActivity a = openApply();
        // picCount is set directly to stand for three pictures already added.
        a.picCount = 3;
        a.findViewById(R.id.add_pic).performClick();
        assertEquals("最多上传3张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void edit_zeroPriceRefused() throws Exception {
        String id = applyRefund(40);
        // Opened with the refund detail as an extra, without going through the detail screen.
        ModifyrefundActivity a = open(ModifyrefundActivity.class, new Intent().putExtra("mRefundDetail", detail(id)));
        a.refundAmountInput.setText("0");
        a.submitView.performClick();
        assertEquals("价格不能为零", ShadowToast.getTextOfLatestToast());
        a.refundAmountInput.setText("3.456");
        // 3.456 becomes 3.45, not 3.46: extra digits are cut off, not rounded.
        assertEquals("3.45", a.refundAmountInput.getText().toString());
        // No submit succeeded, so the backend still holds the 40 the refund was opened with.
        assertEquals(40.0, detail(id).getRefundSum(), 0.001);
    }

    @Test
    public void reject_emptyReasonRefused() throws Exception {
        String id = applyRefund(40);
        use(seller);
        RefundRejectActivity a = open(RefundRejectActivity.class, new Intent().putExtra("refundDetail", detail(id)));
        // A reason of only spaces counts as empty, and the refund stays waiting for the seller.
        a.reasonEditText.setText("   ");
        ((com.bravero.lqjs.ui.widget.YmTitleBar) a.findViewById(R.id.reject_titlebar)).getRightButton().performClick();
        assertEquals("拒绝原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(RefundDetail.RefundState.WAIT_SELLER_DEAL, detail(id).getState());
    }

    @Test
    public void rate_submitNeedsFiveCharsAndCapsAt140() throws Exception {
        complete();
        OrderDetailResult o = Backend.call(OrderDetailResult.class, cb -> OrderApis.getOrderInfo(orderId, cb));
        RateSellerActivity a = open(RateSellerActivity.class, new Intent().putExtra("order", o.order));
        View submit = a.findViewById(R.id.submit_rate);
        // Three characters with spaces around them leave submit disabled; five characters enable
        // it.
        a.commentInput.setText("  好好好 ");
        assertFalse(submit.isEnabled());
        a.commentInput.setText("好好好好好");
        assertTrue(submit.isEnabled());
        // 141 characters are cut to 140 with a toast.
        a.commentInput.setText(new String(new char[141]).replace('\0', '好'));
        assertEquals("最多输入140字，您输入的已经超了", ShadowToast.getTextOfLatestToast());
        assertEquals(140, a.commentInput.getText().length());
    }

    @Test
    public void reply_emptyRefusedAndCapsAt140() throws Exception {
        rate();
        use(seller);
        RateSellerReplyActivity a = open(RateSellerReplyActivity.class, new Intent().putExtra("evaluate", evaluates().get(0)));
        // A reply of only spaces is refused with the reply_content_null message.
        a.replyInput.setText("  ");
        a.findViewById(R.id.submit_reply).performClick();
        toast(a.getString(R.string.reply_content_null));
        a.replyInput.setText(new String(new char[141]).replace('\0', '谢'));
        assertEquals(140, a.replyInput.getText().length());
        // Neither attempt was sent, so the rating still has no reply.
        assertEquals(null, evaluates().get(0).getReply());
    }
}
