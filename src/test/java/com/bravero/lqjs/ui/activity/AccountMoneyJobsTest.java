/*
 * Drives the account and money screens through Robolectric against the test Backend, with one test
 * per job plus input-check tests. setUp signs up a fresh user, and that login stays current in
 * LoginUserManager until as or another signUp replaces it. Helpers either drive the real screens
 * or call the Apis directly through Backend.call to reach a state quickly. sms asks for a code and
 * reads it back from BackendServer, bindAlipay binds an account, and sellAndSettle earns 88.5 for
 * a new seller. reload refetches the user, so later assertions and screens see the new balance and
 * bound accounts.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Backend.area;
import static com.bravero.lqjs.Backend.markPaid;
import static com.bravero.lqjs.Views.items;
import static com.bravero.lqjs.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.AccountApis;
import com.bravero.lqjs.liequnet.api.AddressApis;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.liequnet.api.OrderApis;
import com.bravero.lqjs.liequnet.api.SmsVerifyApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.AccountResult;
import com.bravero.lqjs.net.http.response.AddressesResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.ManagerFavResult;
import com.bravero.lqjs.net.http.response.MyFavoriteResult;
import com.bravero.lqjs.net.http.response.PaymentResult;
import com.bravero.lqjs.net.model.CTOCSubmitOrder;
import com.bravero.lqjs.net.model.ShoppingCartItem;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.net.model.WithdrawAccount;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.fragment.SettlementFragment;
import com.bravero.lqjs.ui.fragment.WithdrawFragment;
import com.bravero.server.BackendServer;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 93-100: my account, withdraw accounts and their SMS confirmation, withdrawals, records, favourites. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoneyJobsTest {
    /**
     * Login of the user signed up before each test; unbind and the SMS screen tests read codes
     * sent to its phone.
     */
    LoginUserResult me;

    @Before
    public void setUp() throws Exception {
        // signUp also makes this user the current login, which the helpers that read
        // LoginUserManager right after signUp rely on.
        me = Backend.signUp(Backend.newPhone(), "secret1");
    }

    /**
     * Switches the current login by setting both token and user; sellAndSettle uses it to act as
     * seller and buyer in turn.
     */
    static void as(LoginUserResult login) {
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
    }

    /**
     * setup runs the activity through create, start and resume, so its views exist and its first
     * requests have been made before the test touches it.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until the activity has started another one for a result, takes that intent off the
     * shadow's queue and checks its target class. Tests open the next screen with the returned
     * intent or answer it through receiveResult.
     */
    static Intent next(Activity a, Class<?> expected) throws Exception {
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static String toast() {
        // Idling the main looper first lets toasts posted from callbacks appear; the result is
        // null when no toast has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    static String str(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }

    /** Reloads the signed-in user (balance, accounts) as the account screen does. */
    static User reload() throws Exception {
        // The fetched user replaces the stored one, so screens opened afterwards read the new
        // balance and accounts.
        User u = Backend.call(AccountResult.class, cb -> AccountApis.requestAccount(null, cb)).user;
        LoginUserManager.getInstance().setCurrentUser(u);
        return u;
    }

    /** Sends the SMS code of the type to the signed-in user's phone; answers it. */
    static String sms(int type) throws Exception {
        // The code goes to the current login's phone, so whichever user as or signUp made current
        // last receives it.
        String phone = LoginUserManager.getInstance().getCurrentUser().getMobile();
        Backend.call(BaseResponse.class, cb -> SmsVerifyApis.requestSmsVerify(phone, type, cb));
        // Reads back the code the backend recorded for that phone in place of a real SMS.
        return BackendServer.lastSmsCode(phone);
    }

    static void bindAlipay() throws Exception {
        // Type 107 is the same type job95 passes together with TYPE_BIND_ALIPAY; bindAlipay spends
        // the code at once.
        String code = sms(107);
        Backend.call(BaseResponse.class, cb -> AccountApis.bindAlipay("张三", "13800001111", code, cb));
        // After the reload, alipayAccount on the stored user is set, which unbind and chk97 read.
        reload();
    }

    /**
     * Sells a product of the signed-in user for 88.5 to a new buyer and settles it: order through
     * the Apis, marked paid in the backend's store (no payment completes here), shipped, received.
     */
    static String sellAndSettle() throws Exception {
        // A new seller receives the money, so the balance goes from zero to 88.5 once the order
        // settles.
        LoginUserResult seller = Backend.signUp(Backend.newPhone(), "secret1");
        String productId = Backend.publish("旧书一本", 88.5, 1);
        // Signing up the second user makes the buyer current, so the address and the order below
        // are created as the buyer.
        Backend.signUp(Backend.newPhone(), "secret2");
        YMCtoCAddress a = new YMCtoCAddress();
        a.name = "李四";
        a.phoneNumber = "13900002222";
        a.address = "东城区一号大街";
        a.province = area("110000");
        a.city = area("110100");
        a.district = area("110101");
        Backend.call(BaseResponse.class, cb -> AddressApis.addAddress(a, cb));
        CTOCSubmitOrder sub = new CTOCSubmitOrder();
        // The address just added is read back as the first in the list, because the order needs
        // the stored address object.
        sub.address = Backend.call(AddressesResult.class, AddressApis::requestAddresses).addressList.get(0);
        ShoppingCartItem item = new ShoppingCartItem();
        item.id = productId;
        item.count = 1;
        sub.shoppingcart_items = new ArrayList<>();
        sub.shoppingcart_items.add(item);
        ArrayList<CTOCSubmitOrder> subs = new ArrayList<>();
        subs.add(sub);
        // Orders the one cart item and takes the id of the first order in the payment.
        String orderId = Backend.call(PaymentResult.class,
                cb -> OrderApis.confirmOrder("李四", null, null, 0, null, subs, cb)).payment.orders.get(0).id;
        // The buyer's login is captured from LoginUserManager because the result of the second
        // signUp was not kept.
        LoginUserResult buyer = new LoginUserResult();
        buyer.token = LoginUserManager.getInstance().getUserToken();
        buyer.user = LoginUserManager.getInstance().getCurrentUser();
        markPaid(orderId);
        // The seller ships and the buyer confirms receipt, hence the switches. The final reload
        // runs as the seller, which leaves the seller current with the settled balance.
        as(seller);
        Backend.call(BaseResponse.class, cb -> OrderApis.sendGoods(orderId, "顺丰速运", "SF1001", null, cb));
        as(buyer);
        Backend.call(BaseResponse.class, cb -> OrderApis.confirmReceivedGoods(orderId, cb));
        as(seller);
        reload();
        return orderId;
    }

    /**
     * Builds the row view at the position from the items adapter with no view to reuse; tests take
     * position 1 after waiting for more than one item.
     */
    static View row(ListView list, int position) {
        return items(list).getView(position, null, list);
    }

    @Test
    public void job93_myAccount() throws Exception {
        // A fresh user has a zero balance and nothing bound, so the withdraw button opens a dialog
        // and no screen.
        MyAccountActivity a = open(MyAccountActivity.class, new Intent());
        Backend.waitFor(() -> a.findViewById(R.id.account_data).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) a.findViewById(R.id.account_price)).getText().toString());
        View ali = a.findViewById(R.id.account_detail_content);
        assertEquals(str(R.string.account_to_bind),
                ((TextView) ali.findViewById(R.id.account_detail_account_name)).getText().toString());
        a.findViewById(R.id.account_withdraw).performClick();
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                str(R.string.no_withdraw_account)));
    }

    @Test
    public void job94_bindWithdrawAccount() throws Exception {
        // With ali false the bank fields are used, the ones the bank checks in chk94 fill in.
        BindWithdrawAccountActivity a = open(BindWithdrawAccountActivity.class, new Intent()
                .putExtra("ali", false).putExtra("cardHolder", ""));
        a.findViewById(R.id.bank_row).performClick();
        // The bank row asks BankListActivity for a result; the test opens that screen itself with
        // the same intent.
        Intent pick = next(a, BankListActivity.class);
        BankListActivity banks = open(BankListActivity.class, pick);
        ListView list = banks.findViewById(R.id.bank_account_list);
        Backend.waitFor(() -> items(list).getCount() > 0);
        // Picking the second row sets the list screen's result. Finishing it and handing its
        // result intent back to the bind screen does the part the system would do.
        row(list, 1).performClick();
        banks.finish();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", ((TextView) a.findViewById(R.id.bank_name)).getText().toString());
        ((EditText) a.findViewById(R.id.bank_card_number_input)).setText("6222021234567890123");
        ((EditText) a.findViewById(R.id.bank_account_name_input)).setText("张三");
        a.findViewById(R.id.btn_next_step).performClick();
        // Next does not bind yet: it opens the SMS screen with the bind-bank type and an account
        // that carries the entered card number.
        Intent sms = next(a, SmsVerifyActivity.class);
        assertEquals(SmsVerifyActivity.TYPE_BIND_BANK, sms.getIntExtra(SmsVerifyActivity.DATA_TYPE, 0));
        assertEquals("6222021234567890123", ((WithdrawAccount) sms.getSerializableExtra("account")).account);
    }

    @Test
    public void job95_smsConfirmBind() throws Exception {
        // The account is built by hand the way the bind screen passes it, so the SMS screen can be
        // tested on its own.
        WithdrawAccount acc = new WithdrawAccount();
        acc.type = 1;
        acc.account = "zhangsan@example.com";
        acc.accountName = "张三";
        SmsVerifyActivity a = open(SmsVerifyActivity.class, new Intent().putExtra("type", SmsVerifyActivity.TYPE_BIND_ALIPAY)
                .putExtra("sms_type", 107).putExtra("phone", me.user.getMobile()).putExtra("account", acc));
        // The screen sends a code on its own when opened; waiting for the recorded code avoids
        // reading it too early.
        Backend.waitFor(() -> BackendServer.lastSmsCode(me.user.getMobile()) != null);
        ((EditText) a.findViewById(R.id.code_et)).setText(BackendServer.lastSmsCode(me.user.getMobile()));
        a.findViewById(R.id.sms_verify_code_button).performClick();
        // Confirming finishes the screen with RESULT_OK; the reload checks that the server stored
        // the account.
        Backend.waitFor(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("zhangsan@example.com", reload().alipayAccount.account);
    }

    @Test
    public void job96_withdraw() throws Exception {
        // The balance is 88.5 after the sale and an account is then bound; 88.5 - 50 = 38.5 is
        // what the reload must show.
        sellAndSettle();
        bindAlipay();
        WithdrawActivity a = open(WithdrawActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.amount_input)).setText("50");
        a.findViewById(R.id.confirm_btn).performClick();
        // The withdraw screen asks for a different SMS type than binding: 108 here against 107.
        Intent i = next(a, SmsVerifyActivity.class);
        assertEquals(108, i.getIntExtra("sms_type", 0));
        SmsVerifyActivity sms = open(SmsVerifyActivity.class, i);
        String phone = LoginUserManager.getInstance().getCurrentUser().getMobile();
        ((EditText) sms.findViewById(R.id.code_et)).setText(BackendServer.lastSmsCode(phone));
        sms.findViewById(R.id.sms_verify_code_button).performClick();
        Backend.waitFor(sms::isFinishing); // the backend pays out only to the bound account named in account_id
        assertEquals(38.5, reload().account, 0.001);
    }

    @Test
    public void job97_unbindAccount() throws Exception {
        bindAlipay();
        // The unbind screen shows the account taken from the stored user, so the number checked is
        // the one bindAlipay sent.
        UnboundActivity a = unbind(LoginUserManager.getInstance().getCurrentUser().alipayAccount, UnboundActivity.UNBOUND_TYPE_ALI);
        assertEquals("13800001111", ((TextView) a.findViewById(R.id.alipay_account_number)).getText().toString());
        assertNull(reload().alipayAccount);
    }

    @Test
    public void job97_unbindBankCard() throws Exception {
        // Binds a bank card directly through the Apis with the first bank of the list, using a
        // code of the same type as bindAlipay.
        String code = sms(107);
        String bankId = Backend.call(com.bravero.lqjs.net.http.response.BankListResult.class, AccountApis::getBankList).bankList.get(0).id;
        Backend.call(BaseResponse.class, cb -> AccountApis.bindBankAccount(bankId, "张三", "6222021234567890123", code, cb));
        // The reload returns the bound card carrying the id the unbind screen needs.
        unbind(reload().bankAccount.get(0), UnboundActivity.UNBOUND_TYPE_BANK);
        assertTrue(reload().bankAccount.isEmpty());
    }

    /** Unbinds the account on the unbind screen, confirmed with a new SMS code; the screen closes with OK. */
    UnboundActivity unbind(WithdrawAccount account, int type) throws Exception {
        // The unbind screen takes the account and its type as extras and only starts the verify
        // screen, where the server change happens.
        UnboundActivity a = open(UnboundActivity.class, new Intent().putExtra("account", account).putExtra("type", type));
        a.findViewById(R.id.unbound_button).performClick();
        UnboundVerifyActivity v = open(UnboundVerifyActivity.class, next(a, UnboundVerifyActivity.class));
        // Remembers the code before sending, so the wait below knows a new one has arrived and the
        // old bind code is not reused.
        String used = BackendServer.lastSmsCode(me.user.getMobile());
        v.findViewById(R.id.unbound_send_code).performClick();
        Backend.waitFor(() -> !used.equals(BackendServer.lastSmsCode(me.user.getMobile())));
        ((EditText) v.findViewById(R.id.unbound_verify_code_edit)).setText(BackendServer.lastSmsCode(me.user.getMobile()));
        v.findViewById(R.id.unbound_confirm).performClick();
        Backend.waitFor(v::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(v).getResultCode());
        return a;
    }

    @Test
    public void job98_settlementRecords() throws Exception {
        // The settled order should appear as a settlement record of 88.5 for the new seller.
        String orderId = sellAndSettle();
        AccountDetailActivity a = open(AccountDetailActivity.class, new Intent());
        // The records list sits in a fragment found by type, inside a pull-to-refresh wrapper.
        ListView list = ((SettlementFragment) fragment(a, SettlementFragment.class)).getListView().getRefreshableView();
        Backend.waitFor(() -> items(list).getCount() > 1);
        View item = row(list, 1);
        assertEquals(orderId, ((TextView) item.findViewById(R.id.order_id_text)).getText().toString());
        item.performClick();
        // The row starts its detail screen with plain startActivity, so getNextStartedActivity is
        // read in place of next.
        Intent i = shadowOf(a).getNextStartedActivity();
        SettlementDetailActivity d = open(SettlementDetailActivity.class, i);
        TextView sum = d.findViewById(R.id.tv_settlement_sum);
        // The sum is filled in after a request, so the test waits for 88.5 to show instead of
        // reading it at once.
        Backend.waitFor(() -> sum.getText().toString().contains("88.5"));
        assertEquals(orderId, ((TextView) d.findViewById(R.id.tv_settlement_order_id)).getText().toString());
    }

    @Test
    public void job99_withdrawRecords() throws Exception {
        sellAndSettle();
        bindAlipay();
        String code = sms(108);
        // The withdrawal of 20 goes straight through the Apis; job96 covers the path through the
        // screen.
        Backend.call(BaseResponse.class, cb -> AccountApis.withDraw(20, code, 1, null, cb));
        AccountDetailActivity a = open(AccountDetailActivity.class, new Intent());
        // Picks the withdraw records tab by its text; its fragment exists only after the switch,
        // hence the wait for it.
        withText(a.getWindow().getDecorView(), str(R.string.withdraw_record)).performClick();
        Backend.waitFor(() -> fragment(a, WithdrawFragment.class) != null);
        ListView list = ((WithdrawFragment) fragment(a, WithdrawFragment.class)).getListView().getRefreshableView();
        Backend.waitFor(() -> items(list).getCount() > 1);
        View item = row(list, 1);
        // A fresh withdrawal is expected in a processing state, both in the list and on the detail
        // screen.
        assertEquals("平台处理中", ((TextView) item.findViewById(R.id.status_text)).getText().toString());
        item.performClick();
        WithdrawDetailActivity d = open(WithdrawDetailActivity.class, shadowOf(a).getNextStartedActivity());
        TextView price = d.findViewById(R.id.custom_price_text);
        Backend.waitFor(() -> price.getText().toString().contains("20"));
        assertEquals("处理中", ((TextView) d.findViewById(R.id.state_text)).getText().toString());
    }

    @Test
    public void job100_myFavourites() throws Exception {
        // Both products belong to me. Once the fan has favourited them, deleting one leaves a
        // favourite whose product is gone.
        String sold = Backend.publish("旧台灯", 30, 1);
        String kept = Backend.publish("旧书架", 60, 1);
        LoginUserResult seller = new LoginUserResult();
        seller.token = LoginUserManager.getInstance().getUserToken();
        seller.user = LoginUserManager.getInstance().getCurrentUser();
        Backend.signUp(Backend.newPhone(), "secret2");
        Backend.call(ManagerFavResult.class, cb -> MyFavoriteApis.requestAddFavorite(sold, cb));
        Backend.call(ManagerFavResult.class, cb -> MyFavoriteApis.requestAddFavorite(kept, cb));
        LoginUserResult fan = new LoginUserResult();
        fan.token = LoginUserManager.getInstance().getUserToken();
        fan.user = LoginUserManager.getInstance().getCurrentUser();
        as(seller);
        Backend.call(BaseResponse.class, cb -> com.bravero.lqjs.liequnet.api.ProductApis.deleteProduct(sold, cb));
        as(fan);
        MyFavoritesActivity a = open(MyFavoritesActivity.class, new Intent());
        // Both favourites are still listed, but only the one whose product was not deleted counts
        // as valid goods.
        Backend.waitFor(() -> a.adapter.getCount() == 2);
        assertEquals(1, a.adapter.getValidFavoriteGoods().size());
        ListView list = a.listView.getRefreshableView();
        // Row 1's more button and the dialog's OK remove that favourite; the server then lists
        // only one.
        row(list, 1).findViewById(R.id.showMoreTextView).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.ok)).performClick();
        Backend.waitFor(() -> "删除收藏成功".equals(toast()));
        assertEquals(1, Backend.call(MyFavoriteResult.class, cb -> MyFavoriteApis.requestMyFavorite(0, 20, cb)).goodsList.size());
    }

    /**
     * Returns the first attached support fragment of the type, or null while none is attached. The
     * activity must be a FragmentActivity or the cast throws.
     */
    static Object fragment(Activity a, Class<?> type) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    // ---- input checks and error paths ----

    BindWithdrawAccountActivity bind(boolean ali) {
        // Opens the bind form with the account-name fields when ali is true and with the bank
        // fields otherwise.
        return open(BindWithdrawAccountActivity.class, new Intent().putExtra("ali", ali).putExtra("cardHolder", ""));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void chk94_alipayNameRequired() {
        BindWithdrawAccountActivity a = bind(true);
        // Only the account is typed, so the name check fails.
        type(a, R.id.alipay_account_input, "13800001111");
        a.findViewById(R.id.btn_next_step).performClick();
        assertEquals(str(R.string.ali_name_hint), toast());
    }

    @Test
    public void chk94_alipayAccountRequired() {
        BindWithdrawAccountActivity a = bind(true);
        // Only the name is typed, so the account check fails.
        type(a, R.id.alipay_name_input, "张三");
        a.findViewById(R.id.btn_next_step).performClick();
        assertEquals(str(R.string.ali_id_hint), toast());
    }

    @Test
    public void chk94_cardNumberMustBeDigits() {
        BindWithdrawAccountActivity a = bind(false);
        // Letters in the card number fail the digit check while the bank and holder are still
        // empty.
        type(a, R.id.bank_card_number_input, "6222abc");
        a.findViewById(R.id.btn_next_step).performClick();
        assertEquals(str(R.string.bank_import_invalid_card_number), toast());
    }

    @Test
    public void chk94_bankRequired() {
        BindWithdrawAccountActivity a = bind(false);
        // Card number and holder are filled in but no bank was picked.
        type(a, R.id.bank_card_number_input, "6222021234567890123");
        type(a, R.id.bank_account_name_input, "张三");
        a.findViewById(R.id.btn_next_step).performClick();
        assertEquals(str(R.string.bank_select_bank), toast());
    }

    @Test
    public void chk94_holderRequired() throws Exception {
        BindWithdrawAccountActivity a = bind(false);
        a.findViewById(R.id.bank_row).performClick();
        Intent pick = next(a, BankListActivity.class);
        // Skips the bank list and answers the pending request with a bank from the Apis under the
        // extra key bank, leaving the holder empty.
        WithdrawAccount bank = Backend.call(com.bravero.lqjs.net.http.response.BankListResult.class, AccountApis::getBankList).bankList.get(0);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("bank", bank));
        type(a, R.id.bank_card_number_input, "6222021234567890123");
        a.findViewById(R.id.btn_next_step).performClick();
        assertEquals(str(R.string.bank_card_holder_hint), toast());
    }

    SmsVerifyActivity smsScreen() {
        // Opens the SMS screen for an account bind of me's phone with an empty account.
        return open(SmsVerifyActivity.class, new Intent().putExtra("type", SmsVerifyActivity.TYPE_BIND_ALIPAY)
                .putExtra("sms_type", 107).putExtra("phone", me.user.getMobile()).putExtra("account", new WithdrawAccount()));
    }

    @Test
    public void chk95_codeRequired() {
        SmsVerifyActivity a = smsScreen();
        a.findViewById(R.id.sms_verify_code_button).performClick();
        assertEquals(str(R.string.code_not_null), toast());
    }

    @Test
    public void chk95_phoneRequiredWhenNoneBound() {
        // The login is cleared before the screen opens. The intent still carries a phone, yet the
        // missing-phone toast is expected.
        LoginUserManager.getInstance().clear();
        SmsVerifyActivity a = smsScreen();
        type(a, R.id.code_et, "123456");
        a.findViewById(R.id.sms_verify_code_button).performClick();
        assertEquals(str(R.string.phone_input_cannot_be_null), toast());
    }

    @Test
    public void chk95_wrongCodeKeepsScreenWithServerMessage() throws Exception {
        SmsVerifyActivity a = smsScreen();
        Backend.waitFor(() -> BackendServer.lastSmsCode(me.user.getMobile()) != null);
        // Uses a code sure to differ from the one sent: 000000 unless that was sent, in which case
        // 111111.
        type(a, R.id.code_et, "000000".equals(BackendServer.lastSmsCode(me.user.getMobile())) ? "111111" : "000000");
        a.findViewById(R.id.sms_verify_code_button).performClick();
        Backend.waitFor(() -> "验证码错误".equals(toast()));
        // A rejected code leaves the screen open and shows the server's message.
        assertTrue(!a.isFinishing());
    }

    /**
     * Opens a withdraw screen for the current user, submits the amount and returns the toast
     * shown.
     */
    String withdrawToast(String amount) {
        WithdrawActivity a = open(WithdrawActivity.class, new Intent());
        type(a, R.id.amount_input, amount);
        a.findViewById(R.id.confirm_btn).performClick();
        return toast();
    }

    @Test
    public void chk96_amountAboveZero() {
        // 0 fails the above-zero check.
        assertEquals(str(R.string.app_withdraw_moeny_null_hint), withdrawToast("0"));
    }

    @Test
    public void chk96_amountAtMost50000() {
        // 50000.5 is just over the 50000 limit the test name gives.
        assertEquals(str(R.string.app_withdraw_moeny_larger_hint), withdrawToast("50000.5"));
    }

    @Test
    public void chk96_amountWithinBalance() {
        // The signed-up user has sold nothing, so 10 exceeds a balance of zero.
        assertEquals(str(R.string.app_withdraw_over_account_hint), withdrawToast("10"));
    }

    @Test
    public void chk96_accountSelected() throws Exception {
        // After the sale, 10 fits within 88.5, but no account is bound, so the screen asks for
        // one.
        sellAndSettle();
        assertEquals(str(R.string.add_account_text), withdrawToast("10"));
    }

    @Test
    public void chk97_codeRequired() throws Exception {
        bindAlipay();
        UnboundVerifyActivity a = open(UnboundVerifyActivity.class, new Intent()
                .putExtra("account", LoginUserManager.getInstance().getCurrentUser().alipayAccount).putExtra("type", 0));
        // Confirming with no code only shows the toast; the reload shows the account is still
        // bound.
        a.findViewById(R.id.unbound_confirm).performClick();
        assertEquals("请输入验证码", toast());
        assertNotNull(reload().alipayAccount);
    }
}
