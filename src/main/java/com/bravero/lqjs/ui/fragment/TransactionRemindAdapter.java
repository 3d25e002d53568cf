package com.bravero.lqjs.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.TransactionRemind;
import com.bravero.ymsdk.utility.DateTimeUtils;

import java.util.ArrayList;

/**
 * Adapter for trade reminder rows. Unread state and message type come from
 * fragment.transactionReminds, and everything else from trades. Both must hold the same items
 * in the same order.
 */
class TransactionRemindAdapter extends BaseAdapter {

    final MessagesFragment fragment;
    private ArrayList<TransactionRemind> trades;
    private Context context;

    public TransactionRemindAdapter(MessagesFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied. Call notifyDataSetChanged after changing it.
     */
    public void setTrades(ArrayList<TransactionRemind> trades) {
        this.trades = trades;
    }

    @Override
    public int getCount() {
        // A null list counts as empty until trades are set.
        return trades == null ? 0 : trades.size();
    }

    @Override
    public Object getItem(int position) {
        return trades.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TransactionRemindViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.transaction_remind_item, null);

            holder = new TransactionRemindViewHolder(this, convertView);

            convertView.setTag(holder);

        } else {
            holder = (TransactionRemindViewHolder) convertView.getTag();
        }

        if (fragment.transactionReminds.get(position).unRead) {
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.GONE);
        }

        holder.timeText.setText(DateTimeUtils.formatDate(trades.get(position).tradeTime, true));

        holder.contentText.setText(trades.get(position).content);

        // tradMsgType must be non-null because equals is called on it. Each branch sets only
        // productImage.
        if (fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_BARGAIN)) {

            // 商品讲价消息
            String imageUrl = trades.get(position).bargainMessage.bargainProduct.mainImage == null ? null : trades.get(position).bargainMessage.bargainProduct.mainImage.getImageUrl();

            // Bargain reminders require bargainMessage and bargainProduct to be present. Only a
            // missing main image gives a null URL.
            holder.productImage.setImageUrl(imageUrl, R.drawable.normal_image);

        } else if (fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_ORDER)) {

            // 订单状态消息
            if (trades.get(position).order == null || trades.get(position).order.bargainProducts == null ||
                    trades.get(position).order.bargainProducts.get(0).mainImage == null) {
                // With no order, no product list or no main image on the first product, the
                // user_avatar default is used. A product list that is present must be non-empty.
                holder.productImage.setImageUrl(null, R.drawable.user_avatar);
            } else {
                String imageUrl = trades.get(position).order.bargainProducts == null ? null :
                        trades.get(position).order.bargainProducts.get(0).mainImage.getImageUrl();

                holder.productImage.setImageUrl(imageUrl, R.drawable.normal_image);
            }

        } else if (fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_PERMUTE)) {

            // Permute reminders show the other user's full avatar image instead of a product.
            if (trades.get(position).user == null) {
                holder.productImage.setImageUrl(null, R.drawable.user_avatar);
            } else {
                String imageUrl = trades.get(position).user.avatar == null ? null : trades.get(position).user.avatar.getImageUrl();
                holder.productImage.setImageUrl(imageUrl, R.drawable.normal_image);
            }

        } else if (fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_SYS)) {
            // 系统消息
            // 无需显示
        } else if ((fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_ORDER_REFUND)) ||
                (fragment.transactionReminds.get(position).tradMsgType.equals(TransactionRemind.TradeMsgType.MSG_TRADE_ACCOUNT))) {
            // 订单退款消息和账户消息

            if (trades.get(position).order == null || trades.get(position).order.bargainProducts == null ||
                    trades.get(position).order.bargainProducts.get(0).mainImage == null) {
                // Refund and account reminders use the same order-product image logic as order
                // reminders.
                holder.productImage.setImageUrl(null, R.drawable.user_avatar);
            } else {
                String imageUrl = trades.get(position).order.bargainProducts == null ? null :
                        trades.get(position).order.bargainProducts.get(0).mainImage.getImageUrl();

                holder.productImage.setImageUrl(imageUrl, R.drawable.normal_image);
            }
        }

        return convertView;
    }
}
