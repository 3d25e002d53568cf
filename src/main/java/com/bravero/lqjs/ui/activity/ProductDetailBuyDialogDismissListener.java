/*
 * Click listener that closes the buy dialog kept on ProductDetailActivity, reading that field at
 * click time instead of holding its own reference.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ProductDetailBuyDialogDismissListener extends NoDoubleClickListener
{
  final ProductDetailActivity activity;

  ProductDetailBuyDialogDismissListener(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void onNoDoubleClick(View view)
  {
    // The buy dialog must exist when this is tapped.
    this.activity.buyDialog.dismiss();
  }
}
