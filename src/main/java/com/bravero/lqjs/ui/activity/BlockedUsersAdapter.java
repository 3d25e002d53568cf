/*
 * Feeds the blocked-users list view from the activity's blockedUsers list, which it reads on every
 * call rather than keeping its own copy. The code that changes that list (the load and unblock
 * callbacks) therefore calls notifyDataSetChanged afterwards. Each row shows the user's avatar cut
 * to a circle, the nickname, and an unblock control whose click handler is rebuilt for the row's
 * current user.
 */
package com.bravero.lqjs.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

class BlockedUsersAdapter extends BaseAdapter {

	final BlockUsersListActivity activity;
    
    BlockedUsersAdapter(BlockUsersListActivity activity) {
    	this.activity = activity;
    }
    
    public BaseUser getUser(int position)
    {
        BaseUser user = activity.blockedUsers.get(position);
        return user;
    }

    public int getCount()
    {
        int result = activity.blockedUsers.size();
        return result;
    }

    public Object getItem(int i)
    {
        return getUser(i);
    }

    public long getItemId(int i)
    {
        // The position doubles as the id, so ids shift whenever users are removed or the list is
        // reloaded.
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        final BlockedUserViewHolder holder;
        
        // A row is inflated and its child views are looked up only once; the holder is stored as
        // the view tag, and recycled rows reuse it.
        if(view == null){
        	
            holder = new BlockedUserViewHolder(activity);
            view = LayoutInflater.from(activity).inflate(R.layout.blocked_user_item, null);
            holder.avatarView = (WebImageView)view.findViewById(R.id.avatar_view_id);
            holder.nameView = (TextView)view.findViewById(R.id.name_view_id);
            holder.unblockView = (TextView)view.findViewById(R.id.unblock_id);
            
            view.setTag(holder);
        } else {
            holder = (BlockedUserViewHolder)view.getTag();
        }
        
        BaseUser user = getUser(i);
        holder.avatarView.setImageUrl(user.avatar.getImageUrl(), R.drawable.photo, ImageProcesserFactory.ProcessType.CIRCLE);
        holder.nameView.setText(user.getNickname());
        
        // A new listener is attached on every bind, so a recycled row never keeps the user it
        // showed before.
        holder.unblockView.setOnClickListener(new UnblockClickListener(this, user));
        
        return view;
    }
    
}
