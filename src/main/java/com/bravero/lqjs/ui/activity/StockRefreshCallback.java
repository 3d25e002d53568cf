/*
 * Second step of the add-to-cart flow, after AddToCartCallback accepts a reply. It stores the
 * refetched product in the activity and shows the added-to-cart toast unless the carried code is
 * 500107. It then redraws with fillProductInfo.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class StockRefreshCallback extends ResponseCallbackImpl<DetailProductResult>
{
  final AddToCartCallback parent;
  /**
   * The error code of the cart reply, as passed by AddToCartCallback.
   */
  final int errorCode;

  StockRefreshCallback(AddToCartCallback cartCallback, int code)
  {
    this.parent = cartCallback;
    this.errorCode = code;
  }

  public void handleRefreshedProduct(DetailProductResult detailProductResult)
  {
    if ((detailProductResult != null) && (detailProductResult.isSucceeded()))
    {
        // Stored before fillProductInfo so the redraw uses it. A failed refetch changes nothing.
        parent.activity.detailResult = detailProductResult;
        // no toast when the previous request ended with error 500107
        if (this.errorCode != 500107) {
            YmToastUtils.showToast(parent.activity, parent.activity.getString(R.string.added_to_cart));
        }
        parent.activity.fillProductInfo();
    }
  }

  public Object getContextOrFragment()
  {
    return parent.activity;
  }

  /**
   * Transport failures of the refetch are ignored as well.
   */
  public void onFailed(Throwable e, int code)
  {
  }

  public void onSuccess(DetailProductResult result)
  {
    handleRefreshedProduct(result);
  }
}
