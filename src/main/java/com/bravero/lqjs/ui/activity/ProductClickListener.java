/*
 * Debounced click on a message row that opens ProductDetailActivity for the product of the message
 * at the captured position, passing the product's id and tracing value.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.CTOCMessage;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductClickListener extends NoDoubleClickListener
{
  final MessageAdapter adapter;
  final int position;

  ProductClickListener(MessageAdapter adapter, int index)
  {
    this.adapter = adapter;
    position = index;
  }

  public void onNoDoubleClick(View view){
      CTOCMessage message = this.adapter.messages.get(this.position);
      // A message without a product ignores the click.
      if (message.product != null)
        ProductDetailActivity.startActivity(this.adapter.context, message.product.id, message.product.tracing);

  }
}
