/*
 * Caches the views of one private-message row, looked up once when PrivateMessageAdapter inflates
 * the row. Most ids are shared with the notification row layout; only the nickname has its own id.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

class PrivateMessageViewHolder {

    final PrivateMessageAdapter adapter;

    ImageView unreadDot;
    WebImageView avatar;
    TextView nicknameText;
    YmRichText contentText;
    TextView timeText;

    public PrivateMessageViewHolder(PrivateMessageAdapter adapter, View view) {
        this.adapter = adapter;

        // Each id must exist in private_message_item, or the lookup returns null.
        avatar = (WebImageView) view.findViewById(R.id.message_notification_item_avatar);
        nicknameText = (TextView) view.findViewById(R.id.private_message_nickname);
        unreadDot = (ImageView) view.findViewById(R.id.message_notification_item_unread_dot);
        timeText = (TextView) view.findViewById(R.id.message_notification_item_time_text);
        contentText = (YmRichText) view.findViewById(R.id.message_notification_item_content_text);
    }
}
