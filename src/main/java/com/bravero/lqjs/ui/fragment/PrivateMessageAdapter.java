/*
 * Binds private messages to list rows, reusing each row through a PrivateMessageViewHolder kept in
 * the row's tag. Each bind sets the unread dot, the sender's avatar and nickname, the time and the
 * content. It also attaches an avatar listener that opens the sender's profile. setMessages stores
 * the caller's list itself, and a null list shows no rows.
 */
package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.PrivateMessage;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;

class PrivateMessageAdapter extends BaseAdapter {

    final MessagesFragment fragment;
    ArrayList<PrivateMessage> messages;
    private Context context;

    public PrivateMessageAdapter(MessagesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    public void setMessages(ArrayList<PrivateMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the view can be attached before messages load.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PrivateMessageViewHolder holder;

        // Inflates only when no recycled view is offered; otherwise the cached holder is taken
        // from the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.private_message_item, null);

            holder = new PrivateMessageViewHolder(this, convertView);

            convertView.setTag(holder);

        } else {
            holder = (PrivateMessageViewHolder) convertView.getTag();
        }

        // The dot is set both ways because a recycled row may still show the previous message's
        // state.
        if (messages.get(position).unRead) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }

        // Sender and avatar are not null-checked here, so every message needs a user with an
        // avatar.
        holder.avatar.setImageUrl(messages.get(position).user.avatar.getThumb_url(), R.drawable.user_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
        holder.nicknameText.setText(messages.get(position).user.nickname);
        holder.timeText.setText(DateTimeUtils.periodBetween(messages.get(position).time));
        holder.contentText.setText(messages.get(position).content);

        holder.avatar.setOnClickListener(new PrivateMessageAvatarClickListener(this, position));

        return convertView;
    }
}
