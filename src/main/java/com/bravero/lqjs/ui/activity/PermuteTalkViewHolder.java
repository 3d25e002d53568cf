/*
 * Holds the views of one permute card, each looked up once by id when the card layout is inflated.
 * The constructor stores itself as the view's tag, so PermuteTalkAdapter.getView can create it
 * without keeping the reference and later recover it from a recycled view. It must therefore run
 * before the adapter reads the tag. bindTalk then changes these views' text, visibility, colours
 * and layout params for each talk. It also attaches click listeners to the primary and secondary
 * buttons, the title text and the avatar.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

class PermuteTalkViewHolder {
    final PermuteTalkAdapter adapter;
    WebImageView avatarImage;
    TextView primaryButton;
    TextView titleText;
    TextView timeText;
    TextView secondaryButton;
    TextView contentText;
    TextView sideText;
    View topBar;
    View actionContainer;
    View divider;
    FrameLayout backgroundFrame;
    RelativeLayout cardLayout;

    public PermuteTalkViewHolder(PermuteTalkAdapter permuteTalkAdapter, View view) {
        this.adapter = permuteTalkAdapter;
        this.avatarImage = ViewHolderUtils.get(view, R.id.avatar);
        this.sideText = ViewHolderUtils.get(view, R.id.side_text);
        this.primaryButton = ViewHolderUtils.get(view, R.id.buyer_ensure_button);
        this.titleText = ViewHolderUtils.get(view, R.id.title_text);
        this.timeText = ViewHolderUtils.get(view, R.id.time_text);
        this.secondaryButton = ViewHolderUtils.get(view, R.id.buyer_cancel_button);
        this.topBar = ViewHolderUtils.get(view, R.id.bar);
        this.actionContainer = ViewHolderUtils.get(view, R.id.button_container);
        this.contentText = ViewHolderUtils.get(view, R.id.tips_text);
        this.backgroundFrame = ViewHolderUtils.get(view, R.id.card_bg_frame);
        this.cardLayout = ViewHolderUtils.get(view, R.id.card_layout);
        this.divider = ViewHolderUtils.get(view, R.id.divider);
        view.setTag(this);
    }
}
