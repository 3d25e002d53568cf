/*
 * Caches the views of one notification row, looked up once by id when NotificationAdapter inflates
 * the row and then reused through the row's tag. It keeps the adapter so that listeners made here
 * can reach the owning fragment. bindFollowAction puts a new listener on the follow button each
 * time a row is bound.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMNotificationMsg;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

class NotificationViewHolder {

    /**
     * Lets NotificationFollowClickListener reach adapter.fragment when following a user.
     */
    final NotificationAdapter adapter;

    ImageView unreadDot;
    WebImageView avatar;
    TextView nicknameText;
    YmRichText contentText;
    TextView timeText;
    WebImageView goodsImage;
    YmRichText goodsNameText;
    TextView priceText;
    TextView followButton, titleText;
    RelativeLayout container;

    public NotificationViewHolder(NotificationAdapter adapter, View view) {
        this.adapter = adapter;

        container = (RelativeLayout) view.findViewById(R.id.message_notification_item_goods_container);

        goodsImage = (WebImageView) view.findViewById(R.id.message_notification_item_goods_image);
        avatar = (WebImageView) view.findViewById(R.id.message_notification_item_avatar);
        goodsNameText = (YmRichText) view.findViewById(R.id.message_notification_item_goods_name_text);
        contentText = (YmRichText) view.findViewById(R.id.message_notification_item_content_text);
        priceText = (TextView) view.findViewById(R.id.message_notification_item_goods_price_text);
        followButton = (TextView) view.findViewById(R.id.message_notification_item_follow_button);
        timeText = (TextView) view.findViewById(R.id.message_notification_item_time_text);
        timeText = (TextView) view.findViewById(R.id.message_notification_item_time_text);
        unreadDot = (ImageView) view.findViewById(R.id.message_notification_item_unread_dot);
        // The title and nickname use ids with different prefixes from the other views;
        // findViewById returns null if message_notification_item does not define them.
        titleText = (TextView) view.findViewById(R.id.message_system_item_title_text);
        nicknameText = (TextView) view.findViewById(R.id.message_item_nickname_text);
    }

    /**
     * Called on every FOLLOW bind with the current message, so the button never acts on the
     * message from the row's earlier use.
     */
    public void bindFollowAction(YMNotificationMsg notification) {
        followButton.setOnClickListener(new NotificationFollowClickListener(this, notification));
    }
}
