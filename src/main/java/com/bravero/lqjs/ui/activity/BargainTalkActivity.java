/*
 * Runs the bargaining conversation screen between a buyer and a seller for one product. It starts
 * from the BargainMessage passed in the intent extra "bargain_list_obj", shows that product in a
 * list header, and loads the conversation from BargainApis a page of 20 at a time into messages.
 * Offers, accept, reject and order actions each show the loading progress, then hand the result to
 * a callback object that receives this activity and calls back into its package-level methods. The
 * listener classes bound in bindListeners also call back into it. onCreate must inject views,
 * build the header and adapter, and read the intent before the first load. Any accept or order
 * action sets changed, so finish returns the message to the caller.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;
import com.bravero.lqjs.liequnet.api.BargainApis;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.net.utils.TextUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * App的砍价会话界面
 */
public class BargainTalkActivity extends BaseActivity {
    /**
     * Hides the package-level titleBar of BaseActivity; initData hands this view to showRightMore,
     * which stores it there so the base onDestroy can dismiss its popup.
     */
    @From(R.id.bargain_talk_titlebar)
    private YmTitleBar titleBar;
    /**
     * The header views below are looked up in initHeader from the inflated header layout, not
     * injected, because they are not part of the content view.
     */
    private WebImageView productImage;
    public FilterOptions options;
    private RelativeLayout productLayout;
    private YmRichText productName;
    private TextView productPrice;
    @From(R.id.listview)
    PullToRefreshListView listView;
    /**
     * Given to the adapter by refreshList; its size is the offset for loading older messages in
     * onListPullDown, and refreshTitleFromMessages reads its first element.
     */
    ArrayList<BargainMessage> messages = new ArrayList<BargainMessage>();

    /**
     * 出价输入框
     */
    @From(R.id.price_input)
    EditText priceInput;
    /**
     * 留言输入框
     */
    @From(R.id.message_input)
    EditText messageInput;

    @From(R.id.non_transparent_send)
    private TextView sendButton;

    /**
     * Read in initData and used for every load and offer; finish writes it back to the caller's
     * intent under the same key when changed is set.
     */
    private BargainMessage bargainMessage; // 从上一界面传过来
    private BargainMessageAdapter talkAdapter;

    @From(R.id.overlay)
    View overlay;

    public BaseProduct bargainProduct; // 这是商品

    /**
     * Set by acceptBargain and handleBargainClick; finish returns RESULT_OK only when it is true.
     */
    private boolean changed = false; // 商品是否有变化

    public String key = "";
    public String labelWord = "";
    public String index = "";
    public String time = "";
    /**
     * Registered in onCreate for the refresh broadcast and unregistered in onDestroy.
     */
    private BroadcastReceiver refreshReceiver = new BargainMessageReceiver(this);

    /**
     * Order matters: Injector.inject must fill the views before the init methods use them, and
     * initHeader must create the header views before initData writes to them. The first load
     * fetches offset 0, limit 20, with the progress dialog shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_bargain_talk);
        Injector.inject(this);
        initHeader();
        initInput();
        initData();
        bindListeners();
        loadBargainTalk(0, 20, true);
        LocalBcManager.registerReceiver(refreshReceiver,
                new IntentFilter(SysConstant.INTENT_FILTER_FOR_REFRESH));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBcManager.unregisterReceiver(refreshReceiver);
        YmApp.getInstance().setUnReadMsgCount(null);
    }

    final void refreshList() {
        talkAdapter.setMessages(messages);
        talkAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the Handler on the calling thread's looper, so this must be called from a thread
     * that has one, such as the UI thread; the scroll runs 600 ms later.
     */
    final void scheduleScrollToBottom() {
        new Handler().postDelayed(new BargainRefreshScrollRunnable(this), 600);
    }

    /**
     * userType is 1 when the current user is the buyer of this conversation and 2 otherwise. The
     * request carries the product, buyer and seller ids, and BargainSubmitCallback handles the
     * result.
     */
    final void offerPrice(String price, String message) {
        showLoadingProgress();
        int userType = LoginUserManager.getInstance().isCurrentUser(bargainMessage.buyUser) ? 1 : 2;
        BargainApis.offerPrice(bargainMessage.bargainProduct.id, price, message, bargainMessage.buyUser.id,
                bargainMessage.sellerUser.id, userType, new BargainSubmitCallback(this));
    }

    /**
     * In the SELLER_OFFER_PRICE state, accepting means buying at the seller's price, so it places
     * an order with userType 1. Any other state is treated as the seller accepting the buyer's
     * offer.
     */
    final void acceptBargain(BargainMessage msg) {
        changed = true;
        if (msg.bargainState == BargainMessage.BargainState.SELLER_OFFER_PRICE) {
            buyBargainProduct(1, msg.id, msg.bargainTalkId);
        } else { // 卖家同意交易
            showLoadingProgress();
            BargainApis.sellerAccept(msg.id, msg.bargainTalkId, new BargainAgreeCallback(this));
        }
    }

