/*
 * Runs two-user flows for private messages, the message centre, the friend picker, bargaining and
 * swapping, with a fresh seller and buyer signed up before each test. The use helper writes a
 * token and user into the LoginUserManager singleton, so every Api call and screen opened
 * afterwards acts as that user until the next use or clear. Test data goes to the backend through
 * the app's Api methods via Backend.call, and screens are opened with open. Loads are
 * asynchronous, so checks wait through Backend.waitFor instead of reading state at once.
 */
package com.bravero.lqjs.ui.activity;

import static com.bravero.lqjs.Views.withText;
import static com.bravero.lqjs.ui.activity.RefundJobsTest.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bravero.lqjs.Backend;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.FriendApis;
import com.bravero.lqjs.liequnet.api.GoodsCommentApis;
import com.bravero.lqjs.liequnet.api.PrivateMessageApis;
import com.bravero.lqjs.liequnet.api.TopicApic;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.request.PublicTopicRequest;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.http.response.IdResult;
import com.bravero.lqjs.net.http.response.LoginUserResult;
import com.bravero.lqjs.net.http.response.TopicDetailResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.net.model.Topic;
import com.bravero.lqjs.net.model.TopicComment;
import com.bravero.lqjs.ui.widget.TalkingInput;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 68-75: bargains, swaps, private messages and the message centre between two users. */
@RunWith(RobolectricTestRunner.class)
public class TalkJobsTest {
    /**
     * Both are signed up anew before each test with the same password, which chooseSwap reuses to
     * log the buyer in through the login screen.
     */
    private LoginUserResult seller, buyer;

    @Before
    public void twoUsers() throws Exception {
        seller = Backend.signUp(Backend.newPhone(), "secret1");
        buyer = Backend.signUp(Backend.newPhone(), "secret1");
    }

    /**
     * Sets both the token and the current user, so requests and screens that read either agree on
     * who is acting.
     */
    private static void use(LoginUserResult login) {
        LoginUserManager.getInstance().setUserToken(login.token);
        LoginUserManager.getInstance().setCurrentUser(login.user);
    }

    /**
     * setClass replaces any component the intent already names, so an intent captured from
     * getNextStartedActivity can be opened as it is; the screen is returned after setup has
     * resumed it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static PrivateMsgTalkingActivity chatWith(BaseUser user) throws Exception {
        PrivateMsgTalkingActivity a = open(PrivateMsgTalkingActivity.class, new Intent().putExtra("user", user));
        Backend.waitFor(() -> loaded(a));
        return a;
    }

    /** The first page was handled: the loading progress is gone. */
    static boolean loaded(BaseActivity a) {
        // A screen that never created a progress dialog also counts as loaded.
        return a.mProgressDialog == null || !a.mProgressDialog.isShowing();
    }

    /**
     * Sets the text and clicks send directly, so no tap spacing applies.
     */
    private static void type(PrivateMsgTalkingActivity a, String text) {
        TalkingInput input = (TalkingInput) a.findViewById(R.id.talking_input);
        input.getmTalkingTxt().setText(text);
        input.getmSendButton().performClick();
    }

    private static boolean shows(PrivateMsgTalkingActivity a, String content) {
        // Reads the screen's message model, not the drawn rows, and needs an exact match of the
        // content.
        for (CTOCMessage m : a.messages) if (content.equals(m.content)) return true;
        return false;
    }

