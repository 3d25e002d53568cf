/*
 * Long-click handler that asks the activity to show a copy dialog for the order id of the message
 * at the captured position, prefixed with a fixed label.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class OrderIdLongClickListener
    implements View.OnLongClickListener
{
  final MessageAdapter holder;
  final int position;

  OrderIdLongClickListener(MessageAdapter adapter, int index)
  {
    this.holder = adapter;
    this.position = index;
  }

  public boolean onLongClick(View view)
  {
    this.holder.activity.showCopyDialog("订单号：" + this.holder.messages.get(this.position).order.id, this.holder.context);

    // Reports the long click as not consumed.
    return false;
  }
}