    final void rejectBargain(BargainMessage msg) {
        showLoadingProgress();
        BargainApis.sellerReject(msg.id, msg.bargainTalkId, new BargainRejectCallback(this));
    }

    /**
     * Header fields come from bargainProduct, while the title and hint come from the first loaded
     * message. If the current user is its buyer, the title shows the seller's nickname and the
     * buyer hint; otherwise it shows the buyer's nickname. Unlike refreshProductHeader, it sets
     * the title even when it is empty.
     */
    final void refreshTitleFromMessages() {
        BargainMessage msg = null;
        if (messages.size() > 0) {
            msg = messages.get(0);
        }
        productName.setText(bargainProduct.name);
        productPrice.setText(PriceUtils.formatPrice(bargainProduct.getPrice()));
        productImage.setImageUrl(
                bargainProduct.mainImage != null ? bargainProduct.mainImage.getImageUrl() : null,
                R.drawable.ym_common_default__bg);

        StringBuilder title = new StringBuilder();
        if (LoginUserManager.getInstance().isCurrentUser(msg.buyUser)) {
            messageInput.setHint(R.string.input_hint_bylist);
            title.append(msg.sellerUser.nickname);
        } else {
            messageInput.setHint(R.string.input_hint_listy);
            title.append(msg.buyUser.nickname);
        }
        titleBar.setTitle(title.toString());
    }

    final boolean isOwnBargain(BargainMessage msg) {
        return msg.bargainUser.id.equals(LoginUserManager.getInstance().getCurrentUserId());
    }

    /**
     * SELLER_ACCEPT logs analytics event "13" and places the order. BUYER_OFFER_ORDERED opens the
     * order detail, flagged as the buyer's view when userType is 1. Other states only set changed.
     */
    final void handleBargainClick(BargainMessage data) {
        changed = true;
        if (data.bargainState.equals(BargainMessage.BargainState.SELLER_ACCEPT)) {
            YmAnalysisUtils.customEventWithLable(this, "13", "去下单");
            buyBargainProduct(1, data.id, data.bargainTalkId);
        } else if (data.bargainState.equals(BargainMessage.BargainState.BUYER_OFFER_ORDERED)) {
            OrderDetailActivity.startActivity(this, data.order, data.userType == 1);
        }
    }

    /**
     * 绑定各控件的监听
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Each listener receives this activity and calls back into it instead of holding its own
        // state.
        titleBar.setLeftBtnListener(new BargainBackClickListener(this));

        titleBar.setOnClickListener(new BargainScrollTopClickListener(this));
        overlay.setOnTouchListener(new BargainTouchListener(this));

        listView.getRefreshableView().setOnTouchListener(new BargainTalkHideKeyboardListener(this));
        listView.setOnRefreshListener(new BargainTalkRefreshListener(this));

        productLayout.setOnClickListener(new BargainTalkProductClickListener(this));

        priceInput.setOnClickListener(new BargainTalkShowLoadingListener(this));
        messageInput.setOnClickListener(new BargainTalkRetryClickListener(this));

        listView.setOnItemClickListener(new BargainTalkItemClickListener(this));
    }

    /**
     * The header must be added to the inner ListView before setAdapter, because older Android
     * ListView versions reject addHeaderView once an adapter is set.
     */
    private void initHeader() {
        View bargainHeader = RelativeLayout.inflate(this.getApplicationContext(), R.layout.bargain_product_header, null);
        productImage = (WebImageView) bargainHeader.findViewById(R.id.product_image);
        productLayout = (RelativeLayout) bargainHeader.findViewById(R.id.product_header_layout);
        productName = (YmRichText) bargainHeader.findViewById(R.id.product_name);
        productPrice = (TextView) bargainHeader.findViewById(R.id.product_price);

        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/DINCond-Bold.otf");
        productPrice.setTypeface(face);

        talkAdapter = new BargainMessageAdapter(this, getApplicationContext());
        listView.getRefreshableView().addHeaderView(bargainHeader);
        listView.setAdapter(talkAdapter);

    }

    /**
     * 初始化留言、出价输入框
     */
    private void initInput() {
        // setFilters replaces any filters already on the field, including a length limit from the
        // layout.
        priceInput.setFilters(new InputFilter[]{new BargainPriceInputFilter(BargainTalkActivity.this)});
        sendButton.setOnClickListener(new BargainSendClickListener(this));
    }

