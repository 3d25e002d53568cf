/*
 * Feeds the permute conversation list from the activity's talks list, which setTalks replaces and
 * every adapter call reads, so activity and adapter share one list. getItemViewType sorts each
 * talk into one of nine layouts by three tests: whether it is the explanation entry, whether it is
 * the user's own talk, and its permute state. getView inflates a layout and holder only when no
 * view is recycled, then binds the row. Explanation rows are split into plain and linked text
 * here, card rows go through bindTalk, and picture, audio and text rows go to
 * activity.bindTalkItem. bindTalk styles a card by side and state, then attaches click listeners
 * that call back into the activity with the bound talk.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.PermuteTalk;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;

class PermuteTalkAdapter extends BaseAdapter {
    /**
     * The owning activity; its talks list is the adapter's data, and the card listeners reach
     * sellerAcceptTalk, sellerRejectTalk and handlePermuteState through this field.
     */
    final PermuteTalkActivity activity;

    /**
     * Used to inflate most layouts, read strings and open profiles; audio layouts are inflated
     * from the activity's application context instead.
     */
    Context context;

    public PermuteTalkAdapter(PermuteTalkActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Writes straight into the activity's field rather than a list held here; this call does not
     * notify the list view of the change.
     */
    public void setTalks(ArrayList<PermuteTalk> talks) {
        this.activity.talks = talks;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows until talks is set.
        return activity.talks == null ? 0 : activity.talks.size();
    }

    @Override
    public Object getItem(int i) {
        return activity.talks.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot and not the talk when the list
        // changes.
        return i;
    }

    // 从活动背景考量 控制当期界面总共显示几种不同的条目
    @Override
    public int getViewTypeCount() {
        // 0 RichText
        // 1 self Image
        // 2 self Audio
        // 3 self Text
        // 4 self Action

        // 5 other Image
        // 6 other Audio
        // 7 other Text
        // 8 other Action
        return 9;
    }

    /**
     * Returns a value in 0..8 to match getViewTypeCount, and ListView only hands back a
     * convertView built for the same type, which lets getView cast the tag without checking.
     * Example: a talk with userType 3 gives 0 whoever sent it; another user's talk in
     * PERMUTE_TALK_AUDIO gives 6; the user's own talk in BUYER_OFFER_PERMUTE matches none of the
     * media states and gives 4.
     */
    @Override
    public int getItemViewType(int position) {
        // The userType 3 test runs first, so explanation entries never reach the self/other split.
        if (activity.talks.get(position).getUserType() == 3) {
            // 置换说明
            return 0;
        } else if (this.activity.isSelfTalk(this.activity.talks.get(position))) {
            // 自己
            if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_PIC)) {
                // 图片
                return 1;
            } else if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_AUDIO)) {
                // 音频
                return 2;
            } else {
                // Any state other than picture, audio and text falls through to the card layout,
                // including every offer, accept and reject state that bindTalk styles.
                if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_TXT)) {
                    // 文本
                    return 3;
                } else {
                    // CARD
                    return 4;
                }
            }
        } else {
            // 对方
            if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_PIC)) {
                // 图片
                return 5;
            } else if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_AUDIO)) {
                // 音频
                return 6;
            } else {
                // Same split as the self branch with each type four higher, so the user's own type
                // n pairs with the other side's type n+4.
                if (this.activity.talks.get(position).getPermuteState().equals(PermuteTalk.PermuteState.PERMUTE_TALK_TXT)) {
                    // 文本
                    return 7;
                } else {
                    // CARD
                    return 8;
                }
            }
        }
    }


    /**
     * Reuses convertView when one is given; otherwise it inflates the layout for the row's type
     * and stores a holder in the view's tag. Binding runs on every call, so a recycled view always
     * shows the current talk.
     */
    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // 获取对应位置条目的 View 视图
        int type = getItemViewType(position);
        View itemView = convertView;
        // 复用会话条目视图
        if (itemView == null) {
            // 若view不存在，则加载并获取新 View
            switch (type) {
                // Explanation row: only the rich-text view is looked up.
                case 0:
                    itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_explain_item, null);
                    RichTextViewHolder explainHolder = new RichTextViewHolder(this);
                    explainHolder.richText = ViewHolderUtils.get(itemView, R.id.permuteExplain);
                    itemView.setTag(explainHolder);
                    break;

                // Text rows fill only avatar, sub text and name; left layouts are the other user's
                // (7), right layouts the user's own (3).
                case 3:
                case 7:
                    // 文本
                    MediaViewHolder textHolder = new MediaViewHolder();
                    if (type == 7) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_text_left, null);
                    } else if (type == 3) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_text_right, null);
                    }
                    textHolder.avatarImage = ViewHolderUtils.get(itemView, R.id.avatar);
                    textHolder.subText = ViewHolderUtils.get(itemView, R.id.sub_text);
                    textHolder.nameText = ViewHolderUtils.get(itemView, R.id.name);
                    itemView.setTag(textHolder);
                    break;

                // Picture rows fill play button, progress, name, main image and avatar; the other
                // holder fields stay null.
                case 1:
                case 5:
                    // 图片
                    MediaViewHolder picHolder = new MediaViewHolder();
                    if (type == 5) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_pic_left, null);
                    } else if (type == 1) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_pic_right, null);
                    }
                    picHolder.playButton = ViewHolderUtils.get(itemView, R.id.play_button);
                    picHolder.progressBar = ViewHolderUtils.get(itemView, R.id.progress);
                    picHolder.nameText = ViewHolderUtils.get(itemView, R.id.name);
                    picHolder.mainImage = ViewHolderUtils.get(itemView, R.id.main_image);
                    picHolder.avatarImage = ViewHolderUtils.get(itemView, R.id.avatar);
                    itemView.setTag(picHolder);
                    break;

                case 2:
                case 6:
                    // 语音
                    MediaViewHolder audioHolder = new MediaViewHolder();
                    if (type == 6) {
                        // Audio rows fill every MediaViewHolder field except subText, and they
                        // inflate from the activity's application context rather than the
                        // adapter's context.
                        itemView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.permute_talk_audio_left, null);
                    } else if (type == 2) {
                        itemView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.permute_talk_audio_right, null);
                    }

                    audioHolder.playButton = ViewHolderUtils.get(itemView, R.id.play_button);
                    audioHolder.progressBar = ViewHolderUtils.get(itemView, R.id.progress);
                    audioHolder.nameText = ViewHolderUtils.get(itemView, R.id.name);
                    audioHolder.mainImage = ViewHolderUtils.get(itemView, R.id.product_image);
                    audioHolder.thumbImage = ViewHolderUtils.get(itemView, R.id.product_thumb);
                    audioHolder.mediaLayout = ViewHolderUtils.get(itemView, R.id.media_layout);
                    audioHolder.priceText = ViewHolderUtils.get(itemView, R.id.price_text);
                    audioHolder.playIcon = ViewHolderUtils.get(itemView, R.id.play);
                    audioHolder.avatarImage = ViewHolderUtils.get(itemView, R.id.avatar);
                    itemView.setTag(audioHolder);
                    break;

                // Card rows: the PermuteTalkViewHolder constructor sets itself as the view's tag,
                // so the new instance need not be kept here.
                case 8:
                case 4:
                    if (type == 8) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_card_left, null);
                    } else if (type == 4) {
                        itemView = LayoutInflater.from(context).inflate(R.layout.permute_talk_card_right, null);
                    }
                    // 构造时把自身设为 tag
                    new PermuteTalkViewHolder(this, itemView);
                    break;
            }
        }
        // This branch runs whether the view was just inflated or recycled.
        if (type == 0) {
            // 置换说明
            RichTextViewHolder holder = (RichTextViewHolder) itemView.getTag();
            String tips = this.activity.talks.get(position).content;
            // Text from the first 《 onward becomes a blue span whose click opens the explanation
            // page. Example: "Read 《Rules》 first" splits into "Read " and "《Rules》 first". reset
            // clears spans left from an earlier bind of a recycled view.
            if (tips != null && tips.length() > 0 && tips.contains("《")) {
                String prefixString = tips.substring(0, tips.indexOf("《"));
                String suffixString = tips.substring(tips.indexOf("《"));
                holder.richText.reset();
                holder.richText.addText(prefixString);
                holder.richText.addText(suffixString, activity.getResources().getColor(R.color.TextColorBlue), new PermuteExplainClickListener(this));
                holder.richText.setOnClickListener(new EmptyClickListener(this));
            } else if (tips != null) {
                // Text without 《 is shown plain; null content leaves the view's current text in
                // place.
                holder.richText.setText(tips);
            }

        } else {
            // Card types are bound in this adapter; the activity binds the other media types and
            // receives the whole list plus the position.
            if ((type == 4 || type == 8)) {
                bindTalk((PermuteTalkViewHolder) itemView.getTag(), this.activity.talks.get(position), type);
            } else {
                activity.bindTalkItem((MediaViewHolder) itemView.getTag(), this.activity.talks, type, position);
            }
        }

        return itemView;
    }

    /**
     * Styles a card by side (type 4 own, 8 other) and by permuteState. It then attaches four new
     * listeners that capture this talk: primary button to sellerAcceptTalk, title text to
     * sellerRejectTalk, avatar to the sender's profile, secondary button to handlePermuteState.
     * Replacing them on each bind keeps a recycled card from acting on the talk it showed before.
     * States outside the six branches below get only the shared styling.
     */
    private void bindTalk(PermuteTalkViewHolder holder, PermuteTalk talk, int type) {
        holder.contentText.setText(talk.content);
        Log.i("fillAdapterData", talk.content);
        holder.timeText.setText(DateTimeUtils.formatDateTime(talk.permuteTime, true, 0));
        // permuteUser and its avatar are read without checks, so every card talk needs both.
        holder.avatarImage.setImageUrl(talk.permuteUser.avatar.getThumb_url(), R.drawable.default_avatar_200px,
                ImageProcesserFactory.ProcessType.CIRCLE);
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setGravity(Gravity.CENTER);
        // Own cards get white text on the sender bubble, other cards the receiver bubble. The
        // SELLER_ACCEPT branch later overrides the divider colour and background.
        if (type == 4) {
            holder.contentText.setTextColor(Color.WHITE);
            holder.divider.setBackgroundColor(activity.getResources().getColor(R.color.white_50));
            holder.backgroundFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.sender_bubble_1));
        } else {
            holder.contentText.setTextColor(activity.getResources().getColor(R.color.common_background));
            holder.backgroundFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.receiver_bubble_1));
            holder.divider.setBackgroundColor(activity.getResources().getColor(R.color.c_ca_50));
        }


        holder.contentText.setGravity(Gravity.CENTER);
        holder.timeText.setText(DateTimeUtils.formatDateTime(talk.permuteTime, true, 0));
        holder.avatarImage.setImageUrl(talk.permuteUser.avatar.getThumb_url(), R.drawable.default_avatar_200px, ImageProcesserFactory.ProcessType.CIRCLE);
        holder.contentText.setVisibility(View.VISIBLE);
        // Each state branch sets the visibility of topBar, divider and actionContainer itself,
        // because a recycled card keeps whatever the previous talk left there.
        if (talk.permuteState.equals(PermuteTalk.PermuteState.BUYER_OFFER_PERMUTE)) {
            // 买家置换请求
            if (this.activity.isSelfTalk(talk)) {
                // The user's own offer shows only the bubble and avatar, with no bar, divider or
                // buttons.
                holder.topBar.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
                holder.actionContainer.setVisibility(View.GONE);
                Log.i("BUYER_OFFER_PERMUTE", "不显示状态");
            } else {
                // The receiving side sees the top bar and divider, and the primary button text is
                // set to agree while actionContainer stays hidden.
                holder.topBar.setVisibility(View.VISIBLE);
                holder.contentText.setGravity(Gravity.CENTER);
                holder.primaryButton.setText(context.getString(R.string.agree));
                holder.divider.setVisibility(View.VISIBLE);
                // The divider is stretched to the full width of its parent.
                LinearLayout.LayoutParams locParam = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                locParam.width = LinearLayout.LayoutParams.FILL_PARENT;
                holder.divider.setLayoutParams(locParam);
                LinearLayout.LayoutParams cardParam = (LinearLayout.LayoutParams) holder.cardLayout.getLayoutParams();
                // Card and top bar are fixed at 35 by 298 through DeviceInfoUtils.dip2px, and the
                // top bar's margins are cleared.
                cardParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
                cardParam.width = DeviceInfoUtils.dip2px(activity, 298.f);
                holder.cardLayout.setLayoutParams(cardParam);

                LinearLayout.LayoutParams contentParam = (LinearLayout.LayoutParams) holder.topBar.getLayoutParams();
                contentParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
                contentParam.width = DeviceInfoUtils.dip2px(activity, 298.f);
                contentParam.setMargins(0, 0, 0, 0);
                holder.actionContainer.setVisibility(View.GONE);
                holder.avatarImage.setVisibility(View.VISIBLE);
            }
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.BUYER_OFFER_ORDERED)) {
            // 买家确认 已下单
            holder.topBar.setVisibility(View.GONE);
            holder.sideText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            // Ownership is checked through LoginUserManager here rather than isSelfTalk; the
            // sender sees no buttons.
            if (LoginUserManager.getInstance().isCurrentUser(talk.permuteUser)) {
                holder.actionContainer.setVisibility(View.GONE);
            } else {
                // The other side gets the action row and a full-width divider, with the secondary
                // button labelled from bargain_order_btn_navigation. Card and action row wrap
                // their content, and the card gets 10 above and below.
                holder.actionContainer.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams locParam = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                locParam.width = LinearLayout.LayoutParams.FILL_PARENT;
                holder.divider.setLayoutParams(locParam);

                holder.secondaryButton.setText(context.getString(R.string.bargain_order_btn_navigation));
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.cardLayout.getLayoutParams();
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                params.setMargins(0, DeviceInfoUtils.dip2px(activity, 10), 0, DeviceInfoUtils.dip2px(activity, 10));
                holder.cardLayout.setLayoutParams(params);

                LinearLayout.LayoutParams actionParam = (LinearLayout.LayoutParams) holder.actionContainer.getLayoutParams();
                actionParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                actionParam.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.actionContainer.setLayoutParams(actionParam);
            }
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_OFFER_ORDERED)) {
            // 卖家请求 已下单
            holder.topBar.setVisibility(View.GONE);
            // Same as BUYER_OFFER_ORDERED, except that the card and action-row sizing below
            // applies to both sides.
            holder.sideText.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            if (LoginUserManager.getInstance().isCurrentUser(talk.permuteUser)) {
                holder.actionContainer.setVisibility(View.GONE);
            } else {
                holder.actionContainer.setVisibility(View.VISIBLE);
                holder.secondaryButton.setText(context.getString(R.string.bargain_order_btn_navigation));
                holder.divider.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams locParam = (LinearLayout.LayoutParams) holder.divider.getLayoutParams();
                locParam.width = LinearLayout.LayoutParams.FILL_PARENT;
                holder.divider.setLayoutParams(locParam);
            }

            // Applied for sender and receiver alike.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.cardLayout.getLayoutParams();
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.setMargins(0, DeviceInfoUtils.dip2px(activity, 10), 0, DeviceInfoUtils.dip2px(activity, 10));
            holder.cardLayout.setLayoutParams(params);

            LinearLayout.LayoutParams actionParam = (LinearLayout.LayoutParams) holder.actionContainer.getLayoutParams();
            actionParam.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            actionParam.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.actionContainer.setLayoutParams(actionParam);
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.PERMUTE_INVALID)) {
            // 置换无效
            holder.topBar.setVisibility(View.GONE);
            // An invalid permute shows only the bubble and avatar.
            holder.divider.setVisibility(View.GONE);
            holder.actionContainer.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            Log.i("PERMUTE_INVALID", "置换无效");
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_ACCEPT)) {
            // 卖家同意
            holder.topBar.setVisibility(View.GONE);
            // An accepted card hides the avatar and shows the divider and action row. Further down
            // it swaps the background to pertum_bg and the divider to c_ca_50, overriding the
            // type-based styling above.
            holder.divider.setVisibility(View.VISIBLE);
            holder.sideText.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.GONE);
            holder.actionContainer.setVisibility(View.VISIBLE);
            holder.contentText.setGravity(Gravity.CENTER);

            holder.secondaryButton.setText(context.getString(R.string.permute_order_confirm));

            holder.avatarImage.setVisibility(View.GONE);
            holder.secondaryButton.setTextColor(activity.getResources().getColor(R.color.blue_0c85fe));
            holder.contentText.setTextColor(activity.getResources().getColor(R.color.common_background));

            Log.i("SELLER_ACCEPT===", "卖家同意去下单");

            // contentText is given new RelativeLayout params that fill the width and centre it in
            // its parent, replacing its previous params.
            RelativeLayout.LayoutParams centerParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            centerParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.contentText.setLayoutParams(centerParam);

            // Card and action row are fixed at 35 by 308 with no card margins.
            LinearLayout.LayoutParams contentParam = (LinearLayout.LayoutParams) holder.cardLayout.getLayoutParams();
            contentParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
            contentParam.width = DeviceInfoUtils.dip2px(activity, 308.f);
            contentParam.setMargins(0, 0, 0, 0);

            holder.cardLayout.setLayoutParams(contentParam);

            // getWidth and getHeight report the last laid-out size, not the params just set.
            Log.i("width", holder.cardLayout.getWidth() + "");
            Log.i("height", holder.cardLayout.getHeight() + "");
            // 分割线
            holder.divider.setBackgroundColor(activity.getResources().getColor(R.color.c_ca_50));
            LinearLayout.LayoutParams actionParam = (LinearLayout.LayoutParams) holder.actionContainer.getLayoutParams();
            actionParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
            actionParam.width = DeviceInfoUtils.dip2px(activity, 308.f);
            holder.actionContainer.setLayoutParams(actionParam);
            holder.backgroundFrame.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.pertum_bg));
        } else if (talk.permuteState.equals(PermuteTalk.PermuteState.SELLER_REJECT)) {
            // 卖家拒绝置换
            holder.topBar.setVisibility(View.GONE);
            // A rejected card shows the avatar and hides the bar; only the receiving side gets the
            // divider and the secondary button labelled permute_regain.
            holder.divider.setVisibility(View.GONE);
            holder.avatarImage.setVisibility(View.VISIBLE);
            holder.sideText.setVisibility(View.GONE);
            if (this.activity.isSelfTalk(talk)) {
                holder.actionContainer.setVisibility(View.GONE);
            } else {
                holder.actionContainer.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);
                holder.secondaryButton.setText(context.getString(R.string.permute_regain));
                RelativeLayout.LayoutParams cardParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                cardParam.addRule(RelativeLayout.CENTER_IN_PARENT);

                // Card and action row are fixed at 35 by 280, and the card's margins are cleared.
                LinearLayout.LayoutParams contentParam = (LinearLayout.LayoutParams) holder.cardLayout.getLayoutParams();
                contentParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
                contentParam.width = DeviceInfoUtils.dip2px(activity, 280.f);
                contentParam.setMargins(0, 0, 0, 0);
                holder.cardLayout.setLayoutParams(contentParam);

                LinearLayout.LayoutParams actionParam = (LinearLayout.LayoutParams) holder.actionContainer.getLayoutParams();
                actionParam.height = DeviceInfoUtils.dip2px(activity, 35.f);
                actionParam.width = DeviceInfoUtils.dip2px(activity, 280.f);
                holder.actionContainer.setLayoutParams(actionParam);
            }
        }

        // 绑定事件

        // 确定按钮
        holder.primaryButton.setOnClickListener(new PermuteActionClickListener(this, talk));
        // 拒绝按钮
        holder.titleText.setOnClickListener(new PermuteTalkClickListener(this, talk));
        // 头像
        holder.avatarImage.setOnClickListener(new UserProfileClickListener(this, talk));
        // 取消
        holder.secondaryButton.setOnClickListener(new PermuteStateClickListener(this, talk));
    }

}
