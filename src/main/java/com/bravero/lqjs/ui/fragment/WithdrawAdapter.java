/*
 * List adapter for WithdrawFragment that shows a withdrawn-amount header row followed by one row
 * per deal record. Each row shows account, time, amount and a status label. It looks up child
 * views with findViewById on every bind and recolours the amount texts red each time. Each item
 * row gets a click listener that opens the withdrawal detail for its record's order.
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

class WithdrawAdapter extends BaseAdapter {
    final WithdrawFragment fragment;

    WithdrawAdapter(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // One extra row for the withdrawn-amount header
        if (fragment.dealRecords.size() == 0) {
            return 0;
        } else {
            return fragment.dealRecords.size() + 1;
        }
    }

    /**
     * getView reads dealRecords directly, so getItem and getItemId carry no data.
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
        // Inflation happens only without a view to reuse; the header title is set once here, while
        // colours and values below are rebound every time.
        if (convertView == null) {
            if (type == 0) {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_sell_message_header, null);
                TextView tvTitle = (TextView) convertView.findViewById(R.id.message_header_text);
                tvTitle.setText(R.string.label_withdraw_amount);
            } else {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.view_buyer_balance_item, null);
            }
        }

        if (type == 0) {
            TextView unitText = (TextView) convertView.findViewById(R.id.price_unit_text);
            unitText.setTextColor(fragment.getResources().getColor(R.color.color_red));
            TextView priceText = (TextView) convertView.findViewById(R.id.price_text);
            priceText.setTextColor(fragment.getResources().getColor(R.color.color_red));
            TextView decimalText = (TextView) convertView.findViewById(R.id.decimal_point_text);
            decimalText.setTextColor(fragment.getResources().getColor(R.color.color_red));
            // The whole part is the truncated totalAmount, e.g. 88.6 shows "88". The decimal part
            // is the formatted price from its first "." onward, or "00" when there is no dot.
            String priceStr = String.valueOf((int)fragment.totalAmount);
            priceText.setText(priceStr);
            String formattedAmount = PriceUtils.formatPrice(fragment.totalAmount, true);
            String decimal;
            if (formattedAmount.contains(".")) {
                decimal = formattedAmount.substring(formattedAmount.indexOf("."));
                decimalText.setText(decimal);
            } else {
                decimalText.setText("00");
            }
        } else {
            // The header occupies position 0, so row n maps to dealRecords index n - 1.
            DealRecord record = fragment.dealRecords.get(position - 1);
            TextView orderText = (TextView) convertView.findViewById(R.id.order_id_text);
            TextView timeText = (TextView) convertView.findViewById(R.id.time_text);
            TextView amountText = (TextView) convertView.findViewById(R.id.amount_text);
            amountText.setTextColor(fragment.getResources().getColor(R.color.color_red));
            orderText.setText(record.account);
            timeText.setText("" + DateTimeUtils.formatDate(record.time, true));
            // Here the money value goes through formatPrice before the currency sign is prefixed.
            amountText.setText("¥" + PriceUtils.formatPrice(record.money,true));
            TextView statusText = (TextView) convertView.findViewById(R.id.status_text);
            // Only states 1 and 2 set a label. Any other state clears statusText.
            if(record.state == 1){
            	statusText.setText("平台处理中");
            }else if(record.state == 2){
            	statusText.setText("提现成功");
            }else{
            	// Clearing matters because views are reused; without it a row could keep the label
            	// of the record it showed before.
            	statusText.setText("");
            }
            // The click opens the detail for record.order, while the row itself shows
            // record.account.
            convertView.setOnClickListener(new WithdrawItemClickListener(this, record));
        }
        return convertView;
    }
}
