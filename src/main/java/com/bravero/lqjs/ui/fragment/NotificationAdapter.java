/*
 * Binds notification messages to list rows, reusing each inflated row through a
 * NotificationViewHolder kept in the row's tag. getView first makes the shared widgets visible
 * again, then fills the common fields (unread dot, avatar, time, content, nickname, title). It
 * then branches on the notification type to show or hide the goods container, image, price and
 * follow button. Every bind attaches new click listeners that hold this adapter and the row
 * position, and they read the notifications list only when clicked. setNotifications stores the
 * caller's list itself, so later changes to that list show once notifyDataSetChanged is called.
 */
package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.YMNotificationMsg;
import com.bravero.lqjs.net.model.YMNotificationMsg.NotificationType;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;

class NotificationAdapter extends BaseAdapter {

    /**
     * Owning fragment; supplies resources and colours, its own notifications list for the follow
     * binding, and followUser for the follow listener.
     */
    final MessagesFragment fragment;
    /**
     * Rows shown; null until setNotifications is called, and getCount treats null as an empty
     * list.
     */
    ArrayList<YMNotificationMsg> notifications;
    /**
     * Used to inflate rows, and by NotificationGoodsClickListener to start the product screen.
     */
    Context context;

    public NotificationAdapter(MessagesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * Keeps the reference without copying; the list view only redraws after the caller notifies
     * the adapter.
     */
    public void setNotifications(ArrayList<YMNotificationMsg> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view can be attached before data arrives.
        return notifications == null ? 0 : notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change whenever items are inserted or removed
        // ahead of a row.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NotificationViewHolder holder;

        // Inflates only when the list view offers no recycled row; recycled rows carry their
        // holder in the tag, so the findViewById lookups run once per row view.
        if (convertView == null) {

            // Inflated with a null parent, so layout params on the XML root are not applied; the
            // lint warning for this is suppressed above.
            convertView = LayoutInflater.from(context).inflate(R.layout.message_notification_item, null);

            holder = new NotificationViewHolder(this, convertView);

            convertView.setTag(holder);

        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }

        // A recycled row may have had these views hidden by another type's branch, so all three
        // are shown again first and each branch below hides only what its type does not use.
        holder.container.setVisibility(View.VISIBLE);

        holder.goodsImage.setVisibility(View.VISIBLE);

        holder.priceText.setVisibility(View.VISIBLE);

        if (notifications.get(position).unRead) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }

        // Falls back to a null URL when the sender or their avatar is missing, with user_avatar
        // passed as the default drawable and a circle crop.
        String avatarUrl = notifications.get(position).user != null && notifications.get(position).user.avatar != null
                ? notifications.get(position).user.avatar.getThumb_url() : null;

        holder.avatar.setImageUrl(avatarUrl, R.drawable.user_avatar, ImageProcesserFactory.ProcessType.CIRCLE);

        holder.timeText.setText(DateTimeUtils.formatDate(notifications.get(position).notifyTime, true));

        // A null content clears the text, so a recycled row does not keep the previous message.
        if (notifications.get(position).content != null) {

            holder.contentText.setVisibility(View.VISIBLE);
            holder.contentText.setText(notifications.get(position).content);

            // 话题颜色高亮处理
            if (!TextUtils.isEmpty(notifications.get(position).urlNotificationColor)
                    && notifications.get(position).content.contains(notifications.get(position).urlNotificationColor)) {
                // Only the first occurrence is coloured: for content "abc #tag# def" and highlight
                // "#tag#", startColor is 4 and endColor is 4 + 5 = 9.
                int startColor = notifications.get(position).content.indexOf(notifications.get(position).urlNotificationColor);
                int endColor = startColor + notifications.get(position).urlNotificationColor.length();
                SpannableStringBuilder spanBuilder = new SpannableStringBuilder(notifications.get(position).content);
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right after the span's end take the
                // colour, while text inserted before its start does not.
                spanBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.product_category)), startColor,
                        endColor, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.contentText.setText(spanBuilder);
            }
        } else {
            holder.contentText.setText("");
        }

        if (notifications.get(position).user != null) {
            holder.nicknameText.setText(notifications.get(position).user.nickname);
        }

        if (notifications.get(position).titile != null) {
            holder.titleText.setText(notifications.get(position).titile);
        }

        // Hidden for every row by default; only the FOLLOW branch shows it.
        holder.followButton.setVisibility(View.GONE);

        // Product comments show the goods image, name and price when goods are attached; without
        // goods the whole goods container is hidden.
        if (NotificationType.COMMENT == notifications.get(position).type) {
            // 商品评论
            if (notifications.get(position).goods != null) {

                String imageUrl = notifications.get(position).goods.mainImage == null ? null :
                        notifications.get(position).goods.mainImage.getImageUrl();

                holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);

                holder.goodsNameText.setText(notifications.get(position).goods == null ? ""
                        : notifications.get(position).goods.name);

                // Unlike the other goods branches, the price is shown here even when it is zero.
                holder.priceText.setText(notifications.get(position).goods == null ? ""
                        : "¥ " + notifications.get(position).goods.getPrice());
            } else {
                holder.container.setVisibility(View.GONE);
            }

        } else if (NotificationType.FOLLOW == notifications.get(position).type) {

            // Follow notices carry no goods or content; content is INVISIBLE rather than GONE, so
            // it still takes its space in the row.
            holder.container.setVisibility(View.GONE);

            holder.followButton.setVisibility(View.VISIBLE);

            holder.contentText.setVisibility(View.INVISIBLE);

            // 互相关注
            if (notifications.get(position).user.isFriend()) {
                holder.followButton.setText(R.string.english_each_follow);
                holder.followButton.setTextColor(fragment.getResources().getColor(R.color.gray2));
                holder.followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow_each, 0, 0, 0);
                holder.followButton.setBackgroundResource(0);

            } else if (notifications.get(position).user.isFollowedByMe) {
                holder.followButton.setText(R.string.english_followed);
                holder.followButton.setTextColor(fragment.getResources().getColor(R.color.gray2));
                holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.followButton.setBackgroundColor(Color.TRANSPARENT);

            } else if (notifications.get(position).user.isFollowingMe) {
                holder.followButton.setText(R.string.english_follow);
                holder.followButton.setTextColor(fragment.getResources().getColor(R.color.gray3));
                holder.followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.followButton.setBackgroundResource(R.drawable.follow_btn_style);
            }
            // The message comes from the fragment's notifications list rather than this adapter's,
            // so both lists must hold the same item at this position.
            holder.bindFollowAction(fragment.notifications.get(position));

        } else if (NotificationType.SYSTEM == notifications.get(position).type) {

            // System notices show goods only when attached, and the price only when it is above
            // zero; otherwise the price text is blank.
            if (notifications.get(position).goods != null) {
                holder.container.setVisibility(View.VISIBLE);

                String imageUrl = notifications.get(position).goods.mainImage == null ? null
                        : notifications.get(position).goods.mainImage.getImageUrl();

                holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);

                holder.goodsNameText.setText(notifications.get(position).goods == null ? ""
                        : notifications.get(position).goods.name);

                if (notifications.get(position).goods != null && notifications.get(position).goods.getPrice() > 0) {
                    holder.priceText.setText("¥ " + notifications.get(position).goods.getPrice());
                } else {
                    holder.priceText.setText("");
                }

            } else {
                holder.container.setVisibility(View.GONE);
            }

            // System notices put the title in the nickname slot and clear the separate title line.
            if (notifications.get(position).titile != null) {
                holder.nicknameText.setText(notifications.get(position).titile);
                holder.titleText.setText("");
            }

        } else if (NotificationType.ID_CERT == notifications.get(position).type) {

            // Certification notices never show goods; only the title and the common fields remain.
            holder.container.setVisibility(View.GONE);

            if (notifications.get(position).titile != null) {
                holder.nicknameText.setText(notifications.get(position).titile);
                holder.titleText.setText("");
            }

        } else if (NotificationType.TOPIC_COMMENT_TEXT == notifications.get(position).type ||
                NotificationType.TOPIC_COMMENT_IMAGE == notifications.get(position).type) {

            // topic.type 1 uses the first image of the topic's post, type 2 the topic product's
            // main image, and any other type hides the goods container; topic must be non-null for
            // these rows.
            if (notifications.get(position).topic.type == 1) {

                if (notifications.get(position).topic.post.images != null
                        && !notifications.get(position).topic.post.images.isEmpty()) {

                    holder.goodsImage.setVisibility(View.VISIBLE);

                    String imageUrl = notifications.get(position).topic.post.images == null ? null :
                            notifications.get(position).topic.post.images.get(0).getImageUrl();

                    holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);
                } else {

                    // Without an image the price view is hidden too, since topic rows never show a
                    // price.
                    holder.goodsImage.setVisibility(View.GONE);

                    holder.priceText.setVisibility(View.GONE);
                }

                holder.goodsNameText.setText(notifications.get(position).topic.content ==
                        null ? "" : notifications.get(position).topic.content);

                // Topic rows show the topic content in the goods name slot and always leave the
                // price blank.
                holder.priceText.setText("");

            } else if (notifications.get(position).topic.type == 2) {

                if (notifications.get(position).topic.product.mainImage != null) {

                    holder.goodsImage.setVisibility(View.VISIBLE);

                    String imageUrl = notifications.get(position).topic.product.mainImage == null ? null
                            : notifications.get(position).topic.product.mainImage.getImageUrl();

                    holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);
                } else {
                    holder.goodsImage.setVisibility(View.GONE);
                    holder.priceText.setVisibility(View.GONE);
                }

                holder.goodsNameText.setText(notifications.get(position).topic.content ==
                        null ? "" : notifications.get(position).topic.content);

                holder.priceText.setText("");
            } else {
                holder.container.setVisibility(View.GONE);
            }

        } else if (NotificationType.PUBLISH_VERIFY == notifications.get(position).type) {

            // Laid out like system notices, except that missing goods also hides the price view.
            if (notifications.get(position).goods != null) {

                holder.container.setVisibility(View.VISIBLE);

                String imageUrl = notifications.get(position).goods.mainImage == null ? null : notifications
                        .get(position).goods.mainImage.getImageUrl();

                holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);

                holder.goodsNameText.setText(notifications.get(position).goods == null ? "" : notifications.get(position).goods.name);

                if (notifications.get(position).goods != null &&
                        notifications.get(position).goods.getPrice() > 0) {
                    holder.priceText.setText("¥ " + notifications.get(position).goods.getPrice());
                } else {
                    holder.priceText.setText("");
                }

            } else {
                holder.container.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
            }

            if (notifications.get(position).titile != null) {
                holder.nicknameText.setText(notifications.get(position).titile);
                holder.titleText.setText("");
            }
        } else {
            // Any other type uses the system-notice layout: goods only when attached, price only
            // above zero, and the title moved into the nickname slot.
            if (notifications.get(position).goods != null) {

                holder.container.setVisibility(View.VISIBLE);

                String imageUrl = notifications.get(position).goods.mainImage == null ? null : notifications
                        .get(position).goods.mainImage.getImageUrl();

                holder.goodsImage.setImageUrl(imageUrl, R.drawable.normal_image);

                holder.goodsNameText.setText(notifications.get(position).goods == null ? ""
                        : notifications.get(position).goods.name);

                if (notifications.get(position).goods != null &&
                        notifications.get(position).goods.getPrice() > 0) {
                    holder.priceText.setText("¥ " + notifications.get(position).goods.getPrice());
                } else {
                    holder.priceText.setText("");
                }

            } else {
                holder.container.setVisibility(View.GONE);
            }

            if (notifications.get(position).titile != null) {
                holder.nicknameText.setText(notifications.get(position).titile);
                holder.titleText.setText("");
            }
        }

        // A new listener is created on every bind, so a recycled avatar view always captures the
        // current position.
        holder.avatar.setOnClickListener(new NotificationAvatarClickListener(this, position));

        // Topic-comment rows get a listener that does nothing, which replaces any goods listener
        // left from the row's earlier use; every other type opens the attached product.
        if (NotificationType.TOPIC_COMMENT_TEXT == notifications.get(position).type ||
                NotificationType.TOPIC_COMMENT_IMAGE == notifications.get(position).type) {

            holder.container.setOnClickListener(new NotificationEmptyClickListener(this));

        } else {

            holder.container.setOnClickListener(new NotificationGoodsClickListener(this, position));
        }

        return convertView;
    }
}
