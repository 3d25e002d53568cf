package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.ui.widget.NumberEditorView;

class QuantityClickListener extends NoDoubleClickListener
{
  final ProductDetailActivity activity;
  final NumberEditorView numberEditor;
  final boolean isBuyNow;

  QuantityClickListener(ProductDetailActivity productDetailActivity, NumberEditorView editorView, boolean isBuyNow)
  {
    this.activity = productDetailActivity;
    this.numberEditor = editorView;
    this.isBuyNow = isBuyNow;
  }

  public void onNoDoubleClick(View view)
  {
    int quantity = this.numberEditor.getEditTextNumber();
    String productId = this.activity.detailResult.product.getId();
    // When isBuyNow is true the quantity is bought now; otherwise it is added to the cart.
    // detailResult must be loaded.
    if (this.isBuyNow)
      this.activity.buyProduct(quantity, productId);
    else
        this.activity.addToCart(quantity, productId);
  }
}
