/*
 * Screen that lists the user's friends with a letter bar, a search box and buttons to invite
 * friends or upload contacts. onCreate looks up the views and calls reload to wire the letter bar,
 * search view and list adapter. It then creates the lists and requests 100 friends from page 0
 * through a FriendsCallback that holds this activity. A search copies matches from allFriends into
 * searchResults and sets isSearching, and refreshAdapter hands the adapter whichever list that
 * flag picks. Sliding on the letter bar scrolls to the first friend whose nickname's pinyin prefix
 * equals the letter.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.InviteApis;
import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.widget.PinnedSectionListView;
import com.bravero.lqjs.ui.widget.SearchView;
import com.bravero.lqjs.ui.widget.SlideLetterBar;
import com.bravero.lqjs.utility.CTOCUserComparator;
import com.bravero.lqjs.utility.CTOCUtils;

import java.util.ArrayList;
import java.util.List;

public class PrivateSelectFriendActivity extends BaseActivity implements View.OnClickListener,
        AbsListView.OnScrollListener,
        SearchView.SearchViewActionListener, SlideLetterBar.OnSlideListener
{

    /**
     * Large letter shown over the list while the letter bar is being slid; slideFinish hides it
     * again.
     */
    private TextView letterHint;
    /**
     * Letter last reported by onSlide; scrollToLetter does nothing while it is null or empty.
     */
    private String currentLetter;

    private View letterBarContainer;
    private View searchPanel;

    private View uploadContainer;

    private View inviteContainer;

    private SearchView searchView;

    SlideLetterBar letterBar;
    TextView emptyHint;

    private View inviteFriendButton;
    private View uploadContactsButton;

    PinnedSectionListView friendListView;

    /**
     * Set to true only by a search that found at least one match; decides which list
     * refreshAdapter passes to the adapter.
     */
    boolean isSearching;
    /**
     * Full friend list; getCurrentList returns it, so search, reset and letter scrolling all work
     * on this list.
     */
    List<BaseUser> allFriends;
    /**
     * Matches of the latest search; the same list object is cleared and refilled on each search.
     */
    List<BaseUser> searchResults;

    private TextView cancelButton;

    private List<BaseUser> pendingFriends;

    /**
     * Returns its argument unchanged.
     */
    List<BaseUser> filterFriends(List<BaseUser> list) {
        return list;
    }

    /**
     * Shows the loading spinner only when asked, then requests one page of friends; the response
     * goes to a FriendsCallback holding this activity.
     */
    private void loadFriends(int page, int count, boolean showLoading) {
        if (showLoading) showLoadingProgress();
        MyApis.requestMyFriend(page, count, new FriendsCallback(this));
    }

    private void initLists() {
        allFriends = new ArrayList<BaseUser>();
        searchResults = new ArrayList<BaseUser>();
        pendingFriends = new ArrayList<BaseUser>();
    }


    /**
     * Matches the current list against the typed text; returns early, leaving the views untouched,
     * when the list is null or empty.
     */
    private void searchFriends(String text) {
        List<BaseUser> list = getCurrentList();
        if (list == null || list.size() <= 0) {
            return;
        }

        if (searchResults == null) {
            searchResults = new ArrayList<BaseUser>();
        } else {
            searchResults.clear();
        }

        // Copies each nickname into name before matching; this writes into the user objects held
        // by allFriends.
        for (BaseUser u : list) {
            u.name = u.nickname;
        }

        for (BaseUser u : list) {
            if (CTOCUtils.isAliasMatchUser(u, text)) {
                searchResults.add(u);
            }
        }

        // The result count is shown even when it is zero.
        searchView.setCancelButtonVisibility(View.VISIBLE);
        searchView.setSearchCount(searchResults.size());
        // With no match the adapter is still refreshed, then the empty hint replaces the list and
        // letter bar; isSearching keeps its earlier value.
        if (searchResults == null || searchResults.size() <= 0) {
            refreshAdapter();
            showEmptyState();
        } else {
            // scrollToLetter indexes allFriends, so the letter bar is hidden while the list shows
            // search results.
            isSearching = true;
            letterBar.setVisibility(View.GONE);
            refreshAdapter();
        }
    }

    final public static int ITEM = 0;
    final public static int SECTION = 1;

    /**
     * Rebuilds the letter bar, search view and adapter; onCreate calls it, and so does a
     * successful third-party login result.
     */
    final void reload() {
        showFriendList();
        setupSearchView();
        initListView();
    }


    /**
     * Shows the letter bar and its container and hides searchPanel.
     */
    final void showFriendList() {
        setupLetterbar();
        letterBar.setVisibility(View.VISIBLE);
        letterBarContainer.setVisibility(View.VISIBLE);
        searchPanel.setVisibility(View.GONE);
    }


    private void setupSearchView() {
        searchView.setActionListener(this);
        searchView.setRealTimeSearch(false);
        searchView.setSearchHint(R.string.search_hint_friend);
    }

    /**
     * Leaves search mode and shows allFriends again; while allFriends is null or empty it returns
     * first, so the cancel button and letter bar stay as they are.
     */
    private void resetSearch() {
        List<BaseUser> list = getCurrentList();
        if (list == null || list.size() <= 0) {
            return;
        }

        isSearching = false;
        searchView.setCancelButtonVisibility(View.GONE);
        setupLetterbar();

        refreshAdapter();
    }

    /**
     * Swaps the list and letter bar for the empty hint.
     */
    private void showEmptyState() {
        emptyHint.setVisibility(View.VISIBLE);
        friendListView.setVisibility(View.GONE);
        letterBar.setVisibility(View.GONE);
    }

    /**
     * Looks up friendListView here, so refreshAdapter and scrollToLetter need this to have run
     * first.
     */
    private void initListView() {
        emptyHint.setVisibility(View.GONE);
        letterBar.setOnSlideListener(this);
        friendListView = (PinnedSectionListView) findViewById(R.id.friend_list);
        // Letter bar order is '#' first, then A to Z.
        letterBar.setLetter(new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
                "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
                "X", "Y", "Z"});
        BaseAdapter adapter = createAdapter();
        friendListView.setAdapter(adapter);
    }

    private BaseAdapter createAdapter() {
        // The adapter starts with whatever allFriends holds now, which is still null on the first
        // call from onCreate because initLists runs after reload.
        return new PrivateSelectFriendListAdapter(this, allFriends);
    }


    /**
     * Hands the adapter searchResults while searching, otherwise allFriends, so it picks up
     * whichever list object the field holds now.
     */
    final void refreshAdapter() {
        friendListView.setVisibility(View.VISIBLE);
        emptyHint.setVisibility(View.GONE);
        ((PrivateSelectFriendListAdapter) friendListView.getAdapter()).setUsers(isSearching ? searchResults : allFriends);
        ((PrivateSelectFriendListAdapter) friendListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Selects the first friend whose nickname's first character maps to the slid letter, ignoring
     * case; with prefixes A, B, B and letter 'b' it selects index 1, and with no match the list
     * stays put. Each nickname needs at least one character because of charAt(0).
     */
    private void scrollToLetter() {
        if (TextUtils.isEmpty(currentLetter)) {
            return;
        }

        List<BaseUser> list = getCurrentList();
        if (list == null || list.size() <= 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            String prefix = CTOCUserComparator.pinyinprefix(list.get(i).nickname.charAt(0));
            if (currentLetter.equalsIgnoreCase(prefix)) {
                friendListView.setSelection(i);
                return;
            }
        }
    }

    private List<BaseUser> getCurrentList() {
        return allFriends;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == SysConstant.REQUEST_SEND_SMS) {
                finish();
            }
            if (requestCode == SysConstant.REQUEST_THIRD_PARTY_LOGIN) {
                reload();
            }
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PrivateSelectFriendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts the bind flow of type TYPE_WEIBO_BIND with REQUEST_THIRD_PARTY_LOGIN, whose OK result
     * reaches onActivityResult and triggers reload.
     */
    private void openThirdPartyInvite() {
        ThirdpartyLoginActivity.startActivityForResult(this, ThirdpartyLoginActivity.TYPE_WEIBO_BIND, SysConstant.REQUEST_THIRD_PARTY_LOGIN);
    }

    /**
     * Shows a progress message and starts reading and uploading contacts; the result goes to a
     * SyncContactsCallback holding this activity.
     */
    private void uploadContacts() {
        showLoadingProgress("正在上传");
        InviteApis.readContactsAndUpload(new SyncContactsCallback(this));
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onStartSearch(String text) {
        if (!searchView.searchContentIsEmpty()) {
            searchFriends(text);
        } else {
            if (searchResults != null) {
                searchResults.clear();
            }
            resetSearch();
        }
    }

    @Override
    public void onCancelSearch() {
        resetSearch();
    }

    @Override
    public void onSearchViewClick() {

    }

    @Override
    public void onSearchContentChanged(String text) {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invite_friend:
                openThirdPartyInvite();
                break;
            case R.id.upload_contacts:
                uploadContacts();
                break;
        }
    }

    @Override
    public void onSlide(String letter) {
        currentLetter = letter;
        letterHint.setText(letter);
        letterHint.setVisibility(View.VISIBLE);
        scrollToLetter();
    }

    @Override
    public void slideFinish() {
        letterHint.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        searchPanel = findViewById(R.id.add_group_list);
        letterBarContainer = findViewById(R.id.letter_bar_container);
        uploadContainer = findViewById(R.id.add_friend_panel);
        inviteContainer = findViewById(R.id.invite_panel);
        uploadContactsButton = findViewById(R.id.upload_contacts);
        inviteFriendButton = findViewById(R.id.invite_friend);
        searchView = (SearchView) findViewById(R.id.search);
        emptyHint = (TextView) findViewById(R.id.empty_hint);
        letterBar = (SlideLetterBar) findViewById(R.id.letter_bar);
        letterHint = (TextView) findViewById(R.id.hint_text);
        cancelButton = (TextView) findViewById(R.id.back);
        inviteFriendButton.setOnClickListener(this);
        uploadContactsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        reload();

        initLists();
        loadFriends(0, 100, true);
    }

    public void setupLetterbar() {
        letterBar.setVisibility(View.VISIBLE);
    }
}
