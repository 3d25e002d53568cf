/*
 * Feeds a bargain conversation's messages into a list as three row kinds: rich-text system rows,
 * and message rows laid out with the primary or secondary layout depending on
 * activity.isOwnBargain. getView inflates a row only when none is recycled, then binds it through
 * a holder kept in the row's tag. bindMessageView sets text, shows or hides sections and relabels
 * buttons according to bargainState. Button and avatar taps go to per-row listener objects, which
 * call back into the owning BargainTalkActivity; that activity also supplies resources and the
 * ownership check.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;
import com.bravero.ymsdk.widget.richtext.YmRichText;

import java.util.ArrayList;

@SuppressLint("InflateParams")
class BargainMessageAdapter extends BaseAdapter {

    /**
     * Owning screen; the row listeners and the price-explain link reach its methods and resources
     * through this field.
     */
    final BargainTalkActivity activity;

    ArrayList<BargainMessage> messages;

    /**
     * Stores the caller's list itself, not a copy, and does not notify the list view, so the
     * caller has to trigger the redraw.
     */
    public void setMessages(ArrayList<BargainMessage> messages) {
        this.messages = messages;
    }

    Context context;

    public BargainMessageAdapter(BargainTalkActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Zero until setMessages supplies a list, so the list requests no rows before then.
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

    @Override
    public int getItemViewType(int position) {
        // userType 3 gives the rich-text row (type 3); otherwise a message the activity reports as
        // its own gets type 1 (primary layout), and any other message gets type 2 (secondary
        // layout).
        return (messages.get(position).getUserType() == 3) ? 3 : (activity.isOwnBargain(messages.get(position)) ? 1
                : 2);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View ret = convertView;
        int itemViewType = getItemViewType(position);
        // Inflate only when nothing is recycled; the list hands back a view of the same type, so
        // the tag casts below match the holder that was stored.
        if (ret == null) {
            if (itemViewType == 3) {
                ret = LayoutInflater.from(context).inflate(R.layout.list_cell_bargain_rich_text, null);

                BargainRichTextViewHolder holder = new BargainRichTextViewHolder(this);

                holder.richText = (YmRichText) ViewHolderUtils.get(ret, R.id.ym_rich_text);
                ret.setTag(holder);

            } else if (itemViewType == 1) {
                ret = LayoutInflater.from(context).inflate(R.layout.list_cell_msg_primary, null);
                // The holder stores itself as the row's tag, so the returned object does not need
                // to be kept here.
                new BargainMessageViewHolder(this, ret);
            } else if (itemViewType == 2) {
                ret = LayoutInflater.from(context).inflate(R.layout.list_cell_msg_secondary, null);
                new BargainMessageViewHolder(this, ret);
            }
        }

        if (itemViewType == 3) {
            BargainRichTextViewHolder holder = (BargainRichTextViewHolder) ret.getTag();
            String content = messages.get(position).content;
            // Text from the first 《 onward is drawn in the highlight colour and opens the price
            // explanation; for example "abc《x》" becomes plain "abc" plus highlighted "《x》".
            // Without 《 the text is shown plain, and null content leaves the recycled row's text
            // unchanged.
            if (content != null && content.length() > 0 && content.contains("《")) {
                String firstText = content.substring(0, content.indexOf("《"));
                String secondText = content.substring(content.indexOf("《"));

                holder.richText.reset();
                holder.richText.addText(firstText);
                holder.richText.addText(secondText,
                        activity.getResources().getColor(R.color.yellow_deepercolor),
                        new BargainPriceExplainClickListener(this));
            } else if (content != null) {

                holder.richText.setText(content);
            }

        } else {
            BargainMessageViewHolder holder = (BargainMessageViewHolder) ret.getTag();
            BargainMessage message = messages.get(position);
            // 根据交价行为的不同展现不同的交互界面
            bindMessageView(holder, message);
        }
        return ret;
    }

    /**
     * Builds the sender prefix, text with an optional price, cause, time and avatar, then chooses
     * the visible sections and button labels from bargainState. Rows are reused, so each state
     * branch sets every section it relies on; a state that matches no branch keeps the previous
     * message's section visibility.
     */
    private void bindMessageView(BargainMessageViewHolder holder, BargainMessage message) {
        // 绑定基本信息
        // 头像，名字, 时间,
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(message.bargainUser.nickname);
        // Nicknames longer than 7 characters are cut to their first 7 plus "...", so a
        // 10-character name becomes 10 characters; a space then separates the name from the
        // content.
        if (stringBuilder.length() > 7) {
            stringBuilder.replace(7, stringBuilder.length(), "...");
        }
        stringBuilder.append(" ");

        // 描述的内容
        if (message.bargainState.equals(BargainMessage.BargainState.SELLER_ACCEPT)
                || message.bargainState.equals(BargainMessage.BargainState.SELLER_REJECT)) {
            // Accept and reject notices show the sender and content without any price.
            holder.contentView.setText(stringBuilder + message.content);
        } else {
            String price = "";
            // userType 1 shows buyerPrice, and any other type shows sellerPrice; "¥" and the value
            // are appended only when the price is above zero, so a zero price appends nothing.
            if (message.userType == 1) {
                price = message.buyerPrice > 0 ? "¥" + message.buyerPrice : price;
                holder.contentView.setText(stringBuilder + message.content + price);
            } else {
                price = message.sellerPrice > 0 ? "¥" + message.sellerPrice : price;
                holder.contentView.setText(stringBuilder + message.content + price);
            }
        }
        // Reset here because the cause-message states below hide the content on reused rows.
        holder.contentView.setVisibility(View.VISIBLE);
        holder.causeView.setText(message.bargainCause != null ? message.bargainCause : "");
        // 时期或者特别情况
        holder.timeView.setText(DateTimeUtils.formatDateTime(message.bargainTime, true, 0));

        // 绑定用户头像
        holder.avatarView.setImageUrl(message.bargainUser.avatar.getThumb_url(), R.drawable.user_icon_default, ProcessType.CIRCLE);

        // 依据理由和状态决定那些栏目可隐藏，那些可展现
        if(TextUtils.isEmpty(message.bargainCause)){
            // These defaults follow whether a cause exists; the state branches below may hide the
            // cause again.
            holder.causeView.setVisibility(View.GONE);
            holder.causeLayout.setVisibility(View.GONE);
        }else{
            holder.causeView.setVisibility(View.VISIBLE);
            holder.causeLayout.setVisibility(View.VISIBLE);
        }
        // For a buyer offer, only the side for whom isOwnBargain is false gets the accept and
        // reject buttons plus the status area; the cause section is hidden while those buttons
        // show.
        if (message.bargainState.equals(BargainMessage.BargainState.BUYER_OFFER_PRICE)) {
            // 买家出价
            if (activity.isOwnBargain(message)) {
                holder.primaryLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
            } else {
                holder.primaryLayout.setVisibility(View.VISIBLE);
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.causeLayout.setVisibility(View.GONE);
                holder.acceptButton.setText((context.getString(R.string.string_bargain_accept)));
                holder.rejectButton.setVisibility(View.VISIBLE);
                holder.statusLayout.setVisibility(View.VISIBLE);
            }
            holder.secondaryLayout.setVisibility(View.GONE);
        }else if(message.bargainState.equals(BargainMessage.BargainState.BUYER_OFFER_ORDERED)){

            // 买家已交易
            holder.primaryLayout.setVisibility(View.GONE);
            holder.causeLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.causeView.setVisibility(View.GONE);
            // An ordered bargain drops the price from the text; only a user other than the
            // bargain's sender gets the counter-offer button.
            holder.contentView.setText(stringBuilder + message.content);

            if (LoginUserManager.getInstance().isCurrentUser(message.bargainUser)) {
                holder.secondaryLayout.setVisibility(View.GONE);
            }else{
                holder.secondaryLayout.setVisibility(View.VISIBLE);
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.counterOfferButton.setText((context.getString(R.string.string_bargain_offer_price)));
            }

        }else if(message.bargainState.equals(BargainMessage.BargainState.BARGAIN_INVALID)){
            // 侃价失效
            holder.primaryLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.secondaryLayout.setVisibility(View.GONE);
        } else if (message.bargainState.equals(BargainMessage.BargainState.SELLER_OFFER_PRICE)) {
            // 卖家出价
            if (activity.isOwnBargain(message)) {
                holder.primaryLayout.setVisibility(View.GONE);
                holder.secondaryLayout.setVisibility(View.GONE);
                holder.causeView.setVisibility(View.GONE);
                holder.causeLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
            } else {
                // For a seller offer seen by the other side, only the accept button remains,
                // relabelled with string_with_price; the reject button and the status area are
                // hidden.
                holder.primaryLayout.setVisibility(View.VISIBLE);
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.causeLayout.setVisibility(View.GONE);
                holder.statusLayout.setVisibility(View.GONE);
                holder.acceptButton.setText(context.getString(R.string.string_with_price));
                holder.rejectButton.setVisibility(View.GONE);

            }
            holder.secondaryLayout.setVisibility(View.GONE);
        } else if (message.bargainState.equals(BargainMessage.BargainState.SELLER_ACCEPT)) {
            // 卖家接受
            holder.primaryLayout.setVisibility(View.GONE);
            holder.causeLayout.setVisibility(View.GONE);
            holder.causeView.setVisibility(View.GONE);
            if (activity.isOwnBargain(message)) {
                holder.secondaryLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
            } else {
                holder.secondaryLayout.setVisibility(View.VISIBLE);
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.counterOfferButton.setText(context.getString(R.string.string_with_price));
            }

        } else if (message.bargainState.equals(BargainMessage.BargainState.SELLER_REJECT)) {
            // 卖家拒绝
            holder.primaryLayout.setVisibility(View.GONE);
            holder.causeLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.causeView.setVisibility(View.GONE);
            holder.secondaryLayout.setVisibility(View.GONE);
        } else if (message.bargainState.equals(BargainMessage.BargainState.BUYER_BARGAIN_CAUSE)
                || message.bargainState.equals(BargainMessage.BargainState.SELLER_BARGAIN_CAUSE)) {

            // Cause messages hide the main text and every section, leaving only the cause text
            // visible.
            holder.contentView.setVisibility(View.GONE);
            holder.primaryLayout.setVisibility(View.GONE);
            holder.causeView.setVisibility(View.VISIBLE);
            holder.causeLayout.setVisibility(View.GONE);
            holder.footerLayout.setVisibility(View.GONE);
            holder.secondaryLayout.setVisibility(View.GONE);
        }

        // 绑定点击事件
        holder.acceptButton.setOnClickListener(new BargainMessageAcceptListener(this, message));
        // Listeners are rebuilt on every bind so that a reused row acts on the message it now
        // shows; the reject button's listener calls rejectBargain, and the counter-offer button's
        // listener calls handleBargainClick.
        holder.rejectButton.setOnClickListener(new BargainMessageCounterOfferListener(this, message));
        holder.avatarView.setOnClickListener(new BargainUserProfileClickListener(this, message));
        holder.counterOfferButton.setOnClickListener(new BargainMessageRejectListener(this, message));
    }

    @Override
    public int getViewTypeCount() {
        // The returned types 1, 2 and 3 must stay below this count; type 0 is never returned.
        return 4;
    }
}
