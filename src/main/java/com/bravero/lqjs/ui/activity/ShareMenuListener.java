/*
 * Handles the title bar's more-menu for ProductDetailActivity, where only position 2 acts. It logs
 * an analytics event and then, if a product is loaded, opens ShareActivity for that product and
 * its seller with the share dialog animations.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

class ShareMenuListener
    implements TitleBarMorePopupWindow.OnClickMoreItemListener
{
  final ProductDetailActivity activity;

  ShareMenuListener(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void onClick(int position)
  {
    switch (position)
    {
    default:
      break;
    case 2:
      YmAnalysisUtils.customEventWithLable(this.activity, "21", "商品详情分享");
         // The event is logged even when no product is loaded, in which case sharing is skipped.
         if (this.activity.detailResult != null && this.activity.detailResult.product != null) {
            ShareActivity.startActivity(this.activity, this.activity.detailResult.product, this.activity.detailResult.product.seller, "detail");
            // Called right after the start so the enter and exit animations apply to this
            // transition.
            this.activity.overridePendingTransition(R.anim.share_dialog_in, R.anim.share_dialog_out);
        }
    }
  }
}
