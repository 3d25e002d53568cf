/*
 * Long-click handler that shows the activity's copy dialog for the refund id of the message at the
 * captured position, prefixed with a fixed label.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class RefundIdLongClickListener
    implements View.OnLongClickListener
{
  final MessageAdapter adapter;
  final int position;

  RefundIdLongClickListener(MessageAdapter adapter, int index)
  {
    this.adapter = adapter;

    this.position = index;
  }

  public boolean onLongClick(View view)
  {
    this.adapter.activity.showCopyDialog("退款编号:" + this.adapter.messages.get(this.position).refund.id, this.adapter.context);

    // Reports the long click as not consumed.
    return false;
  }
}
