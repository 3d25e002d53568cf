/*
 * Dialog button listener that deletes the comment captured at construction by calling
 * ProductDetailActivity.deleteComment.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.net.model.YMComment;

class DeleteCommentClickListener
    implements DialogInterface.OnClickListener
{
  final ProductDetailActivity activity;
  final YMComment comment;

  DeleteCommentClickListener(ProductDetailActivity productDetailActivity, YMComment ymComment)
  {
    this.activity = productDetailActivity;
    this.comment = ymComment;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    // The which argument is not read, so every button this is attached to deletes.
    this.activity.deleteComment(this.comment);
  }
}
