/*
 * Lists refund records, each row showing the refunded product's name, image, unit price and
 * quantity, the refund amount, state and date. It also shows the nickname and avatar of one party:
 * the seller when isSeller is true, otherwise the buyer. setRefundList only swaps the list
 * reference, so the caller must notify the adapter for the list to redraw. Rows are inflated once
 * and then recycled through a holder stored in the view's tag.
 */
package com.bravero.lqjs.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseRefund;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.List;

public class RefundListAdapter extends BaseAdapter {
    private List<BaseRefund> refunds;
    private Context context;
    private boolean isSeller = false;

    public RefundListAdapter(Context context, boolean isSeller) {
        this.context = context;
        this.isSeller = isSeller;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list asks for no row views until setRefundList
        // supplies data.
        return refunds != null ? refunds.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return refunds != null ? refunds.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BaseRefund refund = refunds.get(position);
        // Only a fresh view is inflated and wired. A recycled view already carries its holder, and
        // the holder is read back from the tag below in both cases.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.refund_item, null);
            RefundListViewHolder holder = new RefundListViewHolder(this);
            convertView.setTag(holder);
            // The holder fields follow these ids, not the text they get below: countView receives
            // the product name, priceView the date, noteView the unit price and timeView the
            // quantity.
            holder.countView = (TextView) convertView.findViewById(R.id.product_count);
            holder.imageView = (WebImageView) convertView.findViewById(R.id.img);
            holder.priceView = (TextView) convertView.findViewById(R.id.id);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            holder.actionView = (TextView) convertView.findViewById(R.id.action);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.noteView = (TextView) convertView.findViewById(R.id.product_price);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            holder.thumbView = (WebImageView) convertView.findViewById(R.id.product_list_avatar_img);
        }
        RefundListViewHolder holder = (RefundListViewHolder) convertView.getTag();
        // Every field is rewritten on each call, so a recycled row keeps no text from its previous
        // refund.
        holder.countView.setText(refund.getRefundProduct().name);
        holder.imageView.setImageUrl(refund.getRefundProduct().mainImage.getImageUrl());
        holder.priceView.setText(DateTimeUtils.formatDate(refund.getTime()));
        holder.statusView.setText(refund.getStateStr());
        // A formatted sum of "12.50" shows the fixed label followed by ￥12.50.
        holder.actionView.setText("申请退款金额 ￥" + refund.getFormatRefundSum());
        holder.noteView.setText("￥" + refund.getRefundProduct().getFormatPrice());
        // A refund of 2 items shows ×2.
        holder.timeView.setText("×" + refund.getCount());

        // Avatars load as circles with the default user image; a user without an avatar gets the
        // default image, so a recycled row drops the previous user's picture.
        if (isSeller) {
            // isSeller chooses whose nickname fills the title and whose avatar fills the
            // thumbnail.
            holder.titleView.setText(refund.getSeller().nickname);
            if (refund.getSeller().avatar != null)
                holder.thumbView.setImageUrl(refund.getSeller().avatar.getImageUrl(), R.drawable.user_image_default, ImageProcesserFactory.ProcessType.CIRCLE);
            else
                holder.thumbView.setImageUrl(null, R.drawable.user_image_default, ImageProcesserFactory.ProcessType.CIRCLE);
        } else {
            holder.titleView.setText(refund.getBuyer().nickname);
            if (refund.getBuyer().avatar != null)
                holder.thumbView.setImageUrl(refund.getBuyer().avatar.getImageUrl(), R.drawable.user_image_default, ImageProcesserFactory.ProcessType.CIRCLE);
            else
                holder.thumbView.setImageUrl(null, R.drawable.user_image_default, ImageProcesserFactory.ProcessType.CIRCLE);
        }
        return convertView;
    }

    /**
     * Stores the given list as is, without calling notifyDataSetChanged, so the caller must notify
     * the adapter after a change.
     */
    public void setRefundList(List<BaseRefund> refunds) {
        this.refunds = refunds;
    }
}
