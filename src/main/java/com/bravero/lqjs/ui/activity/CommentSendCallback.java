/*
 * Receives the outcomes of DetailSendCommentDialog for ProductDetailActivity. cancel restores the
 * buy or sold-out layout from the loaded stock count. OnSendComment forwards non-empty content,
 * with the reply and product ids unchanged, to the activity's sendComment.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog;
import com.bravero.ymsdk.utility.YmToastUtils;

class CommentSendCallback
    implements DetailSendCommentDialog.CommendSendCallback
{
  final ProductDetailActivity activity;

  CommentSendCallback(ProductDetailActivity productDetailActivity)
  {
    this.activity = productDetailActivity;
  }

  public void cancel()
  {
    // Requires detailResult and its product to be loaded; a stock of zero or less shows the
    // sold-out layout.
    if (this.activity.detailResult.product.stockCount > 0) {
        this.activity.buyLayout.setVisibility(View.VISIBLE);
        this.activity.soldOutLayout.setVisibility(View.GONE);
    } else {
        this.activity.buyLayout.setVisibility(View.GONE);
        this.activity.soldOutLayout.setVisibility(View.VISIBLE);
    }
  }

  public void OnSendComment(TextView tv, String replyUserId, String commentContent, String replyCommentId, String productId)
  {
    // Null or empty content disables the send view and shows an input prompt instead of sending.
    if (TextUtils.isEmpty(commentContent)) {
      tv.setEnabled(false);
      YmToastUtils.showToast(this.activity, this.activity.getString(R.string.pls_input_content));
      return;
    }
    this.activity.sendComment(tv, replyUserId, commentContent, replyCommentId, productId);
  }
}
