/*
 * Binds a conversation's message list to a ListView, choosing one of 13 row layouts per message
 * and attaching each row's click and long-click listeners. getItemViewType sorts each message into
 * a system row (0) or a row keyed by sender and payload: the current user's messages are 1–6 and
 * the other party's are 7–12. getView inflates and caches the views for that type on first use,
 * then fills them on every call. Every listener it creates keeps this adapter and a row position
 * and reads the message list again when it fires. While binding, getView also writes the owning
 * activity's user field and starts audio downloads.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.lqjs.utility.media.AudioUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;

/**
 * Every row is inflated with a null parent, which drops the layout_ attributes of the row's root
 * element; the annotation silences the lint warning about that.
 */
@SuppressLint("InflateParams")
class MessageAdapter extends BaseAdapter {

    /**
     * Owning screen: getView writes its user field and calls its showTimeLabel, and every listener
     * reaches dialogs and navigation through this field.
     */
    final PrivateMsgTalkingActivity activity;

    Context context;

    /**
     * Null until setMessages is called, in which case getCount reports no rows.
     */
    ArrayList<CTOCMessage> messages;

    public MessageAdapter(PrivateMsgTalkingActivity activity,
            Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, so listeners read whatever that list holds at the moment
     * they fire.
     */
    public void setMessages(ArrayList<CTOCMessage> messages) {
        this.messages = messages;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows before messages are set.
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the index and not the message.
        return position;
    }

    /**
     * Types: 0 is a system message. The current user's product, order, refund, picture, audio and
     * text messages are 1 to 6, and the other party's are 7 to 12 in the same order. Payloads are
     * tested in that order, so a self-sent message carrying both an order and a picture is type 2.
     * Every value must stay within 0 to 12 to match getViewTypeCount.
     */
    @Override
    public int getItemViewType(int position) {
        int type;

        // A system row needs both no sender and a system payload; for any other message the sender
        // id is compared with the logged-in user's id.
        if (messages.get(position).sender == null
                && messages.get(position).sysPrivateMsg != null) {
            return 0; /* 系统消息 */
        } else if (messages
                .get(position)
                .sender
                .id
                .equals(LoginUserManager.getInstance().getCurrentUserId())) { /* 自己发送 */
            if (messages.get(position).product != null) {
                type = 1; /* 宝贝信息 */
            } else if (messages.get(position).order != null) {
                type = 2; /* 订单信息 */
            } else if (messages.get(position).refund != null) {
                type = 3; /* 退款信息 */
            } else if (messages.get(position).privateMsgPic != null) {
                type = 4; /* 图片信息 */
            } else if (messages.get(position).privateMsgAudio != null) {
                type = 5; /* 语音信息 */
            } else {
                type = 6; /* 文本信息 */
            }
        } else { /* 对方发送 */
            if (messages.get(position).product != null) {
                type = 7; /* 宝贝信息 */
            } else if (messages.get(position).order != null) {
                type = 8; /* 订单信息 */
            } else if (messages.get(position).refund != null) {
                type = 9; /* 退款信息 */
            } else if (messages.get(position).privateMsgPic != null) {
                type = 10; /* 图片信息 */
            } else if (messages.get(position).privateMsgAudio != null) {
                type = 11; /* 语音信息 */
            } else {
                type = 12; /* 文本信息 */
            }
        }

        return type;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageItemViewHolder holder = null;
        int type;
        // Each bind of a message that has a sender sets the activity's user to the other party:
        // the receiver when the current user sent it, otherwise the sender. The last row bound
        // decides the value.
        if (messages != null && messages.get(position).sender != null) {
            if (messages.get(position).sender.id.equals(LoginUserManager
                    .getInstance().getCurrentUserId())) {
                activity.user = messages.get(position).receiver;
            } else {
                activity.user = messages.get(position).sender;
            }
        }
        // Inflation and view lookups happen only when no recycled row is offered. Because
        // getViewTypeCount covers every type, a recycled convertView already has this position's
        // layout, and its holder is reused.
        if (convertView == null) {
            type = getItemViewType(position);
            switch (type) {
            case 0:
                holder = new MessageItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.yundui_message_role, null);
                holder.nameText = ViewHolderUtils.get(convertView,
                        R.id.system_role);
                break;
            case 1:
            case 7:
                holder = new MessageItemViewHolder();
                // Self-sent types (1 to 6) inflate the layouts whose names end in left, and
                // received types (7 to 12) the ones ending in right.
                if (type == 1) { /* 左侧宝贝信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_product_message_chat_left,
                            null);
                } else if (type == 7) { /* 右侧宝贝信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_product_message_chat_right,
                            null);
                }

                // Product rows reuse generic holder fields: leftImage is the product picture,
                // contentText the name and tipText the price.
                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                holder.leftImage = ViewHolderUtils.get(convertView,
                        R.id.product_image);
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                holder.contentText = ViewHolderUtils.get(convertView,
                        R.id.product_name);
                holder.tipText = ViewHolderUtils.get(convertView,
                        R.id.prduct_price);
                break;

            case 2:
            case 8:
                holder = new MessageItemViewHolder();
                if (type == 8) { /* 右侧订单信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_order_message_chat_right,
                            null);
                } else if (type == 2) { /* 左侧订单信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_order_message_chat_left, null);
                }

                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                holder.subText = ViewHolderUtils.get(convertView,
                        R.id.order_number);
                holder.titleText = ViewHolderUtils.get(convertView,
                        R.id.order_product_propertity);
                holder.footerText = ViewHolderUtils.get(convertView,
                        R.id.order_product_number);
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                break;

            case 3:
            case 9:
                holder = new MessageItemViewHolder();
                if (type == 9) { /* 右侧退款信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_refund_message_chat_right,
                            null);
                } else if (type == 3) { /* 左侧退款信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_refund_message_chat_left,
                            null);
                }

                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                holder.subText = ViewHolderUtils.get(convertView,
                        R.id.refund_number);
                holder.titleText = ViewHolderUtils.get(convertView,
                        R.id.refund_price);
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                break;

            case 4:
            case 10:
                holder = new MessageItemViewHolder();
                if (type == 10) { /* 右侧图片信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_private_pic_chat_right, null);
                } else if (type == 4) { /* 左侧图片信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_private_pic_chat_left, null);
                }

                // Picture rows use actionButton as the retry control, progressBar as the sending
                // indicator and avatarImage as the picture thumbnail.
                holder.actionButton = ViewHolderUtils.get(convertView,
                        R.id.privatemsg_pic_progress);
                holder.progressBar = ViewHolderUtils.get(convertView,
                        R.id.privatemsg_pic_loading);
                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                holder.avatarImage = ViewHolderUtils.get(convertView,
                        R.id.my_img);
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                break;

            case 5:
            case 11:
                holder = new MessageItemViewHolder();
                if (type == 11) { /* 右侧音频信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_private_audio_chat_right,
                            null);
                } else if (type == 5) { /* 左侧音频信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_private_audio_chat_left, null);
                }

                // Audio rows put the animation image in avatarImage, the length image in
                // pictureImage, the bubble container in bubbleLayout, the duration text in
                // countText and the unread marker in statusIcon.
                holder.actionButton = ViewHolderUtils.get(convertView,
                        R.id.privatemsg_audio_progress);
                holder.progressBar = ViewHolderUtils.get(convertView,
                        R.id.privatemsg_audio_loading);
                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                holder.avatarImage = ViewHolderUtils.get(convertView,
                        R.id.id_recorder_anim);
                holder.pictureImage = ViewHolderUtils.get(convertView,
                        R.id.id_recoder_length);
                holder.bubbleLayout = ViewHolderUtils.get(convertView,
                        R.id.id_recorder_layout);
                holder.countText = ViewHolderUtils.get(convertView,
                        R.id.recoder_length);
                holder.statusIcon = ViewHolderUtils.get(convertView,
                        R.id.privatemsg_audio_state);
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                break;

            case 6:
            case 12:
                holder = new MessageItemViewHolder();
                if (type == 12) { /* 右侧文本信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_status_chat_right, null);
                } else if (type == 6) { /* 左侧文本信息 */
                    convertView = LayoutInflater.from(context).inflate(
                            R.layout.yundui_item_private_send_left, null);
                }
                holder.rightImage = ViewHolderUtils.get(convertView,
                        R.id.my_head_image);
                holder.statusText = ViewHolderUtils.get(convertView,
                        R.id.my_private_message);
                holder.timeText = ViewHolderUtils.get(convertView,
                        R.id.message_time_yundui);
                break;
            }

            // Storing the holder on the row lets later calls for a recycled row skip inflation and
            // lookups.
            convertView.setTag(holder);
        }

        // Read back from the tag on every call, whether the row was just built or recycled.
        holder = (MessageItemViewHolder) convertView.getTag();

        // Binding runs on every call, so each case has to overwrite whatever a recycled row of the
        // same type still shows from another message.
        switch (getItemViewType(position)) {
        case 0: /* 系统消息 */
            String type0Content = messages.get(position).getSysPrivateMsg()
                    .getContent();
            // An empty system message hides its text view and gets no listeners.
            if (TextUtils.isEmpty(type0Content)) {
                holder.nameText.setVisibility(View.GONE);
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(type0Content);
                // blueContent is highlighted only when it is non-empty and actually occurs in the
                // content; otherwise the plain text set above stays.
                if (!TextUtils.isEmpty(messages.get(position).blueContent)
                        && messages.get(position).getSysPrivateMsg()
                                .getContent()
                                .contains(messages.get(position).blueContent)) {
                    // indexOf finds the first occurrence, so only that one is colored. For
                    // example, content "Open help center now" with blueContent "help center" gives
                    // start 5 and end 16.
                    int start = messages.get(position).getSysPrivateMsg()
                            .getContent()
                            .indexOf(messages.get(position).blueContent);
                    int end = start + messages.get(position).blueContent.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(
                            messages.get(position).getSysPrivateMsg()
                                    .getContent());
                    // With SPAN_EXCLUSIVE_INCLUSIVE, the span grows with text inserted at its end
                    // but not at its start.
                    style.setSpan(
                            new ForegroundColorSpan(
                                    activity.getResources()
                                            .getColor(
                                                    R.color.white_ffffff)),
                            start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    holder.nameText.setText(style);
                }
                holder.nameText
                        .setOnClickListener(new SysMsgLinkClickListener(this,
                                position));
                holder.nameText
                        .setOnLongClickListener(new SysMsgLongClickListener(
                                this, position));
            }
            break;

        case 1: /* 自己发送 - 宝贝信息 */
        case 7: /* 对方发送 - 宝贝信息 */
            // Product, order, refund, picture and audio rows show the message sender's avatar in
            // both directions.
            holder.rightImage.setImageUrl(messages.get(position).sender.avatar
                    .getThumb_url(), R.drawable.default_avatar,
                    ImageProcesserFactory.ProcessType.CIRCLE);
            // A product without a main image gets an empty URL.
            holder.leftImage
                    .setImageUrl(messages.get(position).product.mainImage != null ? messages
                            .get(position).product.mainImage.getImageUrl()
                            : "");
            holder.contentText.setText(messages.get(position).product.name);
            holder.tipText.setText("¥ "
                    + messages.get(position).product.getFormatPrice());
            activity.showTimeLabel(position, holder.timeText, messages);

            holder.contentText
                    .setOnLongClickListener(new ProductNameLongClickListener(
                            this, position));
            convertView.setOnClickListener(new ProductClickListener(this,
                    position));
            break;

        case 2: /* 自己发送 - 订单信息 */
        case 8: /* 对方发送 - 订单信息 */
            activity.showTimeLabel(position, holder.timeText, messages);
            holder.subText.setText(messages.get(position).order.id);
            holder.titleText
                    .setText("¥ " + messages.get(position).order.productSum);
            // Concatenating with an empty string makes goodsTotal a String, so the CharSequence
            // overload of setText is used whatever goodsTotal's type is.
            holder.footerText.setText(""
                    + messages.get(position).order.goodsTotal);
            holder.rightImage.setImageUrl(messages.get(position).sender.avatar
                    .getThumb_url(), R.drawable.default_avatar,
                    ImageProcesserFactory.ProcessType.CIRCLE);

            holder.subText
                    .setOnLongClickListener(new OrderIdLongClickListener(this,
                            position));
            convertView
                    .setOnClickListener(new OrderClickListener(this, position));
            break;

        case 3: /* 自己发送 - 退款信息 */
        case 9: /* 对方发送 - 退款信息 */
            activity.showTimeLabel(position, holder.timeText, messages);
            holder.subText.setText(messages.get(position).refund.id);
            holder.titleText.setText("¥ "
                    + messages.get(position).refund.getRefundSum());
            holder.rightImage.setImageUrl(messages.get(position).sender.avatar
                    .getThumb_url(), R.drawable.default_avatar,
                    ImageProcesserFactory.ProcessType.CIRCLE);

            holder.subText
                    .setOnLongClickListener(new RefundIdLongClickListener(this,
                            position));
            convertView.setOnClickListener(new MessageRefundClickListener(this,
                    position));
            break;

        case 4: /* 自己发送 - 图片信息 */
        case 10: /* 对方发送 - 图片信息 */
            final ImageButton actionButton = holder.actionButton;
            final ProgressBar progressBar = holder.progressBar;
            // Both controls are hidden first because a recycled row may still show them for
            // another message.
            actionButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // A failed picture shows the retry button, whose listener gets this row's button and
            // bar. A picture still sending shows the progress bar. Any other state leaves both
            // hidden.
            if (messages.get(position).getPrivatePicState().equals(
                    CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton
                        .setOnClickListener(new ButtonProgressClickListener(
                                this, actionButton, progressBar));
            } else if (messages.get(position).getPrivatePicState().equals(
                    CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }
            holder.avatarImage.setImageUrl(
                    messages.get(position).privateMsgPic.getThumb_url(),
                    R.drawable.common_productpicture_default,
                    ImageProcesserFactory.ProcessType.ROUND_WIDTH);
            holder.rightImage.setImageUrl(messages.get(position).sender.avatar
                    .getThumb_url(), R.drawable.default_avatar,
                    ImageProcesserFactory.ProcessType.CIRCLE);
            activity.showTimeLabel(position, holder.timeText, messages);

            // Tapping the thumbnail opens a viewer over all pictures in the conversation, starting
            // at this one.
            holder.avatarImage
                    .setOnClickListener(new PicPreviewClickListener(this,
                            position));
            break;

        case 5: /* 自己发送 - 语音信息 */
        case 11: /* 对方发送 - 语音信息 */
            final ImageButton actionButton2 = holder.actionButton;
            final ProgressBar progressBar2 = holder.progressBar;
            final WebImageView avatarImage = holder.avatarImage;
            final WebImageView pictureImage = holder.pictureImage;
            final ImageView statusIcon = holder.statusIcon;

            actionButton2.setVisibility(View.GONE);
            progressBar2.setVisibility(View.GONE);

            // unRead 0 shows the marker and 1 hides it; any other value leaves the visibility the
            // recycled row already had.
            if (messages.get(position).getPrivateMsgAudio().getUnRead() == 0) {
                holder.statusIcon.setVisibility(View.VISIBLE);
            } else if (messages.get(position).getPrivateMsgAudio().getUnRead() == 1) {
                holder.statusIcon.setVisibility(View.GONE);
            }

            // A failed audio send gets ResendClickListener, which goes through the activity's
            // retry dialog with this row's button and bar.
            if (messages.get(position).getPrivatePicState().equals(
                    CTOCMessage.PrivatePicState.PRIVATE_PIC_FAIL)) {
                holder.actionButton.setVisibility(View.VISIBLE);
                holder.actionButton.setOnClickListener(new ResendClickListener(
                        this, actionButton2, progressBar2));
            } else if (messages.get(position).getPrivatePicState().equals(
                    CTOCMessage.PrivatePicState.PRIVATE_PIC_SENDING)) {
                holder.progressBar.setVisibility(View.VISIBLE);
            }

            final String avaToken = messages.get(position).getPrivateMsgAudio()
                    .getAudioToken();
            // Every bind of a sent audio message requests a download to the path built from its
            // token; AudioClickListener later checks that same path before playing.
            if (messages.get(position).getPrivatePicState()
                    .equals(CTOCMessage.PrivatePicState.PRIVATE_PIC_SUCCESS)) {
                AudioUtils.audioDownLoad(
                        messages.get(position).getPrivateMsgAudio()
                                .getAudioToken(),
                        AudioUtils.generateAudioFileDown(avaToken));
            }
            holder.rightImage.setImageUrl(messages.get(position).sender.avatar
                    .getThumb_url(), R.drawable.default_avatar,
                    ImageProcesserFactory.ProcessType.CIRCLE);
            activity.showTimeLabel(position, holder.timeText, messages);

            // The duration is shown with a trailing double-quote character.
            holder.countText.setText(messages.get(position)
                    .privateMsgAudio.getIntervalTime()
                    + "\"");
            // The bubble's minimum width is a tenth of the screen width plus 6 per unit of
            // intervalTime. For example, a 1080-wide screen and intervalTime 10 give 108 + 60 =
            // 168.
            final int screenWidth = DeviceInfoUtils
                    .getScreenWidth(this.activity.getApplicationContext());
            final int viewWidth = screenWidth / 10;
            final int length = viewWidth
                    + messages.get(position).privateMsgAudio.getIntervalTime()
                    * 6;
            holder.bubbleLayout.setMinimumWidth(length);

            // The listener gets statusIcon as its play icon, and the length and animation images
            // as its left and right images.
            holder.bubbleLayout
                    .setOnClickListener(new AudioClickListener(this, avaToken,
                            statusIcon, position, pictureImage, avatarImage));
            break;

        case 6: /* 自己发送 - 文本信息 */
        case 12: /* 对方发送 - 文本信息 */
            // Received text rows show the sender's avatar, while self-sent text rows show the
            // logged-in user's avatar from LoginUserManager.
            if (getItemViewType(position) == 12) { /* 对方发送 - 文本信息 */
                holder.rightImage.setImageUrl(
                        messages.get(position).sender.avatar.getThumb_url(),
                        R.drawable.default_avatar,
                        ImageProcesserFactory.ProcessType.CIRCLE);
            } else if (getItemViewType(position) == 6) { /* 自己发送 - 文本信息 */
                holder.rightImage.setImageUrl(LoginUserManager.getInstance()
                        .getCurrentUser().avatar.getThumb_url(),
                        R.drawable.default_avatar,
                        ImageProcesserFactory.ProcessType.CIRCLE);
            }
            holder.statusText.setText(messages.get(position).content);
            activity.showTimeLabel(position, holder.timeText, messages);
            holder.statusText
                    .setOnLongClickListener(new TextLongClickListener(this,
                            position));
            break;
        }

        // Types 0 and 7 to 12 open the sender's profile from the avatar, and types 1 to 6 the
        // current user's own profile. System rows have no rightImage in their holder, so the null
        // check skips them.
        if (getItemViewType(position) != 1 && getItemViewType(position) != 2
                && getItemViewType(position) != 3
                && getItemViewType(position) != 4
                && getItemViewType(position) != 5
                && getItemViewType(position) != 6) { /* 点击对方的头像 */
            if (holder != null && holder.rightImage != null) {
                holder.rightImage
                        .setOnClickListener(new MessageSenderAvatarClickListener(this,
                                position));
            }
        } else if (holder != null && holder.rightImage != null) { /*
                                                                   * 点击自己的头像 -
                                                                   * 自己发的都是非系统消息
                                                                   */
            holder.rightImage
                    .setOnClickListener(new OwnAvatarClickListener(this));
        }

        return convertView;
    }

    /**
     * Must stay above the largest value getItemViewType returns (12), because the ListView keeps
     * one pool of recycled rows per type.
     */
    @Override
    public int getViewTypeCount() {
        return 13;
    }
}
