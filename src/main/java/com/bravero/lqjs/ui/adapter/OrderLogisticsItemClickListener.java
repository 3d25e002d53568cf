/*
 * Turns a pick from the logistics options list into a delivery action for the holder's order.
 */
package com.bravero.lqjs.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.activity.WriteLogisticActivity;
import com.bravero.lqjs.utility.DialogUtils;

class OrderLogisticsItemClickListener implements AdapterView.OnItemClickListener {

    final OrderViewHolder adapter;

    OrderLogisticsItemClickListener(OrderViewHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 opens the screen for writing logistics details; position 1 asks for
        // confirmation first; any other position is ignored, so the list items must stay in this
        // order.
        if(0 == position)
        {
            WriteLogisticActivity.startActivity(adapter.adapter.context, adapter.order);
        } else if(1 == position) {
	    DialogUtils.showDialog(adapter.adapter.context, R.string.dialog_title_assist, R.string.dialog_msg_assist,
			    R.string.dialog_btn_no, null, 
			    R.string.dialog_btn_yes, new LogisticsDeliveryConfirmListener(this));
        }
    }

}
