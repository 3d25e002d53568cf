/*
 * Drives the order flow end to end under Robolectric. Each test signs users up through Backend,
 * opens real activities from intents and clicks their views. It then checks the next started
 * intent, a toast, a dialog, or the order state read back through OrderApis. setUp publishes one
 * product as the seller and then signs up the buyer, so the buyer is current until a test switches
 * with as(). The helpers build on each other in order: addAddress, confirmScreen, placeOrder, then
 * paidOrder. Results arrive asynchronously, so every check polls with Backend.waitFor. Tests share
 * static singletons such as LoginUserManager, ShadowToast and ConfigUtils.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Backend.area;
import static com.bravero.lqjs.Backend.markPaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.liequnet.api.IdleApis;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.ShoppingCartApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.net.http.response.HomeResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.lqjs.net.http.response.OrderDetailResult;
import com.bravero.lqjs.net.http.response.OrdersResult;
import com.bravero.lqjs.net.http.response.ShoppingCartAddResult;
import com.bravero.lqjs.net.http.response.ShoppingCartGroupsResult;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.adapter.ShoppingCartAdapter;
import com.bravero.ymsdk.utility.ConfigUtils;

import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 44-59: buy now, cart, checkout, payment (the stand-ins never pay: an order is marked paid
 * by {@link Backend#markPaid} here alone), order lists, rows and detail, cancel, price change, shipping,
 * tracking and couriers.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Both are set in setUp; the seller signs up before the product is published, so productId
     * belongs to the seller (chk_buyOwnProduct relies on this).
     */
    LoginUserResult seller, buyer;
    String productId;

    @Before
    public void setUp() throws Exception {
        seller = Backend.signUp(Backend.newPhone(), "secret1");
        // A stock of 3 leaves room to raise the quantity above the dialog's default of 1, as job48
        // does: 2 × 120.5 = 241.0, the paySum it asserts.
        productId = Backend.publish("旧相机", 120.5, 3);
        buyer = Backend.signUp(Backend.newPhone(), "secret2");
        // Clears the saved payment channel, so the pay screen opens with nothing chosen;
        // chk_payNeedsChannel depends on this and job50 overrides it.
        ConfigUtils.putString("pay_type", "none");
    }

    // ---- steps ----

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so views exist and
        // onCreate's requests are sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets token and user on the singleton only, so later API calls and screens act as this user
     * without a new sign-in.
     */
    static void as(LoginUserResult user) {
        LoginUserManager.getInstance().setUserToken(user.token);
        LoginUserManager.getInstance().setCurrentUser(user.user);
    }

    /** Waits for the activity to start the next screen, checks its class and returns its intent. */
    static Intent next(Activity a, Class<?> type) throws Exception {
        // peek keeps the intent queued while waiting; getNextStartedActivity then removes it, so
        // each started screen is consumed once and a second next() waits for a new one.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        // Only the component's class name is compared, not the extras.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    static String toastAfter(Runnable action) throws Exception {
        // Reset first so a toast left over from an earlier step cannot end the wait.
        ShadowToast.reset();
        action.run();
        Backend.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first, pre-order search: the view itself, then each child in index order; returns the
     * first match or null.
     */
    static View find(View v, java.util.function.Predicate<View> p) {
        if (p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), p);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The newest shown dialog that holds a view matching p (the loading dialog holds none). */
    static View inDialog(java.util.function.Predicate<View> p) throws Exception {
        // A one-slot array lets the lambda store the match, because a lambda can only capture
        // effectively final locals.
        View[] hit = new View[1];
        Backend.waitFor(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from newest to oldest and skips dismissed dialogs; the loop stops once hit[0]
            // is set, so the newest matching dialog wins, and waitFor retries while none matches.
            for (int i = shown.size() - 1; i >= 0 && hit[0] == null; i--) {
                if (shown.get(i).isShowing()) {
                    hit[0] = find(shown.get(i).getWindow().getDecorView(), p);
                }
            }
            return hit[0] != null;
        });
        return hit[0];
    }

    /** Taps the button or entry with this text in a dialog. */
    static void clickText(String text) throws Exception {
        // contentEquals compares the CharSequence itself, so spanned text matches too; the first
        // TextView found with exactly this text is clicked.
        inDialog(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
    }

    /** Picks an entry of the list in a dialog. */
    static void pick(int position) throws Exception {
        ListView l = (ListView) inDialog(v -> v instanceof ListView);
        // The row view is built from the adapter, so the list's item-click listener fires without
        // a layout pass; the position doubles as the id.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
    }

    /**
     * Adds a default address for the current user, then reads the list back so the returned object
     * carries the server's fields.
     */
    YMCtoCAddress addAddress() throws Exception {
        YMCtoCAddress a = new YMCtoCAddress();
        a.name = "张三";
        a.phoneNumber = "13900001111";
        a.address = "东长安街1号院";
        a.province = area("110000");
        a.city = area("110100");
        a.district = area("110101");
        a.isDefault = true;
        Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(a, cb));
        // With one address on file, get(0) is that address; with more, it is whichever the server
        // lists first.
        return Backend.call(AddressesResult.class, cb -> AddressApis.requestAddresses(cb)).addressList.get(0);
    }

    ProductDetailActivity detail() throws Exception {
        ProductDetailActivity a = open(ProductDetailActivity.class, new Intent().putExtra("productId", productId));
        // detailResult is set once the product request returns; clicks before that would act on no
        // loaded product.
        Backend.waitFor(() -> a.detailResult != null);
        return a;
    }

    /** Buy now on the detail screen with the quantity dialog's default of 1: the confirm screen. */
    OrderConfirmActivity confirmScreen() throws Exception {
        ProductDetailActivity a = detail();
        a.findViewById(R.id.buyBtn).performClick();
        // The buy dialog keeps its default quantity of 1; its button starts OrderConfirmActivity,
        // and that intent is then used to open the screen directly.
        a.buyDialog.findViewById(R.id.btnBuy).performClick();
        return open(OrderConfirmActivity.class, next(a, OrderConfirmActivity.class));
    }

    /** An order placed through the screens (buyer with an address); answers the pay screen's payment. */
    Payment placeOrder() throws Exception {
        // The address must exist before the confirm screen loads; without it, confirming only
        // shows the please-set-address toast (see chk_confirmNeedsAddress).
        addAddress();
        OrderConfirmActivity c = confirmScreen();
        c.findViewById(R.id.shop_cart_order_confirm_btn).performClick();
        // The Payment's orders list holds the order just created; callers read its id from
        // orders.get(0).
        return (Payment) next(c, OrderPayActivity.class).getSerializableExtra("order_payment_obj");
    }

    static Order order(String id) throws Exception {
        return Backend.call(OrderDetailResult.class, cb -> OrderApis.getOrderInfo(id, cb)).order;
    }

    String paidOrder() throws Exception {
        // The order is placed unpaid and then moved to paid, so seller-side actions such as
        // shipping are offered.
        String id = placeOrder().orders.get(0).id;
        markPaid(id);
        return id;
    }

    OrderPayActivity payScreen(Payment p) {
        return open(OrderPayActivity.class, new Intent().putExtra("order_payment_obj", p));
    }

    // ---- jobs ----

    @Test
    public void job44_buyNow() throws Exception {
        OrderConfirmActivity c = confirmScreen();
        // The checkout holds one order with one item, the setUp product; the product list text
        // shows its 120.5 price.
        assertEquals(productId, c.checkoutResult.orders.get(0).shoppingCartItems.get(0).product.id);
        assertTrue(((TextView) c.findViewById(R.id.shop_cart_order_product_list)).getText().toString().contains("120.5"));
    }

    /** The first of the shop's own goods (served with no seller) in the home feed, page by page. */
    static String shopProduct() throws Exception {
        // Fetches pages of 20 at offsets 0, 20, 40 and so on; the loop has no bound and ends
        // either by returning or by assertFalse failing on an empty page.
        for (int from = 0; ; from += 20) {
            // last copies from because the lambda needs an effectively final value.
            int last = from;
            java.util.List<Product> page = Backend.call(HomeResult.class, cb -> IdleApis.requestGetIdleGoodsList(20, last, 0, cb)).goodList;
            assertFalse(page.isEmpty());
            for (Product p : page) {
                if (p.seller == null) {
                    return p.id;
                }
            }
        }
    }

    @Test
    public void job45_addToCart() throws Exception {
        // productId is replaced before detail() reads it, so the detail screen opens on the shop
        // product.
        productId = shopProduct();
        ProductDetailActivity a = detail();
        // On this screen product_favorite_image leads into the same buyDialog, whose btnBuy then
        // confirms the cart add.
        a.findViewById(R.id.product_favorite_image).performClick();
        a.buyDialog.findViewById(R.id.btnBuy).performClick();
        // Waiting for the buy dialog to close makes inDialog find the follow-up dialog with the
        // 去购物车 entry, not the buy dialog.
        Backend.waitFor(() -> !a.buyDialog.isShowing());
        clickText("去购物车");
        next(a, ShoppingCartActivity.class);
        assertEquals(productId, Backend.call(ShoppingCartGroupsResult.class, ShoppingCartApis::getShoppingCartItems)
                .shoppingCartGroups.get(0).shoppingCartItems.get(0).product.id);
    }

    @Test
    public void job46_cart() throws Exception {
        // Puts 2 of the product in the cart through the API, so the screen loads a single group.
        Backend.call(ShoppingCartAddResult.class, cb -> ShoppingCartApis.addShoppingCartItem(productId, 2, cb));
        ShoppingCartActivity a = open(ShoppingCartActivity.class, new Intent());
        // An adapter size of 1 means the one cart group has arrived.
        Backend.waitFor(() -> a.adapter.getData().size() == 1);
        android.widget.CheckBox all = (android.widget.CheckBox) a.findViewById(R.id.select_all_cb);
        // Clicks only when unchecked, because clicking a checked box would clear the selection.
        if (!all.isChecked()) {
            all.performClick();
        }
        a.findViewById(R.id.checkout_tv).performClick();
        CheckoutResult r = (CheckoutResult) next(a, OrderConfirmActivity.class).getSerializableExtra("order_confirm_obj");
        // A count of 2 shows that the cart quantity is carried into checkout.
        assertEquals(2, r.orders.get(0).shoppingCartItems.get(0).count);
    }

    @Test
    public void job47_buyFromFavourites() throws Exception {
        // A favourite added through the API appears as one group on SelectBuyActivity.
        Backend.call(ManagerFavResult.class, cb -> MyFavoriteApis.requestAddFavorite(productId, cb));
        SelectBuyActivity a = open(SelectBuyActivity.class, new Intent());
        Backend.waitFor(() -> a.cartGroups.size() == 1);
        android.widget.CheckBox all = (android.widget.CheckBox) a.findViewById(R.id.selectbuy_select_all);
        if (!all.isChecked()) {
            all.performClick();
        }
        a.findViewById(R.id.selbuy_checkout).performClick();
        CheckoutResult r = (CheckoutResult) next(a, OrderConfirmActivity.class).getSerializableExtra("order_confirm_obj");
        assertEquals(productId, r.orders.get(0).shoppingCartItems.get(0).product.id);
    }

    @Test
    public void job48_confirmOrder() throws Exception {
        // The first address is the default; a second, non-default one is made by editing that
        // returned object and adding it again.
        YMCtoCAddress second = addAddress();
        second.address = "西长安街2号院";
        second.isDefault = false;
        Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(second, cb));
        // The new address is looked up by street because its position in the list is not fixed.
        YMCtoCAddress address = Backend.call(AddressesResult.class, cb -> AddressApis.requestAddresses(cb)).addressList
                .stream().filter(a -> a.address.equals("西长安街2号院")).findFirst().get();
        OrderConfirmActivity c = confirmScreen();
        c.findViewById(R.id.shop_cart_address_row).performClick();
        Intent pickAddress = next(c, AddressesActivity.class);
        // receiveResult delivers the pick as if AddressesActivity had returned it with RESULT_OK.
        shadowOf(c).receiveResult(pickAddress, Activity.RESULT_OK, new Intent().putExtra("address", address));
        c.findViewById(R.id.increment_count).performClick(); // the quantity changes after the pick
        c.findViewById(R.id.shop_cart_order_confirm_btn).performClick();
        Payment p = (Payment) next(c, OrderPayActivity.class).getSerializableExtra("order_payment_obj");
        Order o = order(p.orders.get(0).id);
        assertEquals(Order.OrderState.READY_TO_PAY, o.state);
        assertEquals("西长安街2号院", o.address.address);
        // 241.0 = 2 × 120.5: the quantity raised on the confirm screen is charged, not the 1 from
        // the buy dialog.
        assertEquals(241.0, p.paySum, 0.001);
    }

    @Test
    public void job49_pay() throws Exception {
        Payment p = placeOrder();
        OrderPayActivity a = payScreen(p);
        ((View) a.channelBoxes.get(0).getParent()).performClick(); // Alipay row
        String toast = toastAfter(() -> a.btnPay.performClick());
        assertEquals(a.getString(R.string.order_pay_canceled), toast);
        assertEquals(Order.OrderState.READY_TO_PAY, order(p.orders.get(0).id).state);
        OrderPayActivity again = payScreen(p); // the saved Alipay choice comes back
        assertEquals(a.getString(R.string.order_pay_canceled), toastAfter(() -> again.btnPay.performClick()));
    }

    @Test
    public void job50_aliWapPay() throws Exception {
        Payment p = placeOrder();
        ConfigUtils.putString("pay_type", "ali_app_wap"); // the channel saved on an earlier pay
        OrderPayActivity a = payScreen(p);
        // With ali_app_wap saved, pay needs no channel click and starts AliWapPayActivity.
        a.btnPay.performClick();
        Intent wap = next(a, AliWapPayActivity.class);
        AliWapPayActivity w = open(AliWapPayActivity.class, wap);
        String url = shadowOf((android.webkit.WebView) w.findViewById(R.id.web_content)).getLastLoadedUrl();
        // The url is passed as the assertion message, so a failure shows what the web view loaded.
        assertTrue(url, url.startsWith("http://mobileapi.shop.example/pay/"));
        // Opening the web page alone does not change the order, so it stays READY_TO_PAY.
        assertEquals(Order.OrderState.READY_TO_PAY, order(p.orders.get(0).id).state);
    }

    @Test
    public void job51_paymentSuccess() throws Exception {
        Payment p = placeOrder();
        // The order is paid before the pay screen opens, so tapping pay leads to the success
        // screen.
        markPaid(p.orders.get(0).id);
        OrderPayActivity a = payScreen(p);
        ((View) a.channelBoxes.get(0).getParent()).performClick();
        a.btnPay.performClick(); // the server answers "already paid"
        OrderPaySuccessActivity s = open(OrderPaySuccessActivity.class, next(a, OrderPaySuccessActivity.class));
        // paySuccessInfo arrives asynchronously; its productName is the one published in setUp.
        Backend.waitFor(() -> s.paySuccessInfo != null);
        assertEquals("旧相机", s.paySuccessInfo.productName);
        s.findViewById(R.id.order_detail).performClick();
        next(s, OrderDetailActivity.class);
    }

    /** The rows that the order list shows, as the list's adapter builds them. */
    static View row(OrderListActivity a) throws Exception {
        // A list counts as filled once its adapter holds more items than headers plus footers,
        // that is, at least one order row.
        java.util.function.Predicate<View> filled = v -> v instanceof ListView && ((ListView) v).getAdapter() != null
                && ((ListView) v).getAdapter().getCount() > ((ListView) v).getHeaderViewsCount() + ((ListView) v).getFooterViewsCount();
        Backend.waitFor(() -> find(a.getWindow().getDecorView(), filled) != null);
        ListView l = (ListView) find(a.getWindow().getDecorView(), filled);
        // Builds the first data row at position getHeaderViewsCount(), skipping any headers.
        return l.getAdapter().getView(l.getHeaderViewsCount(), null, l);
    }

    static OrderListActivity orderList(boolean buyer) {
        // The buy extra selects between the buyer's and the seller's order lists.
        return open(OrderListActivity.class, new Intent().putExtra("buy", buyer ? OrderListActivity.TYPE_BUY : OrderListActivity.TYPE_SELL));
    }

    @Test
    public void job52_orderLists() throws Exception {
        placeOrder();
        View buyRow = row(orderList(true));
        assertEquals(seller.user.nickname, ((TextView) buyRow.findViewById(R.id.name)).getText().toString());
        assertEquals("共1件", ((TextView) buyRow.findViewById(R.id.order_count)).getText().toString());
        // Switching to the seller shows the same order from the sell side, where the row names the
        // buyer.
        as(seller);
        View sellRow = row(orderList(false));
        assertEquals(buyer.user.nickname, ((TextView) sellRow.findViewById(R.id.name)).getText().toString());
        orderList(false).setTabIndex(-1); // no tab there: nothing is shown, nothing throws
    }

    @Test
    public void job53_orderRowActions() throws Exception {
        String id = paidOrder();
        as(seller);
        row(orderList(false)).findViewById(R.id.tertiary).performClick(); // ship dialog
        ListView ship = (ListView) inDialog(v -> v instanceof ListView);
        // Row 0 of the ship dialog's list; its first child is the text whose size is compared with
        // 18sp converted through the display metrics.
        TextView byCourier = (TextView) ((ViewGroup) ship.getAdapter().getView(0, null, ship)).getChildAt(0);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, ship.getResources().getDisplayMetrics()),
                byCourier.getTextSize(), 0.01); // this dialog's larger text
        pick(1); // in person
        // The yes button is matched by its resource text, read through str().
        clickText(str(R.string.dialog_btn_yes));
        // Shipping in person needs no tracking number and moves the order to
        // WAITING_TO_RECEIVE_GOODS.
        Backend.waitFor(() -> state(id) == Order.OrderState.WAITING_TO_RECEIVE_GOODS);
        as(buyer);
        View buyRow = row(orderList(true));
        // For the buyer the same tertiary button now reads receive goods; tapping it and
        // confirming completes the order.
        assertEquals(str(R.string.receive_goods), ((TextView) buyRow.findViewById(R.id.tertiary)).getText().toString());
        buyRow.findViewById(R.id.tertiary).performClick();
        clickText(str(R.string.dialog_btn_yes));
        Backend.waitFor(() -> state(id) == Order.OrderState.ORDER_COMPLETE);
    }

    /**
     * Wraps checked exceptions in AssertionError so callers such as waitFor conditions need no
     * throws clause; a failed lookup still fails the test.
     */
    static Order.OrderState state(String id) {
        try {
            return order(id).state;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    OrderDetailActivity detailOf(String id, boolean buyer) throws Exception {
        // The screen gets the full order from the server plus buy_order for the buyer's view; the
        // wait ends once tv_order_id shows the id.
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("order", order(id)).putExtra("buy_order", buyer));
        Backend.waitFor(() -> ((TextView) d.findViewById(R.id.tv_order_id)).getText().toString().contains(id));
        return d;
    }

    @Test
    public void job54_orderDetail() throws Exception {
        String id = paidOrder();
        OrderDetailActivity d = detailOf(id, true);
        assertTrue(((TextView) d.findViewById(R.id.tv_receiver_name)).getText().toString().contains("张三"));
        assertTrue(((TextView) d.findViewById(R.id.tv_total_amount)).getText().toString().contains("120.5"));
    }

    @Test
    public void job55_buyerCancelsOrder() throws Exception {
        String id = placeOrder().orders.get(0).id;
        OrderDetailActivity d = detailOf(id, true);
        // On the buyer's unpaid order, btn_remind opens a choice list, and picking entry 0 leads
        // to cancellation.
        d.findViewById(R.id.btn_remind).performClick();
        pick(0);
        Backend.waitFor(() -> state(id) == Order.OrderState.ORDER_CANCELED);
    }

    OrderModifyPriceActivity priceScreen() throws Exception {
        String id = placeOrder().orders.get(0).id;
        as(seller);
        // The modify screen takes an Order under order_payment_obj, the same key the pay screen
        // uses for a Payment.
        return open(OrderModifyPriceActivity.class, new Intent().putExtra("order_payment_obj", order(id)));
    }

    @Test
    public void job56_changeOrderPrice() throws Exception {
        OrderModifyPriceActivity m = priceScreen();
        ((EditText) m.findViewById(R.id.modify_price)).setText("99.5");
        // The new price goes through a confirm dialog; the screen finishes after the server
        // accepts it, and paySum 99.5 replaces 120.5.
        m.findViewById(R.id.btn_confirm).performClick();
        clickText(m.getString(R.string.ok));
        Backend.waitFor(m::isFinishing);
        assertEquals(99.5, order(m.order.id).paySum, 0.001);
    }

    WriteLogisticActivity logisticScreen(String id) throws Exception {
        WriteLogisticActivity w = open(WriteLogisticActivity.class, new Intent().putExtra("order", order(id)));
        // addresses becoming non-null means the screen's address request has finished.
        Backend.waitFor(() -> w.addresses != null);
        return w;
    }

    @Test
    public void job57_shipWithTracking() throws Exception {
        String id = paidOrder();
        as(seller);
        // The seller needs an address on file; without one, submit stops with the no-address toast
        // (chk_shipNeedsCompanyAndNumberThenAddress).
        addAddress();
        WriteLogisticActivity w = logisticScreen(id);
        w.findViewById(R.id.ym_logistic_company_select_layout).performClick();
        Intent pickCompany = next(w, LogisticCompanyListActivity.class);
        LogisticCompanyListActivity l = open(LogisticCompanyListActivity.class, pickCompany);
        // More than one company is needed so that position 1 exists.
        Backend.waitFor(() -> l.companies.size() > 1);
        ListView list = (ListView) l.findViewById(R.id.logistic_company_list);
        // Picking company 1 makes the list screen set its result, which is then handed back to w.
        list.performItemClick(null, 1, 1);
        shadowOf(w).receiveResult(pickCompany, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        ((EditText) w.findViewById(R.id.ym_write_logistic_tracking_number_edit)).setText("SF1234567");
        w.findViewById(R.id.ym_write_logistic_submit).performClick();
        Backend.waitFor(() -> state(id) == Order.OrderState.WAITING_TO_RECEIVE_GOODS);
        // The shipped order must carry the picked company's name.
        assertEquals(l.companies.get(1).companyName, order(id).logistic.companyName);
    }

    @Test
    public void job58_trackParcel() throws Exception {
        String id = paidOrder();
        as(seller);
        // Ships through the API with a company name and tracking number, skipping the logistics
        // screen.
        Backend.call(BaseResponse.class, cb -> OrderApis.sendGoods(id, "顺丰速运", "SF7654321", null, cb));
        as(buyer);
        LogisticDetailActivity t = open(LogisticDetailActivity.class,
                new Intent().putExtra("order", order(id)).putExtra("fromPage", "orderDetail"));
        Backend.waitFor(() -> t.logisticInfos != null);
        assertEquals("SF7654321", ((TextView) t.findViewById(R.id.courier_id)).getText().toString());
        // One child in logistic_information means one tracking entry is shown.
        assertEquals(1, ((ViewGroup) t.findViewById(R.id.logistic_information)).getChildCount());
    }

    @Test
    public void job59_callCourier() throws Exception {
        ExpressCompanyListActivity a = open(ExpressCompanyListActivity.class, new Intent());
        // The company list loads asynchronously.
        Backend.waitFor(() -> !a.companies.isEmpty());
        ((ListView) a.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Tapping a company starts an ACTION_DIAL intent to its tel: number; nothing is dialled.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + a.companies.get(0).companyTel, dial.getDataString());
    }

    // ---- input checks and error paths ----

    @Test
    public void chk_buyOwnProduct() throws Exception {
        as(seller);
        ProductDetailActivity a = detail();
        // Stock is set to 3 on the loaded result before the click, so the outcome does not depend
        // on the stock the server reported.
        a.detailResult.product.stockCount = 3;
        String toast = toastAfter(() -> a.findViewById(R.id.buyBtn).performClick());
        assertEquals("不能购买自己发布的商品", toast);
    }

    @Test
    public void chk_buyNeedsLogin() throws Exception {
        // With no user signed in, the buy button leads to LogonActivity.
        LoginUserManager.getInstance().clear();
        ProductDetailActivity a = detail();
        a.findViewById(R.id.buyBtn).performClick();
        next(a, LogonActivity.class);
    }

    @Test
    public void chk_confirmNeedsAddress() throws Exception {
        // No address is added here, unlike placeOrder.
        OrderConfirmActivity c = confirmScreen();
        String toast = toastAfter(() -> c.findViewById(R.id.shop_cart_order_confirm_btn).performClick());
        assertEquals(c.getString(R.string.please_set_address), toast);
    }

    @Test
    public void chk_confirmNoteAtMost140() throws Exception {
        addAddress();
        OrderConfirmActivity c = confirmScreen();
        c.checkoutResult.orders.get(0).message = new com.bravero.lqjs.net.model.SellerMessage();
        // new char[141] holds 141 NUL chars; replace turns each into 字, giving a 141-character
        // note, one over the 140 limit.
        c.checkoutResult.orders.get(0).message.content = new String(new char[141]).replace('\0', '字');
        String toast = toastAfter(() -> c.findViewById(R.id.shop_cart_order_confirm_btn).performClick());
        assertEquals(c.getString(R.string.maoquanquan_max_length), toast);
    }

    @Test
    public void chk_buyFromBlockedSeller() throws Exception {
        addAddress();
        OrderConfirmActivity c = confirmScreen();
        c.checkoutResult.orders.get(0).seller.setBlockFlag(true); // the seller blocked the buyer meanwhile
        String toast = toastAfter(() -> c.findViewById(R.id.shop_cart_order_confirm_btn).performClick());
        assertEquals(c.getString(R.string.text_has_black), toast);
    }

    @Test
    public void chk_payNeedsChannel() throws Exception {
        // setUp saved pay_type none, so no channel is chosen.
        OrderPayActivity a = payScreen(placeOrder());
        assertEquals("请选择支付方式", toastAfter(() -> a.btnPay.performClick()));
    }

    @Test
    public void chk_wechatPayNotInstalled() throws Exception {
        OrderPayActivity a = payScreen(placeOrder());
        ((View) a.channelBoxes.get(2).getParent()).performClick();
        assertEquals(a.getString(R.string.no_weixin_pay), toastAfter(() -> a.btnPay.performClick()));
    }

    @Test
    public void chk_priceAtMostTwoDecimals() throws Exception {
        EditText price = (EditText) priceScreen().findViewById(R.id.modify_price);
        price.setText("12.345");
        // The field's input handling rejects a third decimal, so the text differs from what was
        // set.
        assertFalse(price.getText().toString().equals("12.345"));
    }

    @Test
    public void chk_priceBelowTenMillion() throws Exception {
        OrderModifyPriceActivity m = priceScreen();
        // The check runs as the text changes, so setText alone raises the toast; 10000001 is just
        // over 10,000,000.
        String toast = toastAfter(() -> ((EditText) m.findViewById(R.id.modify_price)).setText("10000001"));
        assertEquals("商品价格需要小于1000万", toast);
    }

    @Test
    public void chk_priceAboveZero() throws Exception {
        OrderModifyPriceActivity m = priceScreen();
        // 0.00 is exactly zero, the lowest value the check rejects.
        String toast = toastAfter(() -> ((EditText) m.findViewById(R.id.modify_price)).setText("0.00"));
        assertEquals("商品价格需大于0", toast);
    }

    @Test
    public void chk_shipNeedsCompanyAndNumberThenAddress() throws Exception {
        String id = paidOrder();
        as(seller);
        WriteLogisticActivity w = logisticScreen(id);
        View submit = w.findViewById(R.id.ym_write_logistic_submit);
        ((EditText) w.findViewById(R.id.ym_write_logistic_tracking_number_edit)).setText("SF1");
        assertFalse(submit.isEnabled());
        com.bravero.lqjs.net.model.LogisticCompany company = new com.bravero.lqjs.net.model.LogisticCompany();
        company.companyName = "顺丰速运";
        w.findViewById(R.id.ym_logistic_company_select_layout).performClick();
        // A hand-built company returned as the list screen's result is enough to enable submit.
        shadowOf(w).receiveResult(next(w, LogisticCompanyListActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("company", company));
        assertTrue(submit.isEnabled());
        // The seller has no address here, so submit ends with the no-address toast.
        assertEquals(w.getString(R.string.ym_write_logistic_error_no_address), toastAfter(submit::performClick));
    }

    @Test
    public void chk_trackUnshippedOrder() throws Exception {
        // Paid but never shipped: the tracking screen shows the empty-information toast during its
        // setup.
        Order o = order(paidOrder());
        String toast = toastAfter(() -> open(LogisticDetailActivity.class,
                new Intent().putExtra("order", o).putExtra("fromPage", "orderDetail")));
        assertEquals(str(R.string.logistic_information_empty_error), toast);
    }

    static String str(int id) {
        // Reads strings from the application's resources, so static helpers need no activity.
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
