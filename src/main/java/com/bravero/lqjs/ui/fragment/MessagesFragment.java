/*
 * Shows the signed-in user's transaction reminds, notifications and private messages as three sub
 * tabs over one pull-to-refresh list. onViewCreated wires the title bar, tab labels, list
 * listeners and three adapters, registers two local broadcast receivers, then calls setDefaultPage
 * to show selectedTab. Every load goes through loadSelectedTab to the selected tab's request,
 * whose callback is given this fragment and the lastId it asked for. The helper listeners,
 * receivers and callbacks are all built with this fragment and reach back into its package-private
 * methods to redraw, open, delete, follow or update badges.
 */
package com.bravero.lqjs.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.liequnet.api.FriendApis;
import com.bravero.lqjs.liequnet.api.PrivateMessageApis;
import com.bravero.lqjs.liequnet.api.TransactionRemindApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.command.CommandInterface;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.lqjs.net.model.TransactionRemind;
import com.bravero.lqjs.net.model.TransactionRemind.TradeMsgType;
import com.bravero.lqjs.net.model.UnReadMsgCount;
import com.bravero.lqjs.net.model.YMNotificationMsg;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.ui.activity.BannerProductActivity;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.MyAccountActivity;
import com.bravero.lqjs.ui.activity.OrderDetailActivity;
import com.bravero.lqjs.ui.activity.PermuteTalkActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;
import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.model.BaseObject;

import java.util.ArrayList;

/**
 * Messages tab of MainActivity. Sub tab 0 shows transaction reminds, 1 notifications and 2 private
 * messages, 20 a page, each with its own adapter over one shared pull-to-refresh list. Rows open
 * the matching screen; a long press offers deletion.
 */
