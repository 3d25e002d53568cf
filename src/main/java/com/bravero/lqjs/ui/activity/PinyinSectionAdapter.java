/*
 * List adapter base that groups friends under pinyin-initial sections for a PinnedSectionListView.
 * Every call reads the activity's isSearching flag. While searching, rows come from the activity's
 * searchResults and no sections are made. Otherwise rows come from this adapter's users list. A
 * row whose first nickname character has a different pinyin prefix from the previous row's becomes
 * a section, and isItemViewTypePinned pins those rows. getView and getPinnedView return null here
 * and are overridden by PrivateSelectFriendListAdapter, which builds the rows.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.ui.widget.PinnedSectionListView;
import com.bravero.lqjs.utility.CTOCUserComparator;

import java.util.List;
import java.util.Locale;

class PinyinSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter
{
  final PrivateSelectFriendActivity activity;

  /**
   * Used only when not searching; the list is held by reference.
   */
  public List<BaseUser> users;

  public PinyinSectionAdapter(PrivateSelectFriendActivity selectFriendActivity, List<BaseUser> list)
  {
    this.activity = selectFriendActivity;
    this.users = list;
  }

  public BaseUser getUser(int position)
  {
    BaseUser user = this.activity.isSearching ? this.activity.searchResults.get(position) : this.users.get(position);
    return user;
  }

  public void setUsers(List<BaseUser> users) {
    this.users = users;
  }

  public String getSectionTitle(int position)
  {
    String sectionTitle = null;
    if (this.activity.isSearching) {
      sectionTitle = "";
    } else {
      // charAt(0) needs a non-empty nickname for every listed user.
      sectionTitle = CTOCUserComparator.pinyinprefix(this.users.get(position).nickname.charAt(0));
      // An empty prefix gives an empty title; otherwise it is upper-cased in the default locale,
      // so a prefix of "z" would give "Z".
      sectionTitle = TextUtils.isEmpty(sectionTitle) ? "" : sectionTitle.toUpperCase(Locale.getDefault());
    }
        
    return sectionTitle;
  }

  public int getCount()
  {
    // A null list counts as zero rows in either mode.
    int count = 0;
    if (this.activity.isSearching) {
        if (this.activity.searchResults != null)
          count = this.activity.searchResults.size();
    }
    else if (this.users != null)
        count = this.users.size();
        
    return count;
  }

  public Object getItem(int position)
  {
    return getUser(position);
  }

  public long getItemId(int position)
  {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  public int getItemViewType(int position)
  {
    // SECTION marks the first item of a section: its pinyin prefix differs from the previous item's
    int peekSection = PrivateSelectFriendActivity.ITEM;
    // Search results are never sections. Position 0 always starts one. Positions at or past the
    // count get ITEM.
    if (this.activity.isSearching) {
      peekSection = PrivateSelectFriendActivity.ITEM;
    } else if (position == 0) {
        peekSection = PrivateSelectFriendActivity.SECTION;
    } else if (position < getCount()) {
        String nickname = this.users.get(position).nickname;
        String previousPrefix = CTOCUserComparator.pinyinprefix(this.users.get(position - 1).nickname.charAt(0));
        // For nicknames whose prefixes run A, A, B, positions 0 and 2 are sections and position 1
        // is an item.
        peekSection = CTOCUserComparator.pinyinprefix(nickname.charAt(0)).equals(previousPrefix) ? PrivateSelectFriendActivity.ITEM : PrivateSelectFriendActivity.SECTION;
    }
      
    return peekSection;
  }

  public View getPinnedView(int position, View convertView, ViewGroup parent)
  {
    return null;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    return null;
  }

  public int getViewTypeCount()
  {
    // Matches the two values, ITEM and SECTION, that getItemViewType returns.
    return 2;
  }

  public boolean isItemViewTypePinned(int viewType)
  {
    return viewType == PrivateSelectFriendActivity.SECTION;
  }
}
