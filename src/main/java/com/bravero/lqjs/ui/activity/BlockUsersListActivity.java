/*
 * Shows a pull-to-refresh list of the users the current user has blocked, loaded page by page
 * through UserApis, and lets each be unblocked. onCreate wires the title bar, adapter, scroll and
 * refresh listeners, then requests the first page. onScroll asks for the next page when few rows
 * remain below the view. onPreLoad sets loadingMore, so no further page request starts until that
 * flag is cleared.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.widget.YmTitleBar;

import java.util.ArrayList;

/**
 * 屏蔽用户列表
 * 
 */
public class BlockUsersListActivity extends BaseActivity implements AbsListView.OnScrollListener {
	PullToRefreshListView listView;
	private YmTitleBar titleBar;

	View progressView;
	View emptyView;

	BlockedUsersAdapter adapter;

	int pageIndex = 0;
	int pageSize = 20;
	ArrayList<BaseUser> blockedUsers = new ArrayList<BaseUser>();

	// 预读行号
	private int lastFirstVisible = 0;
	private int preloadLineNum = 0;
	// 是否在预读中
	boolean loadingMore = false;

	private void setPreloadLineNum(int loadLine) {
		this.preloadLineNum = loadLine;
	}

	/**
	 * Null users are ignored; the result is handled by UnblockUserCallback, which receives the
	 * user.
	 */
	void unblockUser(BaseUser user) {
		if (user != null) {
			UserApis.blockUser(user.getId(), BaseUser.Block.UNBLOCK, new UnblockUserCallback(this, user));
		}
	}

	/**
	 * Example: 3 gives the title followed by "(3)"; zero or less shows the plain title.
	 */
	void updateTitle(int size) {
		if (size > 0) {
			titleBar.setTitle(getString(R.string.block_users_list_title) + "(" + size + ")");
		} else {
			titleBar.setTitle(R.string.block_users_list_title);
		}
	}

	/**
	 * A first load shows the progress view and restarts at page 0; other loads use the current
	 * pageIndex.
	 */
	void loadBlockedUsers(boolean isFirst) {
		if (isFirst) {
			showLoadingProgress();
			pageIndex = 0;
		}

		UserApis.getBlockUsersList(pageIndex, pageSize, new BlockedUsersLoadCallback(this, isFirst));
	}

	public static void startActivity(Context context) {
		context.startActivity(new Intent(context, BlockUsersListActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_block_users_list);

		titleBar = (YmTitleBar) findViewById(R.id.title_bar);
		listView = (PullToRefreshListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.empty);

		titleBar.getLeftButton().setOnClickListener(new BlockUsersCloseListener(this));
		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.setRightVisible(View.VISIBLE);
		showRightMore(this.titleBar);

		adapter = new BlockedUsersAdapter(this);
		listView.setAdapter(adapter);

		loadBlockedUsers(true);
		listView.setOnScrollListener(this);
		setPreloadLineNum(8);

		listView.setOnRefreshListener(new BlockUsersRefreshListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		titleBar.dismissPopWindow();
	}

	public void onPreLoad() {
		if (!loadingMore) {
			loadingMore = true;
			loadBlockedUsers(false);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Acts only when firstVisibleItem is greater than lastFirstVisible. Example: 40 items with
		// rows 30–34 visible gives remainder 40 − 35 = 5, which is within the 8-row window, so the
		// next page is requested. At the very end remainder is 0 and nothing loads.
		if (lastFirstVisible < firstVisibleItem) {
			// 与滚动方向一致
			int remainder = totalItemCount - (firstVisibleItem + visibleItemCount);
			if (remainder > 0 && remainder <= preloadLineNum) {
				onPreLoad();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
