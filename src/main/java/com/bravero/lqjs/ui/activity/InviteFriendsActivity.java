/*
 * Lists either phone contacts or Sina Weibo friends for inviting, chosen once in onCreate from the
 * "type" extra: ITEM, the default, means contacts, and any other value means Weibo. onCreate finds
 * the views, runs initViews, then initListsByType and loadFriends. A load runs only when contacts
 * are synced or Weibo is bound, and results come back through callback classes given this
 * activity. currentList returns the list for the active type; search, letter jumps and refreshList
 * all work on it, and filteredUsers holds search hits. When the user is not set up, a prompt
 * offers contact upload or Weibo binding, and a successful bind rebuilds the views and reloads.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.InviteApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.widget.PinnedSectionListView;
import com.bravero.lqjs.ui.widget.SearchView;
import com.bravero.lqjs.ui.widget.SearchView.SearchViewActionListener;
import com.bravero.lqjs.ui.widget.SlideLetterBar;
import com.bravero.lqjs.ui.widget.SlideLetterBar.OnSlideListener;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.CTOCUserComparator;
import com.bravero.lqjs.utility.CTOCUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InviteFriendsActivity extends BaseActivity implements OnClickListener,
		OnScrollListener,SearchViewActionListener, OnSlideListener{

	/**
	 * ITEM is also the default for the "type" extra and selects contacts; any other value, such as
	 * SECTION, selects Weibo.
	 */
	public static final int ITEM = 0;
	public static final int SECTION = 1;

	/**
	 * syncedView holds the list and is shown when the source is ready; notBoundView is the prompt,
	 * shown with contactsNotSyncedView or sinaNotBoundView depending on the type.
	 */
	private View syncedView;
	private View contactsNotSyncedView;
	private View sinaNotBoundView;
	private View notBoundView;
	private View readContactsButton;
	private View uploadContactsButton;
	private SearchView searchView;
	PinnedSectionListView listView;
	SlideLetterBar letterBar;
	private TextView letterHint;

	/**
	 * Only the list for the active type is created by initListsByType; the other stays null.
	 */
	List<BaseUser> sinaFriends;
	List<BaseUser> contacts;
	List<BaseUser> filteredUsers;
	List<BaseUser> selectedUsers;

	/**
	 * Set to true only when a search finds at least one user, and cleared by resetSearch.
	 */
	boolean searching;

	YmTitleBar titleBar;
	TextView emptyView;
	/**
	 * Either WEIBO or CONTACT, set in onCreate before any method reads it.
	 */
	String inviteType;
	private String currentLetter;
	public static final String WEIBO = "weibo";
	public static final String CONTACT = "contact";
	private int type = ITEM;

	@SuppressWarnings("unused")
	private List<BaseUser> filterUsers(List<BaseUser> users) {
		if (users == null) {
			return null;
		} else {
			return users;
		}
	}

	/**
	 * filteredUsers is always created; selectedUsers is created for both known types.
	 */
	private void initListsByType() {
		if (inviteType.equals(WEIBO)) {
			sinaFriends = new ArrayList<BaseUser>();
		} else if (inviteType.equals(CONTACT)) {
			contacts = new ArrayList<BaseUser>();
		}
		filteredUsers = new ArrayList<BaseUser>();

		if (inviteType.equals(WEIBO) || inviteType.equals(CONTACT)) {
			selectedUsers = new ArrayList<BaseUser>();
		}
	}

	/**
	 * Does nothing when the active list is null or empty. Otherwise it rebuilds filteredUsers from
	 * CTOCUtils.isAliasMatchUser matches and shows the cancel button and hit count. With zero hits
	 * the empty view is shown and searching is left as it was; with hits, searching becomes true
	 * and the letter bar is hidden.
	 */
	private void searchUsers(String content) {

		List<BaseUser> list = currentList();
		if (list == null || list.size() <= 0) {
			return;
		}

		if (filteredUsers == null) {
			filteredUsers = new ArrayList<BaseUser>();
		} else {
			filteredUsers.clear();
		}

		for (BaseUser user : list) {
			if (CTOCUtils.isAliasMatchUser(user, content)) {
				filteredUsers.add(user);
			}
		}

		searchView.setCancelButtonVisibility(View.VISIBLE);
		searchView.setSearchCount(filteredUsers.size());

		if (filteredUsers == null || filteredUsers.size() <= 0) {
			refreshList();
			showEmpty();
		} else {
			searching = true;
			letterBar.setVisibility(View.GONE);
			refreshList();
		}
	}

	final void initViews() {
		refreshState();
		setupTitleBar();
		setupSearch();
		initListView();
	}

	/**
	 * Weibo mode hides the letter bar and checks isBindSina; contacts mode shows it and checks
	 * isSyncContacts. When the check fails, the list content and empty view are hidden and the
	 * prompt shows the message for the active type.
	 */
	final void refreshState() {

		setupLetterbar();
		updateTitle();

		if (inviteType.equals(WEIBO)) {
			letterBar.setVisibility(View.GONE);

			if (LoginUserManager.getInstance().isBindSina()) {
				syncedView.setVisibility(View.VISIBLE);
				notBoundView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				notBoundView.setVisibility(View.VISIBLE);

				syncedView.setVisibility(View.GONE);
				contactsNotSyncedView.setVisibility(View.GONE);
				sinaNotBoundView.setVisibility(View.VISIBLE);
			}
		} else {
			letterBar.setVisibility(View.VISIBLE);

			if (LoginUserManager.getInstance().isSyncContacts()) {
				syncedView.setVisibility(View.VISIBLE);
				notBoundView.setVisibility(View.GONE);
			} else {
				emptyView.setVisibility(View.GONE);
				notBoundView.setVisibility(View.VISIBLE);

				syncedView.setVisibility(View.GONE);
				contactsNotSyncedView.setVisibility(View.VISIBLE);
				sinaNotBoundView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * The right button starts disabled. It is hidden when the current user has not synced contacts
	 * (contacts mode) or bound Weibo (Weibo mode).
	 */
	private void setupTitleBar() {
		updateTitle();
		titleBar.getRightButton().setEnabled(false);

		titleBar.setBackgroundColor(Color.WHITE);

		titleBar.setLeftVisiable(View.VISIBLE);
		titleBar.getRightButton().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (inviteType.equals(CONTACT)) {
					sendSmsInvite();
				} else {
					inviteUsers();
				}
			}
		});
		titleBar.getRightButton().setOnClickListener(new InviteFriendsConfirmListener(this));

		titleBar.getLeftButton().setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		
		// Tapping the title jumps the list back to its first row.
		titleBar.setTitleListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				listView.setSelection(0);
			}
		});

		if (type == ITEM)
		{
			if (!LoginUserManager.getInstance().getCurrentUser().isSyncContacts) {
				titleBar.setRightVisible(View.GONE);
			}
		}else{
			if (!LoginUserManager.getInstance().getCurrentUser().isBindSina) {
				titleBar.setRightVisible(View.GONE);
			}
		}
	}

	/**
	 * The right button is shown only while the active list has entries; contacts mode also sets
	 * its text to the SMS invite label.
	 */
	private void updateTitle() {
		if (inviteType.equals(WEIBO)) {
			titleBar.setTitle(getString(R.string.sina_friends));
			if (sinaFriends != null && sinaFriends.size() > 0) {
				titleBar.setRightVisible(View.VISIBLE);
			} else {
				titleBar.setRightVisible(View.GONE);
			}

		} else if (inviteType.equals(CONTACT)) {
			titleBar.setTitle(getString(R.string.contact));
			titleBar.setRightText(getString(R.string.invite_message));

			if (contacts != null && contacts.size() > 0) {
				titleBar.setRightVisible(View.VISIBLE);
			} else {
				titleBar.setRightVisible(View.GONE);
			}
		}
	}

	/**
	 * Sends selectedUsers to the server; InviteSubmitCallback handles the reply.
	 */
	final void inviteUsers() {
		InviteApis.inviteUsers(1, selectedUsers,
				new InviteSubmitCallback(this));
	}

	/**
	 * Joins the non-empty mobile numbers of the selected users, each followed by ";". For example,
	 * users with 111, no number, and 222 give "111;222;". Nothing is sent when no user is selected
	 * or none has a number; the message body is invite_sms_content formatted with the current
	 * user's name.
	 */
	final void sendSmsInvite() {
		if (selectedUsers != null && selectedUsers.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < selectedUsers.size(); i++) {
				String mobile = selectedUsers.get(i).mobile;
				if (!TextUtils.isEmpty(mobile)) {
					sb.append(mobile).append(";");
				}
			}

			if (sb.toString().length() > 0) {
				String freeJoin = String.format(getString(R.string.invite_sms_content), LoginUserManager.getInstance().getCurrentUserName());
				CTOCUtils.sendSmsWithBody(this, sb.toString(), freeJoin);
			}
		}
	}

	/**
	 * Real-time search is off, so a search starts only through onStartSearch.
	 */
	private void setupSearch() {
		searchView.setActionListener(this);
		searchView.setRealTimeSearch(false);

		if (inviteType.equals(WEIBO)) {
			searchView.setSearchHint(R.string.search_sina_friend);
		} else if (inviteType.equals(CONTACT)) {
			searchView.setSearchHint(R.string.search_contact);
		}
	}

	/**
	 * Does nothing when the active list is empty. Otherwise it leaves search mode, hides the
	 * cancel button, restores the letter bar for the type, refreshes the list and shows the right
	 * button.
	 */
	private void resetSearch() {
		List<BaseUser> list = currentList();
		if (list == null || list.size() <= 0) {
			return;
		}

		searching = false;
		searchView.setCancelButtonVisibility(View.GONE);

		setupLetterbar();

		refreshList();

		showRightButton();
	}

	private void showEmpty() {
		emptyView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		letterBar.setVisibility(View.GONE);
	}

	private void showRightButton() {
		if (inviteType.equals(WEIBO) || inviteType.equals(CONTACT)) {
			titleBar.getRightButton().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The letter bar gets "#" followed by A to Z, 27 entries in all; listView is looked up here
	 * rather than in onCreate.
	 */
	private void initListView() {
		emptyView.setVisibility(View.GONE);
		
		letterBar.setOnSlideListener(this);

		listView = (PinnedSectionListView) findViewById(R.id.invite_friend_listview);

		letterBar.setLetter(new String[] { "#", "A", "B", "C", "D", "E", "F",
				"G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
				"S", "T", "U", "V", "W", "X", "Y", "Z" });
		listView.setAdapter(createAdapter());
	}

	/**
	 * Returns null for any other type, which onCreate never sets.
	 */
	private BaseAdapter createAdapter() {
		if (inviteType.equals(WEIBO)) {
			return new InviteFriendsWeiboAdapter(this, sinaFriends);
		} else if (inviteType.equals(CONTACT)) {
			return new InviteFriendsAdapter(this, contacts);
		}
		return null;
	}

	final void loadFriends() {
		if (inviteType.equals(WEIBO)) {
			loadSinaFriends();
		} else if (inviteType.equals(CONTACT)) {
			loadContacts();
		}
	}

	/**
	 * Runs only after contacts have been synced; FriendsLoadCallback receives the result.
	 */
	private void loadContacts() {
		if (LoginUserManager.getInstance().isSyncContacts()) {
			showLoadingProgress();
			InviteApis.getContacts(new FriendsLoadCallback(this));
		}
	}

	/**
	 * Sorts by name, so users with the same pinyin prefix sit together under one letter.
	 */
	final List<BaseUser> sortAdapter(List<BaseUser> users) {
		// Sorts the given list in place and returns that same list; a null user gives a null name
		// to the comparator.
		Collections.sort(users, new CTOCUserComparator() {
			@Override
			public String getName(BaseUser user) {
				return user == null ? null : user.name;
			}
		});
		return users;
	}

	/**
	 * Runs only while Weibo is bound; ContactsLoadCallback receives the result.
	 */
	private void loadSinaFriends() {
		if (LoginUserManager.getInstance().isBindSina()
			) {
			showLoadingProgress(getString(R.string.loading_tip));
			InviteApis.getSinaFriendList(new ContactsLoadCallback(this));
		}
	}

	/**
	 * The cast must match the adapter class that createAdapter chose for the same inviteType. The
	 * adapter is given currentList.
	 */
	final void refreshList() {
		listView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);

		if (inviteType.equals(WEIBO)) {
			((InviteFriendsWeiboAdapter) listView.getAdapter())
					.setList(currentList());
			((InviteFriendsWeiboAdapter) listView.getAdapter())
					.notifyDataSetChanged();
		} else if (inviteType.equals(CONTACT)) {
			((InviteFriendsAdapter) listView.getAdapter())
					.setList(currentList());
			((InviteFriendsAdapter) listView.getAdapter())
					.notifyDataSetChanged();
		}
	}

	/**
	 * Scans the active list from the top for the first user whose pinyin prefix of the first name
	 * character matches the slid letter, ignoring case. If that user is at index 3, the list jumps
	 * to row 3; with no match, the list stays where it is.
	 */
	private void scrollToLetter() {
		if (TextUtils.isEmpty(currentLetter)) {
			return;
		}

		List<BaseUser> lst = currentList();

		if (lst == null || lst.size() <= 0) {
			return;
		}

		int size = lst.size();
		for (int i = 0; i < size; i++) {
			BaseUser mYMUser = lst.get(i);
			String prefix = CTOCUserComparator.pinyinprefix(mYMUser.name.charAt(0));
			if (currentLetter.equalsIgnoreCase(prefix)) {
				listView.setSelection(i);
				break;
			}
		}
	}

	/**
	 * The int goes into the "type" extra, which onCreate maps to contacts or Weibo.
	 */
	public static void startActivity(Context context, int type) {
		Intent intent = new Intent(context, InviteFriendsActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	private List<BaseUser> currentList() {
		if (inviteType.equals(WEIBO)) {
			return sinaFriends;
		} else if (inviteType.equals(CONTACT)) {
			return contacts;
		}
		return null;
	}

	/**
	 * Request code 10007 brings the result back to onActivityResult, which rebuilds the views and loads the friends.
	 */
	private void openLogin() {
		ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_WEIBO_BIND,
				SysConstant.REQUEST_THIRD_PARTY_LOGIN);
	}



	/**
	 * ContactsUploadCallback receives the outcome of reading and uploading contacts.
	 */
	private void uploadContacts() {
		showLoadingProgress("正在上传");
		InviteApis.readContactsAndUpload(new ContactsUploadCallback(this));
	}	

	/**
	 * On RESULT_OK, 10005 closes the screen and 10007 re-runs initViews and loadFriends.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == RESULT_OK) {
			if (requestCode == SysConstant.REQUEST_SEND_SMS) {
				finish();
			}
			
			if (requestCode == SysConstant.REQUEST_THIRD_PARTY_LOGIN) {
				initViews();
				loadFriends();
			}
		}
	}

	@Override
	public void onCancelSearch() {
		resetSearch();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.invite_friend_not_sync_new:
			uploadContacts();
			break;
		case R.id.invite_friend_upload_contacts:
			openLogin();
			break;
		default:
			break;

		}
	}

	/**
	 * All views except listView are looked up before initViews, because refreshState and
	 * setupTitleBar use them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_invite_friend);
		inviteType = CONTACT;
		type = getIntent().getIntExtra("type", ITEM);
		
		if (type == ITEM) {
			inviteType = CONTACT;
		}else {
			inviteType = WEIBO;
		}

		titleBar = (YmTitleBar) this.findViewById(R.id.invite_friend_title);
		notBoundView = this.findViewById(R.id.invite_friend_not_sync);
		syncedView = this.findViewById(R.id.invite_friend_list_content);

		contactsNotSyncedView = this
				.findViewById(R.id.contact_empty);
		sinaNotBoundView = this
				.findViewById(R.id.weibo_empty);
		readContactsButton = this
				.findViewById(R.id.invite_friend_not_sync_new);
		uploadContactsButton = this
				.findViewById(R.id.invite_friend_upload_contacts);

		searchView = (SearchView) findViewById(R.id.invite_friends_searchview);
		emptyView = (TextView) this.findViewById(R.id.empty_view);
		letterBar = (SlideLetterBar) findViewById(R.id.slide_letter_bar);
		letterHint = (TextView) findViewById(R.id.letter_hint);
		
		// invite_friend_not_sync_new uploads contacts; invite_friend_upload_contacts opens the
		// Weibo bind screen.
		uploadContactsButton.setOnClickListener(this);
		readContactsButton.setOnClickListener(this);

		initViews();
		initListsByType();
		loadFriends();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onSearchContentChanged(String content) {
	}

	@Override
	public void onSearchViewClick() {
	}

	/**
	 * Shows the slid letter as a hint and jumps to its first user; slideFinish hides the hint
	 * again.
	 */
	@Override
	public void onSlide(String letter) {
		currentLetter = letter;
		letterHint.setText(letter);
		letterHint.setVisibility(View.VISIBLE);
		scrollToLetter();
	}

	/**
	 * An empty search box clears the previous hits and returns the full list through resetSearch.
	 */
	@Override
	public void onStartSearch(String content) {
		if (!searchView.searchContentIsEmpty()) {
			searchUsers(content);
		} else {
			if (filteredUsers != null) {
				filteredUsers.clear();
			}
			resetSearch();
		}
	}

	/**
	 * Letter navigation is offered only for contacts; Weibo mode hides the bar.
	 */
	public void setupLetterbar() {
		if (inviteType.equals(WEIBO)) {
			letterBar.setVisibility(View.GONE);
		} else if (inviteType.equals(CONTACT)) {
			letterBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void slideFinish() {
		letterHint.setVisibility(View.GONE);
	}

}
