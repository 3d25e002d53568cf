/*
 * First step of the favorite flow on ProductDetailActivity. A successful save reply triggers a
 * refetch of the product by the activity's productId and tracing, which ProductFetchCallback
 * handles. A null or failed reply only shows the favorite-failed toast.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class ProductDetailFavoriteSaveCallback extends ResponseCallbackImpl<BaseResponse>
{
  final ProductDetailActivity activity;

  ProductDetailFavoriteSaveCallback(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void handleSaveResponse(BaseResponse saveResponse)
  {
    if ((saveResponse == null) || (!saveResponse.isSucceeded()))
    {
      YmToastUtils.showToast(this.activity, this.activity.getString(R.string.favorite_failed));
      return;
    }
    // The product is fetched again instead of changed locally, so the redraw shows the server's
    // state after the save.
    ProductApis.getProductById(this.activity.productId, this.activity.tracing, new ProductFetchCallback(this));
  }

  public Object getContextOrFragment()
  {
    return null;
  }

  /**
   * Transport failures show no toast and change no views.
   */
  public void onFailed(Throwable e, int code)
  {
  }

  public void onSuccess(BaseResponse result)
  {
    handleSaveResponse(result);
  }
}
