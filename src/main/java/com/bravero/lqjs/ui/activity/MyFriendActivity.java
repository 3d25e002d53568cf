/*
 * Shows the user's followed friends in pages, with a footer offering an invite list, contact
 * upload and third-party account binding. Each page request starts at the adapter's current count,
 * so every load appends after what is already shown. Scrolling down near the end calls onPreLoad,
 * which requests the next page only when isLoading is false and hasMore is true. Both flags are
 * package-visible; this class itself only ever sets isLoading to true.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.SysConstant;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.InviteApis;
import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.FriendsResult;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

/**
 * 好友列表
 * 
 */
public class MyFriendActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {

    PullToRefreshListView listView;
    FriendListAdapter friendAdapter;

    // User Interface
    RelativeLayout headerLayout;

    LinearLayout footerView;
    LinearLayout footerLayout;
    TextView friendCountText;
    Button inviteListButton;
    Button uploadContactsButton;
    Button thirdpartyLoginButton;

    /**
     * Captured once in initListAndFooter; it does not change after later logins.
     */
    User currentUser;

    private YmTitleBar titleBar;

    /**
     * Items per page request.
     */
    private int pageSize = 20;
    /**
     * Preload starts when this many rows or fewer remain below the visible ones.
     */
    private int preloadThreshold = 8;
    /**
     * First visible index from the previous onScroll, used to detect downward scrolling.
     */
    private int lastFirstVisible = 0;

    boolean isLoading = false;
    boolean hasMore = true;

    /**
     * One callback instance serves every page request.
     */
    ResponseCallbackImpl<FriendsResult> friendsCallback = new FriendListLoadCallback(this);

    private void initHeaderViews() {
        // listView is looked up here, so this must run before any method that uses it.
        headerLayout = (RelativeLayout) findViewById(R.id.headerview);
        listView = (PullToRefreshListView) findViewById(R.id.refreshlist);
    }
    
    private void initTitleBar(){
        titleBar = (YmTitleBar) findViewById(R.id.yt_title15);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setLeftDrawable(R.drawable.common_back);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setRightVisible(View.VISIBLE);
        titleBar.setTitle("我的关注");
        titleBar.setLeftBtnListener(new FriendBackListener(this));
        titleBar.setRightBtnListener(new FriendInviteClickListener(this));
    }

    private void initRefreshListener() {
        listView.setOnRefreshListener(new FriendRefreshListener(this));
        // The activity takes scroll events itself to drive preloading.
        listView.setOnScrollListener(this);
    }

    @SuppressLint("InflateParams")
    private void initListAndFooter() {
        currentUser = LoginUserManager.getInstance().getCurrentUser();
        friendAdapter = new FriendListAdapter(this);
        // The adapter is reset before it is attached and before the first load.
        friendAdapter.reset();
        listView.setAdapter(friendAdapter);

        // Inflated without a parent and hidden at first; it becomes the footer of the inner
        // ListView.
        footerView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.friend_list_footer, null);
        footerView.setVisibility(View.GONE);
        friendCountText = (TextView) footerView.findViewById(R.id.user_count);
        inviteListButton = (Button) footerView.findViewById(R.id.invite_list_button);
        uploadContactsButton = (Button) footerView.findViewById(R.id.upload_contacts_button);
        thirdpartyLoginButton = (Button) footerView.findViewById(R.id.thirdparty_login_button);

        inviteListButton.setOnClickListener(this);
        uploadContactsButton.setOnClickListener(this);
        thirdpartyLoginButton.setOnClickListener(this);

        listView.getRefreshableView().addFooterView(footerView);
        loadFriends();
    }

    final void loadFriends() {
        // Example: 20 friends shown request 20 more from offset 20.
        MyApis.requestMyFriend(friendAdapter.getCount(), pageSize, friendsCallback);
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MyFriendActivity.class));
    }

    /**
     * Measures each item with unconstrained specs (0 is UNSPECIFIED for both axes), sums the
     * heights and adds one divider between each pair of rows. Example: three rows of 100 with a
     * divider of 2 give 304.
     */
    public int getListViewHeightBasedOnChildren(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        // No adapter gives a height of 0.
        if (listAdapter == null) {
            return 0;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        totalHeight += (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        return totalHeight;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request returning RESULT_OK reloads, asking for the page after the current count
        // rather than a fresh first page.
        switch (resultCode) {
            case RESULT_OK:
                loadFriends();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the footer buttons by id.
        switch (v.getId()) {
        case R.id.invite_list_button:
            this.startActivity(new Intent(this, InviteFriendListActivity.class));
            break;
        case R.id.upload_contacts_button:
            // Progress is shown before contacts are read and uploaded; FriendSyncCallback handles
            // the response.
            showLoadingProgress();
            InviteApis.readContactsAndUpload(new FriendSyncCallback(this));
            break;
        case R.id.thirdparty_login_button:
            // The result comes back to onActivityResult, which reloads on RESULT_OK.
            ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_WEIBO_BIND, SysConstant.REQUEST_THIRD_PARTY_LOGIN);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_list_layout);
        // The order matters: listView is found by initHeaderViews and used by the title, listener
        // and adapter setup that follow.
        initHeaderViews();
        initTitleBar();
        initRefreshListener();
        initListAndFooter();
    }

    public void onPreLoad() {
        if (!isLoading && hasMore) {
            isLoading = true;
            loadFriends();
        }
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only downward scrolling counts. Example: 30 items, first 15 and 8 visible leave 7 below,
        // at most 8, so it preloads; 0 remaining does not.
        if (lastFirstVisible < firstVisibleItem) {
            int remianCount = totalItemCount - (firstVisibleItem + visibleItemCount);
            if (remianCount > 0 && remianCount <= preloadThreshold) {
                onPreLoad();
            }
        }
        // Stored on every call, so the next call compares against this one.
        lastFirstVisible = firstVisibleItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
