package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.CTOCMessage;

class RefundIdLongClickListener
    implements View.OnLongClickListener
{
  final MessageAdapter holder;
  final int position;

  RefundIdLongClickListener(MessageAdapter adapter, int index)
  {
    this.holder = adapter;

    this.position = index;
  }

  public boolean onLongClick(View view)
  {
    this.holder.activity.showCopyDialog("退款编号:" + this.holder.messages.get(this.position).refund.id, this.holder.context);

    return false;
  }
}
