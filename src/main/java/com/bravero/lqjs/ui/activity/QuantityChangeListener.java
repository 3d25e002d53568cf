/*
 * Change listener for the product detail quantity editor whose onNumberChanged has an empty body;
 * the quantity is read only when a buy or cart button is clicked.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.ui.widget.NumberEditorView;

class QuantityChangeListener
    implements NumberEditorView.onTextChangedListener
{
  final ProductDetailActivity activity;

  QuantityChangeListener(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void onNumberChanged(int i)
  {
  }
}
