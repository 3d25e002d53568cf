/*
 * Holds the widgets of one bargain message row, so the adapter looks them up once per inflated
 * view instead of on every bind. The constructor resolves each widget by id from the given row and
 * stores itself as the row's tag; getView later reads that tag back from recycled views.
 * bindMessageView calls methods on every field, so both the primary and secondary row layouts are
 * expected to provide each id.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.utility.ViewHolderUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

class BargainMessageViewHolder {

    final BargainMessageAdapter adapter;

    WebImageView avatarView;

    TextView causeView;

    TextView timeView;

    TextView acceptButton;

    TextView counterOfferButton;

    TextView rejectButton;

    View primaryLayout;

    View secondaryLayout;

    View causeLayout;

    View statusLayout;

    TextView contentView;

    View footerLayout;

    public BargainMessageViewHolder(BargainMessageAdapter adapter, View convertView) {
        this.adapter = adapter;
        avatarView = (WebImageView) ViewHolderUtils.get(convertView, R.id.avatar_view);
        causeView = (TextView) ViewHolderUtils.get(convertView, R.id.bargain_cause_view);
        acceptButton = (TextView) ViewHolderUtils.get(convertView, R.id.accept_button);
        rejectButton = (TextView) ViewHolderUtils.get(convertView, R.id.reject_button);
        timeView = (TextView) ViewHolderUtils.get(convertView, R.id.bargain_time_view);
        counterOfferButton = (TextView) ViewHolderUtils.get(convertView, R.id.counteroffer_button);
        primaryLayout = ViewHolderUtils.get(convertView, R.id.primary_layout);
        secondaryLayout = ViewHolderUtils.get(convertView, R.id.secondary_layout);
        causeLayout = ViewHolderUtils.get(convertView,R.id.cause_layout);
        statusLayout = ViewHolderUtils.get(convertView,R.id.status_layout);
        contentView = (TextView) ViewHolderUtils.get(convertView, R.id.bargain_content_view);
        footerLayout = ViewHolderUtils.get(convertView, R.id.footer_layout);
        // getView ignores the constructed object and finds the holder only through this tag.
        convertView.setTag(this);
    }

}
