package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.NumberEditorView;

class QuantityClickListener extends NoDoubleClickListener
{
  final ProductDetailActivity activity;
  final NumberEditorView numberEditor;
  final boolean increase;

  QuantityClickListener(ProductDetailActivity productDetailActivity, NumberEditorView editorView, boolean flag)
  {
    this.activity = productDetailActivity;
    this.numberEditor = editorView;
    this.increase = flag;
  }

  public void onNoDoubleClick(View view)
  {
    int quantity = this.numberEditor.getEditTextNumber();
    String productId = this.activity.detailResult.product.getId();
    // When increase is true the quantity is bought now; otherwise it is added to the cart.
    // detailResult must be loaded.
    if (this.increase)
      this.activity.buyProduct(quantity, productId);
    else
        this.activity.addToCart(quantity, productId);
  }
}
