/*
 * Handles the first load of a product for ProductDetailActivity. onSuccess goes to
 * handleProductResult, which hides the loading progress and stores a successful result in the
 * activity's detailResult. It then either shows and fills the content or shows a not-found
 * message. onFailed toasts a load failure, hides the progress and finishes the activity.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class ProductDetailCallback extends ResponseCallbackImpl<DetailProductResult>
{
  final ProductDetailActivity activity;

  ProductDetailCallback(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void handleProductResult(DetailProductResult productResult)
  {
    // Hidden before any branch, so the progress goes away on every reply, null included.
    this.activity.hideLoadingProgress();
    if ((productResult != null) && (productResult.isSucceeded())){
        // Stored even when the product state leads to the error message, so detailResult is set
        // whenever the reply succeeded.
        this.activity.detailResult = productResult;
        // Only on-sell, recommended or short-of-stock products are shown. Any other state goes to
        // showErrorMessage with the not-found text.
        if(this.activity.detailResult.product != null
           && (BaseProduct.ProductState.ON_SELL.equals(this.activity.detailResult.product.productState)
           || BaseProduct.ProductState.ON_RECOMMEND.equals(this.activity.detailResult.product.productState)
           || BaseProduct.ProductState.SHORT_OF_STOCK.equals(this.activity.detailResult.product.productState))) {
                // Content is made visible before fillProductInfo runs, and both follow the store
                // of detailResult.
                this.activity.showContent();
                this.activity.fillProductInfo();
        } else {
            this.activity.showErrorMessage("未找到相关商品");
        }
    }else {
      // A null or failed reply shows the same not-found message and, unlike onFailed, keeps the
      // activity open.
      this.activity.showErrorMessage("未找到相关商品");
    }
  }

  public Object getContextOrFragment()
  {
    return this.activity;
  }

  public void onFailed(Throwable e, int code)
  {
    YmToastUtils.showToast(this.activity, this.activity.getString(R.string.load_failed));
    this.activity.hideLoadingProgress();
    this.activity.finish();
  }

  public void onSuccess(DetailProductResult result)
  {
    handleProductResult(result);
  }
}
