/*
 * Debounced click on a message row that opens OrderDetailActivity with the adapter's context for
 * the order of the message at the captured position.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class OrderClickListener extends NoDoubleClickListener
{
  final MessageAdapter holder;
  final int position;

  OrderClickListener(MessageAdapter adapter, int index)
  {
    this.holder = adapter;

    this.position = index;
  }

  public void onNoDoubleClick(View view)
  {
    CTOCMessage message = this.holder.messages.get(this.position);
    // The trailing true is passed to OrderDetailActivity as it is.
    OrderDetailActivity.startActivity(this.holder.context, message.order, true);
  }
}