public class MessagesFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set by MainActivity when the user taps the messages tab; the next resume then shows the
     * loading progress while the selected list reloads.
     */
    public static boolean isLoginFromMainActivity = false;

    /**
     * Rows asked for by every list request, whichever tab is shown and whether the list is
     * reloaded or extended.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 0 transaction reminds, 1 notifications, 2 private messages.
     */
    public int selectedTab = 0;
    boolean itemClickEnabled = true;

    PullToRefreshListView pullToRefreshListView;
    View emptyView;
    TextView emptyTextView;

    /**
     * Final, so the lists handed to the adapters in onViewCreated are never replaced here;
     * onListPullUp and onMessageItemClick index them by selectedTab.
     */
    final ArrayList<TransactionRemind> transactionReminds = new ArrayList<TransactionRemind>();
    final ArrayList<YMNotificationMsg> notifications = new ArrayList<YMNotificationMsg>();
    final ArrayList<PrivateMessage> privateMessages = new ArrayList<PrivateMessage>();

    TransactionRemindAdapter transactionAdapter;
    NotificationAdapter notificationAdapter;
    PrivateMessageAdapter privateMessageAdapter;

    private View rootView;
    /**
     * Both arrays are ordered like selectedTab (0 trade, 1 notification, 2 private); onClick,
     * setDefaultPage and updateUnReadCount rely on that order.
     */
    private TextView[] tabViews;
    private TextView[] badgeViews;

    /**
     * Built with this fragment, like the listeners and callbacks below, which is how they reach
     * its methods.
     */
    private BroadcastReceiver unReadMsgReceiver = new UnReadMsgReceiver(this);
    private BroadcastReceiver pushMsgReceiver = new PushMsgReceiver(this);

    public MessagesFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView stays null until this runs; onResume, setType, setDefaultPage and
        // onActivityResult check it so nothing touches views that don't exist yet.
        rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        YmTitleBar titleBar = (YmTitleBar) rootView.findViewById(R.id.messages_titlebar);
        titleBar.setTitle(getString(R.string.messages_title));
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightText(getString(R.string.messages_write));
        titleBar.setRightBtnListener(new FriendSelectClickListener(this));

        tabViews = new TextView[]{(TextView) rootView.findViewById(R.id.messages_tab_trade),
                (TextView) rootView.findViewById(R.id.messages_tab_notification),
                (TextView) rootView.findViewById(R.id.messages_tab_private)};
        badgeViews = new TextView[]{(TextView) rootView.findViewById(R.id.messages_badge_trade),
                (TextView) rootView.findViewById(R.id.messages_badge_notification),
                (TextView) rootView.findViewById(R.id.messages_badge_private)};
        for (TextView tab : tabViews) {
            tab.setOnClickListener(this);
        }

        pullToRefreshListView = (PullToRefreshListView) rootView.findViewById(R.id.messages_listview);
        emptyView = rootView.findViewById(R.id.messages_empty_view);
        emptyTextView = (TextView) rootView.findViewById(R.id.messages_empty_text);
        // Any leftover empty state is hidden again by setDefaultPage on each tab switch.
        emptyView.setOnClickListener(new MessagesEmptyClickListener(this));

        pullToRefreshListView.setShowIndicator(false);
        pullToRefreshListView.setOnRefreshListener(new MessagesPullListener(this));
        pullToRefreshListView.setOnItemClickListener(new MessageItemClickListener(this));
        // Item clicks go on the pull-to-refresh wrapper, but long presses go on the inner ListView
        // that getRefreshableView returns.
        pullToRefreshListView.getRefreshableView().setOnItemLongClickListener(new MessageItemLongClickListener(this));

        // Each adapter is created once per view; setDefaultPage only swaps which one the list
        // shows, so each tab keeps its rows across switches.
        transactionAdapter = new TransactionRemindAdapter(this, getActivity());
        transactionAdapter.setTrades(transactionReminds);
        notificationAdapter = new NotificationAdapter(this, getActivity());
        notificationAdapter.setNotifications(notifications);
        privateMessageAdapter = new PrivateMessageAdapter(this, getActivity());
        privateMessageAdapter.setMessages(privateMessages);

        // These registrations pair with the two unregister calls in onDestroyView, once per
        // created view.
        LocalBcManager.registerReceiver(unReadMsgReceiver,
                new IntentFilter(SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME));
        LocalBcManager.registerReceiver(pushMsgReceiver,
                new IntentFilter(SysConstant.INTENT_FILTER_FOR_REFRESH));
        // Loads the first page of selectedTab if the user is logged in, which may already have
        // been set by setType before the view existed.
        setDefaultPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MainActivity also calls this by hand when the hidden tab is shown again.
        if (rootView == null || !LoginUserManager.getInstance().isLogin()) {
            return;
        }
        // Read and then cleared, so only the first resume after a messages tab tap shows the
        // loading progress.
        boolean showLoading = isLoginFromMainActivity;
        isLoginFromMainActivity = false;
        // lastId 0, so each resume replaces the selected list with its first page.
        loadSelectedTab(0, showLoading);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBcManager.unregisterReceiver(unReadMsgReceiver);
        LocalBcManager.unregisterReceiver(pushMsgReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A message sent to a friend picked in PrivateSelectFriendActivity shows up in tab 2.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && rootView != null) {
            // Switching to the private tab and reloading fetches the conversation that now holds
            // the new message.
            selectedTab = 2;
            setDefaultPage();
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already shown does nothing; for example, tapping tabViews[2] while
        // selectedTab is 0 sets it to 2 and reloads that tab's first page.
        for (int i = 0; i < tabViews.length; i++) {
            if (v == tabViews[i] && selectedTab != i) {
                selectedTab = i;
                setDefaultPage();
            }
        }
    }

    /**
     * Applies the "msgtype" of MainActivity: 0 opens transaction reminds, 1 notifications and 2
     * private messages. Other values, -1 included, keep the current tab.
     */
    public void setType(int type) {
        if (type < 0 || type > 2) {
            return;
        }
        selectedTab = type;
        // Without a view only selectedTab is stored; onViewCreated's setDefaultPage applies it
        // later.
        if (rootView != null) {
            setDefaultPage();
        }
    }

    /**
     * Shows selectedTab: highlights its label, puts its adapter on the list and reloads its first
     * page.
     */
    public void setDefaultPage() {
        if (rootView == null) {
            return;
        }
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == selectedTab);
            // The selected label is drawn in the theme red, the other two in medium gray.
            tabViews[i].setTextColor(getResources().getColor(i == selectedTab ? R.color.app_theme_red : R.color.medium_gray));
        }
        switch (selectedTab) {
            case 0:
                pullToRefreshListView.setAdapter(transactionAdapter);
                break;
            case 1:
                pullToRefreshListView.setAdapter(notificationAdapter);
                break;
            // Covers 2 and any other value, so an out-of-range selectedTab shows private messages.
            default:
                pullToRefreshListView.setAdapter(privateMessageAdapter);
                break;
        }
        // Hidden before the reload so the previous tab's empty state does not stay over the new
        // list.
        emptyView.setVisibility(View.GONE);
        // Each switch resets the list to pull-down refresh only; onListPullUp runs only once a
        // mode allowing a pull from the end is set.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // Logged out, the tab still switches but no request is sent.
        if (LoginUserManager.getInstance().isLogin()) {
            loadSelectedTab(0, true);
        }
    }

    /**
     * Same tab mapping as setDefaultPage: 0 and 1 have their own loaders, every other value loads
     * private messages.
     */
    private void loadSelectedTab(int lastId, boolean showLoading) {
        switch (selectedTab) {
            case 0:
                loadTransactionReminds(lastId, PAGE_SIZE, showLoading);
                break;
            case 1:
                loadNotifications(lastId, PAGE_SIZE, showLoading);
                break;
            default:
                loadPrivateMessages(lastId, PAGE_SIZE, showLoading);
                break;
        }
    }

    /**
     * The progress is shown only when asked for and while attached; the cast requires the host
     * activity to be a BaseActivity.
     */
    private void showLoading(boolean showLoading) {
        if (showLoading && getActivity() != null) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
    }

    /**
     * lastId 0 replaces the list with the first page; any other value appends the page after it.
     */
    public void loadTransactionReminds(int lastId, int count, boolean showLoading) {
        showLoading(showLoading);
        // The callback keeps lastId as well as the fragment, which is how the reply is told to
        // replace or to append.
        TransactionRemindApis.getTransactionRemindList(lastId, count, new TransactionRemindsCallback(this, lastId));
    }

    /**
     * No Apis class carries the notification list, so the request is built here, with the
     * command that CommandInterface names.
     */
    public void loadNotifications(int lastId, int count, boolean showLoading) {
        showLoading(showLoading);
        BaseRequestParams params = new BaseRequestParams(CommandInterface.GET_NOTIFICATION_LIST);
        params.put("last_id", lastId);
        params.put("count", count);
        // Posted to the shared base URL with last_id and count, the same paging inputs the other
        // two loaders pass.
        HttpApiBase.post(HttpApiBase.getBaseUrl(), params, new NotificationsCallback(this, lastId));
    }

    public void loadPrivateMessages(int lastId, int count, boolean showLoading) {
        showLoading(showLoading);
        PrivateMessageApis.getMessageList(lastId, count, new PrivateMessagesCallback(this, lastId));
    }

    /**
     * Pull-down always reloads the first page of the selected tab, without the progress dialog,
     * since the list shows its own refresh indicator.
     */
    final void onListPullDown(PullToRefreshBase<ListView> refreshView) {
        loadSelectedTab(0, false);
    }

    /**
     * The next page starts after the rows already held by the selected tab.
     */
    final void onListPullUp(PullToRefreshBase<ListView> refreshView) {
        // For example, with tab 1 holding 40 notifications the request passes 40 as lastId and
        // asks for the next 20.
        int size = selectedTab == 0 ? transactionReminds.size()
                : selectedTab == 1 ? notifications.size() : privateMessages.size();
        loadSelectedTab(size, false);
    }

    /**
     * All three adapters are notified whatever the tab; only the one set on the list shows the
     * change.
     */
    final void refreshList() {
        transactionAdapter.notifyDataSetChanged();
        notificationAdapter.notifyDataSetChanged();
        privateMessageAdapter.notifyDataSetChanged();
    }

    final void updateListState() {
        refreshList();
    }

    /**
     * position counts the pull-to-refresh list's own header row, so position 1 is element 0 of the
     * selected tab's list, as in MessageItemLongClickListener. The row is marked read before its
     * screen opens.
     */
    final void onMessageItemClick(int position) {
        // Position 0 gives index -1 and is ignored, as is any click while the fragment is
        // detached.
        int index = position - 1;
        if (index < 0 || getActivity() == null) {
            return;
        }
        // Each branch checks the index against its own list, so a position past the end, such as
        // 21 with 20 rows, opens nothing.
        if (selectedTab == 0 && index < transactionReminds.size()) {
            TransactionRemind remind = transactionReminds.get(index);
            // Marked read only in the local row and redrawn; no request is sent here.
            remind.unRead = false;
            refreshList();
            openTransactionRemind(remind);
        } else if (selectedTab == 1 && index < notifications.size()) {
            YMNotificationMsg msg = notifications.get(index);
            msg.unRead = false;
            refreshList();
            openNotification(msg);
        } else if (selectedTab == 2 && index < privateMessages.size()) {
            PrivateMessage message = privateMessages.get(index);
            message.unRead = false;
            refreshList();
            Intent intent = new Intent(getActivity(), PrivateMsgTalkingActivity.class);
            intent.putExtra("privateMessage", message);
            startActivity(intent);
        }
    }

    private void openTransactionRemind(TransactionRemind remind) {
        // Order of checks: bargain and permute need bargainMessage, otherwise a bargain remind
        // with an order falls through to the order screen; a system remind opens nothing even with
        // an order.
        if (remind.tradMsgType == TradeMsgType.MSG_TRADE_BARGAIN && remind.bargainMessage != null) {
            UiNavigation.startBargainTalkActivity(getActivity(), remind.bargainMessage);
        } else if (remind.tradMsgType == TradeMsgType.MSG_TRADE_PERMUTE && remind.bargainMessage != null) {
            PermuteTalkActivity.startPermuteActivity(getActivity(), remind.bargainMessage.id);
        } else if (remind.tradMsgType == TradeMsgType.MSG_TRADE_ACCOUNT) {
            MyAccountActivity.startActivity(getActivity());
        } else if (remind.order != null && remind.tradMsgType != TradeMsgType.MSG_TRADE_SYS) {
            // The last argument is true when the signed-in user is the order's buyer.
            OrderDetailActivity.startActivity(getActivity(), remind.order,
                    LoginUserManager.getInstance().isCurrentUser(remind.order.buyer));
        }
    }

    /**
     * A banner notice loads its banner first (BannerDetailCallback calls showBanner); a link opens
     * through UiNavigation; goods open their detail and a user notice the user's profile.
     */
    private void openNotification(YMNotificationMsg msg) {
        // A banner id wins over a URL, a URL over goods, goods over a follow notice; other notices
        // open nothing.
        if (msg.getBanner() != null && !TextUtils.isEmpty(msg.getBanner().bannerId)) {
            ((BaseActivity) getActivity()).showLoadingProgress();
            BannerAPi.getBannerById(msg.getBanner().bannerId, new BannerDetailCallback(this));
        } else if (!TextUtils.isEmpty(msg.urlNotification)) {
            UiNavigation.handlUri(getActivity(), msg.urlNotification);
        } else if (msg.goods != null) {
            ProductDetailActivity.startActivity(getActivity(), msg.goods.id, msg.goods.tracing);
        } else if (msg.type == YMNotificationMsg.NotificationType.FOLLOW && msg.user != null) {
            UserProfileActivity.startActivity(getActivity(), msg.user.id);
        }
    }

    /**
     * Type 1 banners open their product list and type 2 the web page, as BannerIntentActivity
     * does.
     */
    final void showBanner(Banner banner) {
        // The banner arrives asynchronously, so the fragment may have been detached by then.
        if (getActivity() == null) {
            return;
        }
        // Banner types other than 1 and 2 open nothing.
        if (banner.getBannerType() == 1) {
            BannerProductActivity.startActivity(getActivity(), banner);
        } else if (banner.getBannerType() == 2) {
            WebViewActivity.startActivity(getActivity(), banner, 2);
        }
    }

    /**
     * Each of the three menus wraps its row in its own delete listener and shows the same
     * confirmation dialog.
     */
    final void showTransactionRemindMenu(TransactionRemind remind) {
        showDeleteDialog(new TransactionRemindDialogListener(this, remind));
    }

    final void showYMNotificationMenu(YMNotificationMsg msg) {
        showDeleteDialog(new YMNotificationDialogListener(this, msg));
    }

    final void showPrivateMessageMenu(PrivateMessage message) {
        showDeleteDialog(new PrivateMessageDialogListener(this, message));
    }

    private void showDeleteDialog(android.content.DialogInterface.OnClickListener deleteListener) {
        // Only the OK button gets a listener, the one that sends the delete.
        DialogUtils.showDialog(getActivity(), getString(R.string.messages_delete_title),
                getString(R.string.messages_delete_confirm), getString(R.string.cancel), null,
                getString(R.string.ok), deleteListener);
    }

    /**
     * Each kind goes to its own delete command. Notifications have no Apis method, so that request
     * is built here as the list request is.
     */
    final void deleteMessage(BaseObject message) {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // One callback type for all kinds, given the object being deleted.
        DeleteMessageCallback callback = new DeleteMessageCallback(this, message);
        if (message instanceof TransactionRemind) {
            TransactionRemindApis.delTransactionRemind(message.id, callback);
        } else if (message instanceof PrivateMessage) {
            // Deleting a private message needs the other user's id besides the message id, so
            // message.user must be set.
            PrivateMessageApis.delPrivateMessage(((PrivateMessage) message).user.id, message.id, callback);
        } else if (message instanceof YMNotificationMsg) {
            // Built and posted like loadNotifications; a BaseObject of any other kind sends no
            // request.
            BaseRequestParams params = new BaseRequestParams(CommandInterface.REMOVE_NOTIFICATION);
            params.put("notification_id", message.id);
            HttpApiBase.post(HttpApiBase.getBaseUrl(), params, callback);
        }
    }

    final void followUser(BaseUser user) {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // The callback keeps the user being followed.
        FriendApis.addFriend(user.id, new FollowUserCallback(this, user));
    }

    /**
     * Shows the unread count of each sub tab on its badge; a zero count hides the badge.
     */
    final void updateUnReadCount(UnReadMsgCount msgCount) {
        // A null count, or a call before onViewCreated built the badges, changes nothing.
        if (msgCount == null || badgeViews == null) {
            return;
        }
        // Ordered like badgeViews: trade, notification, private.
        int[] counts = {msgCount.getTrade(), msgCount.getNoti(), msgCount.getMsg()};
        for (int i = 0; i < badgeViews.length; i++) {
            // For example, 0 hides the badge, 5 shows "5" and 150 shows "99+".
            badgeViews[i].setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
            badgeViews[i].setText(counts[i] > 99 ? "99+" : String.valueOf(counts[i]));
        }
    }

    final void updateUnreadCount(UnReadMsgCount msgCount) {
        updateUnReadCount(msgCount);
    }
}
