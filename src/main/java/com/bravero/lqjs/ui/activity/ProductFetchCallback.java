package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

/**
 * Second step of the favorite flow: stores the refetched product and redraws via fillProductInfo.
 */
class ProductFetchCallback extends ResponseCallbackImpl<DetailProductResult>
{
  final ProductDetailFavoriteSaveCallback parent;

  ProductFetchCallback(ProductDetailFavoriteSaveCallback saveCallback)
  {
    this.parent = saveCallback;
  }

  public void handleFetchedProduct(DetailProductResult detailProductResult)
  {
    if ((detailProductResult != null) && (detailProductResult.isSucceeded()))
    {
        // detailResult is set before fillProductInfo reads it. A failed fetch keeps the old result and
        // shows nothing.
        parent.activity.detailResult = detailProductResult;
        parent.activity.fillProductInfo();
        YmToastUtils.showToast(parent.activity, parent.activity.getString(R.string.favorite_success));
    }
  }

  public Object getContextOrFragment()
  {
    return parent.activity;
  }

  public void onFailed(Throwable e, int code)
  {
  }

  public void onSuccess(DetailProductResult result)
  {
    handleFetchedProduct(result);
  }
}
