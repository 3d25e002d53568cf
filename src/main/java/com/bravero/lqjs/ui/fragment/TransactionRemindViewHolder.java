/*
 * Caches the views of one transaction-reminder row for TransactionRemindAdapter. The product image
 * is looked up under the notification avatar id, so the row puts the product picture in that slot.
 * The time, unread dot and content views use the same ids as the notification row.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.richtext.YmRichText;

class TransactionRemindViewHolder {

    final TransactionRemindAdapter adapter;

    WebImageView productImage;
    ImageView unreadDot;
    TextView timeText;
    YmRichText contentText;

    public TransactionRemindViewHolder(TransactionRemindAdapter adapter, View view) {
        this.adapter = adapter;

        productImage = (WebImageView) view.findViewById(R.id.message_notification_item_avatar);
        timeText = (TextView) view.findViewById(R.id.message_notification_item_time_text);
        unreadDot = (ImageView) view.findViewById(R.id.message_notification_item_unread_dot);
        contentText = (YmRichText) view.findViewById(R.id.message_notification_item_content_text);
    }
}