    /**
     * 初始化商品数据
     */
    private void initData() {
        // showRightMore also registers the base class's unread message count receiver.
        titleBar.setBackgroundResource(R.color.ym_text_color_white);
        showRightMore(titleBar);
        bargainMessage = (BargainMessage) this.getIntent().getExtras().get("bargain_list_obj");
        if (bargainMessage != null) {
            bargainProduct = bargainMessage.bargainProduct;
        }
        refreshProductHeader(bargainMessage);
        int userType = LoginUserManager.getInstance().isCurrentUser(bargainMessage.buyUser) ? 1 : 2;
        // Stores the same buyer/other rule as offerPrice (1 or 2) on the message returned to the
        // caller.
        bargainMessage.userType = userType;
    }

    /**
     * 通知先前界面更新商品信息
     */
    @Override
    public void finish() {
        if (changed) {
            this.getIntent().putExtra("bargain_list_obj", bargainMessage);
            setResult(Activity.RESULT_OK, this.getIntent());
        }
        super.finish();
    }

    void loadBargainTalk(int offset, int limit, boolean showProgress) {
        if (showProgress) {
            showLoadingProgress();
        }
        // The API takes limit before offset, the reverse of this method's order. The callback
        // receives the same offset as the request.
        BargainApis.getBarginTalk(bargainMessage, limit, offset, new BargainTalkLoadCallback(this, offset));
    }

    /**
     * 刷新界面上商品信息
     */
    private void refreshProductHeader(BargainMessage msg) {
        if (msg == null || msg.bargainProduct == null) {
            return;
        }
        productName.setText(msg.bargainProduct.name);
        productPrice.setText(PriceUtils.formatPrice(msg.bargainProduct.getPrice()));
        productImage.setImageUrl(
                msg.bargainProduct.mainImage != null ? msg.bargainProduct.mainImage.getImageUrl() : null,
                R.drawable.ym_common_default__bg);

        StringBuilder title = new StringBuilder();
        if (LoginUserManager.getInstance().isCurrentUser(msg.buyUser)) {
            messageInput.setHint(R.string.input_hint_bylist);
            title.append(msg.sellerUser.nickname);
        } else {
            messageInput.setHint(R.string.input_hint_listy);
            title.append(msg.buyUser.nickname);
        }
        if (title != null && !TextUtils.isEmpty(title.toString())) {
            titleBar.setTitle(title.toString());
        }
    }

    /**
     * The callback keeps bargainId and bargainTalkId along with this activity.
     */
    private void buyBargainProduct(int userType, String bargainId, int bargainTalkId) {
        showLoadingProgress();
        CheckoutApis.buyBargainProduct(bargainId, bargainTalkId, userType, new BargainOrderCallback(this, bargainId,
                bargainTalkId));
    }

    /**
     * 通过反射调用对象（含父类）中声明的方法
     *
     * @param obj     目标对象
     * @param name    方法名
     * @param params  方法参数值
     * @param classes 参数类型
     * @return 方法的返回值，找不到方法或调用失败时为null
     */
    public Object invokeMethod(Object obj, String name, Object[] params, Class[] classes) {
        if (obj != null) {
            Method method = null;
            // Walks from the runtime class up through its superclasses, stopping before Object.
            // The first class that declares the exact name and parameter types wins, so a subclass
            // declaration shadows a parent's. Methods declared only on Object are never found.
            for (Class<?> clas = obj.getClass(); clas != Object.class; clas = clas
                    .getSuperclass()) {
                try {
                    method = clas.getDeclaredMethod(name, classes);
                    break;
                } catch (NoSuchMethodException e) {
                    // 继续在父类中查找
                } catch (SecurityException e) {
                    // 继续在父类中查找
                }
            }
            if (method != null) {
                // Allows private and protected methods to be called.
                method.setAccessible(true);
                try {
                    // Returns null both on failure and when the method itself returns null or
                    // void. An exception thrown inside the method arrives wrapped in
                    // InvocationTargetException and is only printed.
                    return method.invoke(obj, params);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * 在UI线程上滚动listview
     */
    public void scrollVertical(final ListView listView, final Activity activity,
                               final int duration) {
        if (listView == null) {
            return;
        }
        // Posts to the activity's UI thread, which runs the runnable at once if already on it. The
        // runnable receives this activity rather than the activity parameter.
        activity.runOnUiThread(new BargainScrollRunnable(this, listView, duration));
    }

    public void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        // Uses the count already loaded as the offset: with 20 messages shown, it requests entries
        // 20 to 39. No progress dialog is shown.
        loadBargainTalk(messages.size(), 20, false); // 从服务端再长一截
    }

    public void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        // Reloads the newest page from offset 0 without a progress dialog.
        loadBargainTalk(0, 20, false);
    }
}
