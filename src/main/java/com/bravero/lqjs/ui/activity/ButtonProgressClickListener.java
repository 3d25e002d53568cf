/*
 * Debounced click handler for a message row's image button. Through the adapter, it passes the
 * captured button and progress bar to the activity's showRetryDialog.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ButtonProgressClickListener extends NoDoubleClickListener
{
  final MessageAdapter holder;
  final ImageButton button;
  final ProgressBar progressBar;

  ButtonProgressClickListener(MessageAdapter adapter, ImageButton imageButton, ProgressBar bar)
  {
    this.holder = adapter;

    this.button = imageButton;

    this.progressBar = bar;
  }

  public void onNoDoubleClick(View view)
  {
    // The adapter is used only to reach its activity.
    this.holder.activity.showRetryDialog(this.button, this.progressBar);
  }
}
