/*
 * Handles the server reply to an add-to-cart request made from ProductDetailActivity. onSuccess
 * passes the reply to handleCartResponse, which dismisses the activity's comment dialog and
 * switches between the buy and sold-out layouts. When the reply is accepted, it starts a product
 * refetch whose StockRefreshCallback carries the reply's error code forward. onFailed only
 * re-enables the stored priceView.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class AddToCartCallback extends ResponseCallbackImpl<BaseResponse>
{
  final ProductDetailActivity activity;
  final String productId;
  /**
   * The view re-enabled when the request fails; nothing else in this class touches it.
   */
  final TextView priceView;

  AddToCartCallback(ProductDetailActivity productDetailActivity, String id, TextView textView)
  {
    this.activity = productDetailActivity;
    this.productId = id;
    this.priceView = textView;
  }

  public void handleCartResponse(BaseResponse baseResponse)
  {
    // error 500107 is handled like a success
    if ((baseResponse == null) || ((!baseResponse.isSucceeded()) && (baseResponse.getErrorCode() != 500107)))
    {
      // On rejection the buy layout is forced visible whatever the stock, and the server message
      // is shown as a toast.
      this.activity.commentDialog.dismiss();
      this.activity.soldOutLayout.setVisibility(View.GONE);
      this.activity.buyLayout.setVisibility(View.VISIBLE);
      YmToastUtils.showToast(this.activity, baseResponse.serverMsg);
      return;
    }

    // Kept so StockRefreshCallback can skip its toast for 500107; a plain success passes its own
    // code through.
    int errorCode = baseResponse.getErrorCode();
    this.activity.commentDialog.dismiss();
    // stockCount comes from the detailResult loaded before this request, and the refetch below
    // replaces it.
    if (this.activity.detailResult.product.stockCount > 0) {
      this.activity.buyLayout.setVisibility(View.VISIBLE);
      this.activity.soldOutLayout.setVisibility(View.GONE);
    } else {
       this.activity.buyLayout.setVisibility(View.GONE);
       this.activity.soldOutLayout.setVisibility(View.VISIBLE);
    }
    ProductApis.getProductById(this.productId, this.activity.tracing, new StockRefreshCallback(this, errorCode));
  }

  public Object getContextOrFragment()
  {
    return null;
  }

  public void onFailed(Throwable e, int code)
  {
    this.priceView.setEnabled(true);
  }

  public void onSuccess(BaseResponse result)
  {
    handleCartResponse(result);
  }
}
