/*
 * Debounced click on a message row that opens RefundDetailActivity for the refund of the message
 * at the captured position in the adapter's messages.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class MessageRefundClickListener extends NoDoubleClickListener
{
  final MessageAdapter holder;
  final int position;

  MessageRefundClickListener(MessageAdapter adapter, int index)
  {
    this.holder = adapter;

    this.position = index;
  }

  public void onNoDoubleClick(View view)
  {
    // The position is read at click time, so it must still index the same message, and that
    // message must carry a refund.
    CTOCMessage message = holder.messages.get(this.position);
    RefundDetailActivity.startRefundDetailActivity(holder.activity, message.refund.getId());
  }
}