    /** A row of the pull-to-refresh list (below its header) that shows the text. */
    static boolean listShows(PullToRefreshListView view, String text) {
        ListView list = view.getRefreshableView();
        // A list adapter with header or footer views counts those rows too, so the loop runs from
        // the header count to the count less the footers. It returns false while no adapter is
        // set, and each row is drawn fresh with getView for the check.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            if (withText(list.getAdapter().getView(i, null, list), text) != null) return true;
        }
        return false;
    }

    private void say(LoginUserResult from, LoginUserResult to, String text) throws Exception {
        // Leaves from as the current user afterwards.
        use(from);
        CTOCMessage m = new CTOCMessage();
        m.receiver = to.user;
        m.content = text;
        // The returned id is not used here.
        Backend.call(IdResult.class, cb -> PrivateMessageApis.sendMessage(m, "", "", "", null, null, cb));
    }

    // ---- private messages ----

    @Test
    public void job72_privateChat() throws Exception {
        use(seller);
        // Published with bargaining off and a swap value of 0.
        String productId = publish("旧台灯", 50, false, 0);
        use(buyer); // from the product page: the first message carries the product
        // The chat is opened with a product extra instead of a user extra.
        PrivateMsgTalkingActivity a = open(PrivateMsgTalkingActivity.class, new Intent().putExtra("product", Backend.call(
                com.bravero.lqjs.net.http.response.DetailProductResult.class, cb -> com.bravero.lqjs.liequnet.api.ProductApis.getProductById(productId, null, cb)).product));
        Backend.waitFor(() -> loaded(a));
        type(a, "这个还在吗？");
        // Both the product title and the typed text must show as rows on the buyer's side.
        Backend.waitFor(() -> listShows(a.listView, "旧台灯") && listShows(a.listView, "这个还在吗？"));
        use(seller);
        // The seller reaches the same talk by opening a chat with the buyer.
        PrivateMsgTalkingActivity b = chatWith(buyer.user);
        Backend.waitFor(() -> listShows(b.listView, "旧台灯") && listShows(b.listView, "这个还在吗？"));
        // The first message in the model is the buyer's.
        assertEquals(buyer.user.id, b.messages.get(0).sender.id);
    }

    @Test
    public void privateChat_emptyRefused() throws Exception {
        PrivateMsgTalkingActivity a = chatWith(seller.user);
        // Three spaces count as empty: the screen shows the toast and adds nothing to its
        // messages.
        type(a, "   ");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.messages.size());
    }

    /** The answer to public_topic, read as the app's (empty) TopicDetailResult plus the topic. */
    static class Posted extends TopicDetailResult {
        /**
         * Filled from the publish answer; job73 needs its id to comment on the topic.
         */
        Topic topic;
    }

    @Test
    public void privateChat_draftSentAfterModeSwitch() throws Exception {
        PrivateMsgTalkingActivity a = chatWith(seller.user);
        TalkingInput input = (TalkingInput) a.findViewById(R.id.talking_input);
        input.getmTalkingTxt().setText("明天能发货吗");
        input.getmVoiceSwitchTxt().performClick(); // the record button shows: this goes to text
        // After the switch the send button is visible again and the draft is still in the field,
        // so sending it goes through.
        assertEquals(android.view.View.VISIBLE, input.getmSendButton().getVisibility());
        input.getmSendButton().performClick();
        Backend.waitFor(() -> shows(a, "明天能发货吗"));
    }

    @Test
    public void job73_messageCentre() throws Exception {
        use(seller); // the seller posts text only, and the buyer comments on it
        PublicTopicRequest post = new PublicTopicRequest();
        post.type = 1;
        post.content = "周末去爬山";
        // Backend.answer reads the reply as Posted, so the topic field is filled, and the cast
        // reaches it.
        String topicId = ((Posted) Backend.<TopicDetailResult>answer(Posted.class, cb -> TopicApic.publicTopic(post, cb))).topic.id;
        use(buyer);
        TopicComment comment = new TopicComment();
        comment.contentTxt = "风景真好";
        Backend.call(IdResult.class, cb -> GoodsCommentApis.sendTopicComment(comment, topicId, null, cb));
        // A private message and a follow join the comment, so the seller's centre has one item of
        // each kind.
        say(buyer, seller, "能便宜点吗");
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(seller.user.id, cb));
        use(seller);
        MainActivity main = open(MainActivity.class, new Intent());
        // buttonD opens the message tab; the idle lets its fragment attach before the list is
        // looked up.
        main.findViewById(R.id.buttonD).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.messages_listview);
        main.findViewById(R.id.messages_tab_private).performClick();
        Backend.waitFor(() -> listShows(list, "能便宜点吗"));
        main.findViewById(R.id.messages_tab_notification).performClick();
        String followed = buyer.user.nickname + " 关注了你";
        // The notification tab shows both the follow notice, with the buyer's nickname, and the
        // comment, with the topic's text.
        Backend.waitFor(() -> listShows(list, followed) && listShows(list, "周末去爬山"));
        ListView rows = list.getRefreshableView();
        // The first data row sits right after the headers, and the test expects it to be the
        // follow notice. The long press is sent straight to the listener with position and id both
        // equal to that index.
        int row = rows.getHeaderViewsCount();
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getAdapter().getView(row, null, rows), row, row);
        // Confirms the delete dialog by its OK label; the follow row then leaves the list.
        tapInDialog(main.getString(R.string.ok));
        Backend.waitFor(() -> !listShows(list, followed));
    }

    @Test
    public void job74_pickFriendToMessage() throws Exception {
        LoginUserResult other = Backend.signUp(Backend.newPhone(), "secret1");
        use(buyer);
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(seller.user.id, cb));
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(other.user.id, cb));
        PrivateSelectFriendActivity a = open(PrivateSelectFriendActivity.class, new Intent());
        // Waits until the picker has loaded both friends.
        Backend.waitFor(() -> a.allFriends != null && a.allFriends.size() == 2);
        BaseUser second = a.allFriends.get(1); // searched for, it shows in the first row
        EditText search = (EditText) a.findViewById(R.id.et_search);
        search.setText(second.nickname);
        Thread.sleep(1000);
        // Fires the keyboard's search action on the field, after which the matching friend is the
        // list's first row.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) a.findViewById(R.id.friend_list);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertNotNull(withText(row, second.nickname));
        // Tapping the row's container starts a chat whose user extra is that friend.
        row.findViewById(R.id.item_container).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivateMsgTalkingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(second.id, ((BaseUser) next.getSerializableExtra("user")).id);
    }

    @Test
    public void job74_tapOnLetterJumps() throws Exception {
        use(buyer);
        Backend.call(BaseResponse.class, cb -> FriendApis.addFriend(seller.user.id, cb));
        PrivateSelectFriendActivity a = open(PrivateSelectFriendActivity.class, new Intent());
        Backend.waitFor(() -> a.allFriends != null && a.allFriends.size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View bar = a.findViewById(R.id.letter_bar); // "#" then A to Z: a tap on the "A" row
        // The bar's height less its padding is split into 27 equal rows, and y is the middle of
        // the second row: with 540 px and no padding each row is 20 px and y is 30.
        float rowHeight = (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom()) / 27f;
        float y = bar.getPaddingTop() + rowHeight * 1.5f;
        // A down and an up at the same point, 50 ms apart, make the tap; the hint then shows the
        // letter.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals("A", ((TextView) a.findViewById(R.id.hint_text)).getText().toString());
    }

    @Test
    public void job75_contactService() throws Exception {
        ContactBraveroActivity c = open(ContactBraveroActivity.class, new Intent());
        // Tapping the contact view starts a chat with the user whose id the assert fixes.
        c.findViewById(R.id.contact_bravero_weixin_textview).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals("704833", ((BaseUser) next.getSerializableExtra("user")).id);
        // The captured intent is opened as the chat screen itself.
        PrivateMsgTalkingActivity a = open(PrivateMsgTalkingActivity.class, next);
        Backend.waitFor(() -> loaded(a));
        type(a, "订单什么时候发货？");
        Backend.waitFor(() -> shows(a, "订单什么时候发货？"));
        // That user is the receiver of the first message sent.
        assertEquals("704833", a.messages.get(0).receiver.id);
    }

    // ---- bargains and swaps ----

    /** Publishes as the signed-in user through the app's Apis, with the bargain and swap choices. */
    private static String publish(String title, double price, boolean bargain, int change) throws Exception {
        // An 8 by 8 RGB image, PNG-encoded in memory, is uploaded to get the image token the
        // publish call needs.
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        com.bravero.lqjs.net.model.ProductPicTokens tokens = new com.bravero.lqjs.net.model.ProductPicTokens();
        tokens.tokens = new java.util.ArrayList<>();
        tokens.tokens.add(Backend.call(com.bravero.lqjs.net.http.response.PublicProductPicResult.class,
                cb -> com.bravero.lqjs.liequnet.api.UploadApis.publicPic(new java.io.ByteArrayInputStream(png.toByteArray()), cb)).imageToken);
        // Category, place and coordinates are fixed, and the title is passed a second time further
        // down. Only the title, price, bargain flag and swap value differ between callers.
        return Backend.call(com.bravero.lqjs.net.http.response.PublicProductResult.class,
                cb -> com.bravero.lqjs.liequnet.api.PublicProdutApis.publicProduct(tokens, price, title, "101", null, null, null, 1, 1,
                        "北京市", "北京市", "朝阳区", 39.92, 116.46, bargain, title, null, -1, null, null, change, cb)).product.id;
    }

    /**
     * Builds the bargain entry by hand, whoever is logged in: the product's seller as seller, and
     * the buyer as buyer and bidder. Seller and buyer therefore open the same talk from their own
     * logins.
     */
    private BargainTalkActivity bargainOn(String productId) throws Exception {
        com.bravero.lqjs.net.model.Product p = Backend.call(com.bravero.lqjs.net.http.response.DetailProductResult.class,
                cb -> com.bravero.lqjs.liequnet.api.ProductApis.getProductById(productId, null, cb)).product;
        com.bravero.lqjs.net.model.BargainMessage m = new com.bravero.lqjs.net.model.BargainMessage();
        m.userType = 1;
        m.sellerUser = p.seller;
        m.buyUser = buyer.user;
        m.bargainUser = buyer.user;
        m.bargainProduct = p;
        // The entry goes in as the "bargain_list_obj" extra.
        BargainTalkActivity a = open(BargainTalkActivity.class, new Intent().putExtra("bargain_list_obj", m));
        Backend.waitFor(() -> loaded(a));
        return a;
    }

    /** The row of the talk whose state is the given one, as the list shows it. */
    private static android.view.View bargainRow(BargainTalkActivity a, com.bravero.lqjs.net.model.BargainMessage.BargainState state)
            throws Exception {
        // Waits until the model holds a message in that state, then draws its row at the index
        // shifted by the header count; the row's tag holds the BargainMessageViewHolder the tests
        // use.
        Backend.waitFor(() -> {
            for (com.bravero.lqjs.net.model.BargainMessage m : a.messages) if (m.bargainState == state) return true;
            return false;
        });
        ListView list = a.listView.getRefreshableView();
        for (int i = 0; i < a.messages.size(); i++) {
            if (a.messages.get(i).bargainState == state) return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
        }
        // Reached only if the message left the model between the wait and the loop.
        return null;
    }

    @Test
    public void job68_bargainChat() throws Exception {
        use(seller);
        String productId = publish("旧吉他", 100, true, 0);
        use(buyer);
        BargainTalkActivity a = bargainOn(productId);
        a.priceInput.setText("80");
        a.messageInput.setText("诚心要");
        // An offer of 80, with a note, on an item priced at 100.
        a.findViewById(R.id.non_transparent_send).performClick();
        bargainRow(a, com.bravero.lqjs.net.model.BargainMessage.BargainState.BUYER_OFFER_PRICE);
        use(seller);
        // The seller opens the talk from their own login and accepts the offer through the row's
        // button.
        BargainTalkActivity s = bargainOn(productId);
        ((BargainMessageViewHolder) bargainRow(s, com.bravero.lqjs.net.model.BargainMessage.BargainState.BUYER_OFFER_PRICE).getTag())
                .acceptButton.performClick();
        // The accepted row begins with the seller's name, so only the part from the first space on
        // is compared; the price shows as a double.
        String accepted = ((BargainMessageViewHolder) bargainRow(s, com.bravero.lqjs.net.model.BargainMessage.BargainState.SELLER_ACCEPT)
                .getTag()).contentView.getText().toString();
        assertEquals(" 同意了出价¥80.0", accepted.substring(accepted.indexOf(' '))); // after the seller's name
        use(buyer);
        // Back as the buyer, the counterOfferButton on the accepted row leads on to checkout.
        BargainTalkActivity b = bargainOn(productId);
        ((BargainMessageViewHolder) bargainRow(b, com.bravero.lqjs.net.model.BargainMessage.BargainState.SELLER_ACCEPT).getTag())
                .counterOfferButton.performClick();
        Backend.waitFor(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        // The checkout sum is the agreed 80, not the listed 100.
        assertEquals(80.0, ((com.bravero.lqjs.net.http.response.CheckoutResult) next.getSerializableExtra("order_confirm_obj")).sum, 0.001);
    }

    @Test
    public void bargain_needsPriceOrReasonWithinItemPrice() throws Exception {
        use(seller);
        String productId = publish("旧吉他", 100, true, 0);
        use(buyer);
        BargainTalkActivity a = bargainOn(productId);
        // Neither a price nor a reason is given.
        a.findViewById(R.id.non_transparent_send).performClick();
        assertEquals("请输入价格或理由", ShadowToast.getTextOfLatestToast());
        // 120 is above the price of 100, so the amount rule refuses it.
        a.priceInput.setText("120");
        Thread.sleep(850); // the send button drops a second tap within 800 ms
        a.findViewById(R.id.non_transparent_send).performClick();
        assertEquals("亲，金额需大于0且小于等于商品售价", ShadowToast.getTextOfLatestToast());
        // Neither attempt added a message.
        assertEquals(0, a.messages.size());
    }

    /** Logged out, the buyer taps 联系卖家 on the wanted product's detail and logs in on the login screen: the swap choice opens. */
    private SelPermuteActivity chooseSwap(String wanted) throws Exception {
        // Starts logged out, so the contact button goes through the login screen.
        LoginUserManager.getInstance().clear();
        ProductDetailActivity detail = ProductJobsTest.open(wanted);
        detail.findViewById(R.id.bargainButton).performClick();
        LogonActivity login = StartJobsTest.next(detail, LogonActivity.class);
        // Logs in as the buyer with the password used in twoUsers.
        LoginJobsTest.type(login, R.id.et_phone, buyer.user.mobile);
        LoginJobsTest.type(login, R.id.et_password, "secret1");
        login.findViewById(R.id.btn_phone_login).performClick();
        Backend.waitFor(login::isFinishing);
        // Hands the login result back to the product page with the login's own intent and result
        // code; the page then opens the swap choice.
        shadowOf(detail).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), null);
        SelPermuteActivity a = StartJobsTest.next(detail, SelPermuteActivity.class);
        // Waits until the buyer's own products that can be offered have loaded.
        Backend.waitFor(() -> loaded(a) && a.permuteItems != null && !a.permuteItems.isEmpty());
        return a;
    }

    /** Taps grid cell i (cell 0 is the "publish new" cell). */
    private static void tapCell(SelPermuteActivity a, int i) {
        // Each cell is drawn fresh and the grid's click listener is called directly, with position
        // and id both i.
        android.widget.GridView grid = a.productGrid.getRefreshableView();
        android.view.View cell = grid.getAdapter().getView(i, null, grid);
        grid.getOnItemClickListener().onItemClick(grid, cell, i, i);
    }

    /** The buyer offers their 旧滑板 for the seller's 旧单车 on the swap choice screen and submits. */
    private SelPermuteActivity swapChosen() throws Exception {
        use(seller);
        String wanted = publish("旧单车", 300, false, 1);
        use(buyer);
        publish("旧滑板", 120, false, 1);
        publish("旧球拍", 80, false, 1);
        SelPermuteActivity a = chooseSwap(wanted);
        // Cells 1 and 2 are the buyer's two products, after the publish cell.
        tapCell(a, 1);
        tapCell(a, 2);
        a.submitButton.performClick();
        // The screen started next carries the swap result, so the test waits for it.
        Backend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    private String swapOffered() throws Exception {
        SelPermuteActivity a = swapChosen();
        // The confirmation screen is built from the intent the choice screen started, and it
        // counts both offered items.
        SurePermuteActivity sure = open(SurePermuteActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("共2件宝贝", ((TextView) sure.findViewById(R.id.sure_permute_buyer_count_textview)).getText().toString());
        // Tapping content_textview starts the next screen, whose permuteId extra is returned.
        sure.findViewById(R.id.content_textview).performClick();
        Backend.waitFor(() -> shadowOf(sure).peekNextStartedActivity() != null);
        return shadowOf(sure).getNextStartedActivity().getStringExtra("permuteId");
    }

    @Test
    public void job69_chooseSwapItems() throws Exception {
        SelPermuteActivity a = swapChosen();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SurePermuteActivity.class.getName(), next.getComponent().getClassName());
        // One of the buyer's products in the passed result has the title 旧滑板.
        assertTrue(((com.bravero.lqjs.net.http.response.PermuteResult) next.getSerializableExtra("permuteResult"))
                .permute.buyerProducts.stream().anyMatch(p -> "旧滑板".equals(p.getTitle())));
    }

    @Test
    public void swap_atLeastOneAtMostFour() throws Exception {
        use(seller);
        String wanted = publish("旧单车", 300, false, 1);
        use(buyer);
        // Five products are one more than the four allowed.
        for (int i = 0; i < 5; i++) publish("旧物" + i, 10, false, 1);
        SelPermuteActivity a = chooseSwap(wanted);
        // Submitting with nothing chosen is refused.
        a.submitButton.performClick();
        assertEquals("请选择要置换的商品", ShadowToast.getTextOfLatestToast());
        // Cells 1 to 5 are all five products; the fifth tap is refused, leaving four chosen.
        for (int i = 1; i <= 5; i++) tapCell(a, i);
        assertEquals("最多选择4件商品", ShadowToast.getTextOfLatestToast());
        assertEquals(4, a.baseProducts.size());
    }

    @Test
    public void job70_71_confirmSwapAndChat() throws Exception {
        String permuteId = swapOffered();
        assertNotNull(permuteId);
        PermuteTalkActivity a = open(PermuteTalkActivity.class, new Intent().putExtra("permuteId", permuteId));
        // Waits for the talk's first entries, so the send below adds to a loaded list.
        Backend.waitFor(() -> loaded(a) && !a.talks.isEmpty());
        a.talkingInput.getmTalkingTxt().setText("周末可以当面换");
        a.talkingInput.getmSendButton().performClick();
        // The sent text shows as a talk entry carrying a private message with that content.
        Backend.waitFor(() -> a.talks.stream().anyMatch(t -> t.ctocMessage != null && "周末可以当面换".equals(t.ctocMessage.content)));
        use(seller); // the seller opens the swap from its reminder in the message centre
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.buttonD).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        PullToRefreshListView list = (PullToRefreshListView) main.findViewById(R.id.messages_listview);
        // The centre's row joins the buyer's nickname and the text with a full-width colon.
        Backend.waitFor(() -> listShows(list, buyer.user.nickname + "：周末可以当面换"));
        // Clicks list position 1 with id 1, where the reminder is expected; this starts the swap
        // talk.
        list.getRefreshableView().performItemClick(null, 1, 1);
        PermuteTalkActivity s = open(PermuteTalkActivity.class, shadowOf(main).getNextStartedActivity());
        // The seller's side shows the buyer's message too.
        Backend.waitFor(() -> s.talks.stream().anyMatch(t -> t.ctocMessage != null && "周末可以当面换".equals(t.ctocMessage.content)));
    }

    @Test
    public void swapChat_emptyRefused() throws Exception {
        String permuteId = swapOffered();
        PermuteTalkActivity a = open(PermuteTalkActivity.class, new Intent().putExtra("permuteId", permuteId));
        Backend.waitFor(() -> loaded(a) && !a.talks.isEmpty());
        // The count before the empty send shows that the send added nothing.
        int before = a.talks.size();
        // Nothing was typed, so the input is empty.
        a.talkingInput.getmSendButton().performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, a.talks.size());
    }
}
