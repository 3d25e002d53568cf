/*
 * List adapter for SettlementFragment that shows a total-amount header row followed by one row per
 * entry of the fragment's dealRecords. Row 0 uses the header layout and later rows the item
 * layout. getView binds both from fragment state on every call, reusing the holder kept in the
 * view's tag. Each item row also gets a click listener that opens the detail screen for its
 * record.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.DealRecord;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

class SettlementAdapter extends BaseAdapter {
    final SettlementFragment fragment;

    SettlementAdapter(SettlementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // One extra row for the total-amount header
        if (fragment.dealRecords.size() == 0) {
            return 0;
        } else {
            return fragment.dealRecords.size() + 1;
        }
    }

    /**
     * Rows are read straight from dealRecords in getView, so getItem and getItemId carry no data.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two view types keep header and item layouts from being recycled into each other's positions.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return (position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A view is inflated only when none is offered for reuse; its holder caches the child
        // views so later binds skip findViewById.
        if (convertView == null) {
            if (type == 0) {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_sell_message_header, null);
                TextView tvTitle = (TextView) convertView.findViewById(R.id.message_header_text);
                tvTitle.setText(R.string.label_total_amount);
                SettlementHeaderHolder holder = new SettlementHeaderHolder(fragment);
                convertView.setTag(holder);
                holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
                holder.decimalText = (TextView) convertView.findViewById(R.id.decimal_point_text);
            } else {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_settlement_list_item, null);
                SettlementViewHolder holder = new SettlementViewHolder(fragment);
                convertView.setTag(holder);
                holder.orderText = (TextView) convertView.findViewById(R.id.order_id_text);
                holder.productImage = (WebImageView) convertView.findViewById(R.id.product_image);
                holder.productNameText = (TextView) convertView.findViewById(R.id.product_name_text);
                holder.timeText = (TextView) convertView.findViewById(R.id.time_text);
                holder.amountText = (TextView) convertView.findViewById(R.id.amount_text);
            }
        }

        if (type == 0) {
            SettlementHeaderHolder holder = (SettlementHeaderHolder) convertView.getTag();
            // The decimal text is everything from the first "." of the formatted price, or "00"
            // when it has no dot. For a formatted "12.50", the decimal text is ".50".
            String formattedAmount = PriceUtils.formatPrice(fragment.totalAmount, true);
            String decimal;
            if (formattedAmount.contains(".")) {
                decimal = formattedAmount.substring(formattedAmount.indexOf("."));
                holder.decimalText.setText(decimal);
            } else {
                holder.decimalText.setText("00");
            }
            // The whole part comes from truncating totalAmount itself, not from the formatted
            // string, so 12.9 shows "12".
            String priceStr = String.valueOf((int)fragment.totalAmount);
            holder.priceText.setText(priceStr);
        } else {
            // Position 0 is the header, so item row n reads dealRecords index n - 1.
            DealRecord record = fragment.dealRecords.get(position - 1);
            SettlementViewHolder holder = (SettlementViewHolder) convertView.getTag();
            holder.orderText.setText(record.order);
            holder.productImage.setImageUrl(record.productIcon != null ? record.productIcon.getImageUrl() : null, R.drawable.img_default);
            holder.productNameText.setText(record.productName);
            String time = DateTimeUtils.formatDate(record.time, true);
            holder.timeText.setText("" + time);
            holder.amountText.setText("¥" + record.money);

            // A new listener bound to this row's record is set on every bind, so a reused view
            // never opens the record it showed before.
            convertView.setOnClickListener(new SettlementItemClickListener(this, record));
        }
        return convertView;
    }
}
