/*
 * Builds friend rows for the select-friend list on top of PinyinSectionAdapter. getView inflates
 * layout_item_friend only when no recycled view is given. It keeps the looked-up views in a
 * PrivateSelectFriendViewHolder stored as the view's tag. It then binds the nickname, a circular
 * avatar, the section header, the divider and a FriendClickListener for the row's position.
 * getPinnedView reuses getView and hides the item part, so the pinned view shows only the header.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.List;

class PrivateSelectFriendListAdapter extends PinyinSectionAdapter
{
  public PrivateSelectFriendListAdapter(PrivateSelectFriendActivity selectFriendActivity, List<BaseUser> list)
  {
    super(selectFriendActivity, list);
  }

  @Override
  public View getPinnedView(int position, View convertView, ViewGroup parent) {
    // getView must tag the view with a holder or the cast below fails; the header is visible only
    // when the row's type is SECTION.
    convertView = getView(position, convertView, parent);
    ((PrivateSelectFriendViewHolder)convertView.getTag()).itemContainer.setVisibility(View.GONE);
    return convertView;
  }

  @SuppressLint({"InflateParams"})
  public View getView(int position, View convertView, ViewGroup parent)
  {
    BaseUser user = null;
    PrivateSelectFriendViewHolder holder = null;
    View view = convertView;
    // Picks the user the same way as getUser, so the position must be in range for the active
    // list.
    if (activity.isSearching)
      user = activity.searchResults.get(position);
    else
      user = users.get(position);
    if (view == null)
    {
      holder = new PrivateSelectFriendViewHolder(this, user);
      view = this.activity.getLayoutInflater().inflate(R.layout.layout_item_friend, null);
      holder.avatar = ((WebImageView)view.findViewById(R.id.avatar));
      holder.avatar.setVisibility(View.VISIBLE);
      holder.nickname = ((TextView)view.findViewById(R.id.nickname));
      holder.sectionHeader = (((LinearLayout)view.findViewById(R.id.section_header)));
      holder.sectionTitle = (((TextView)view.findViewById(R.id.section_title)));
      holder.itemContainer = (((RelativeLayout)view.findViewById(R.id.item_container)));
      holder.itemContainer.setOnClickListener(holder);
      holder.divider = view.findViewById(R.id.title_bottom_line);
      view.setTag(holder);
    }
    else
    {
      holder = (PrivateSelectFriendViewHolder)view.getTag();
      // A recycled view keeps its holder and only the user is swapped; the views below are rebound
      // for the new row.
      holder.setUser(user);
    }

    int viewType = getItemViewType(position);
    if (PrivateSelectFriendActivity.SECTION == viewType) {
      holder.sectionHeader.setVisibility(View.VISIBLE);
      holder.sectionTitle.setText(getSectionTitle(position));
    } else {
      holder.sectionHeader.setVisibility(View.GONE);
    }

    holder.nickname.setText(user.nickname);

    // The avatar URL is loaded with circular processing, with the default avatar drawable passed
    // alongside it.
    holder.avatar.setImageUrl(user.getAvatar().getImageUrl(), R.drawable.all_default_avatar_40, ImageProcesserFactory.ProcessType.CIRCLE);
    // A new listener on each bind captures the current position, so a recycled view opens the
    // friend it now shows.
    holder.itemContainer.setOnClickListener(new FriendClickListener(this, position));

    // While searching only the first row shows the divider; every other row, and every row outside
    // search, hides it.
    if ((activity.isSearching) && (position == 0))
      holder.divider.setVisibility(View.VISIBLE);
    else {
      holder.divider.setVisibility(View.GONE);
    }
    return view;
  }
}
