package com.bravero.lqjs.ui.adapter;

import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

/**
 * Views of one row, found once at inflation and kept in the row's tag.
 */
public class PublicMyPubAdapter$PublicMyPubProductItemHolder {
    public WebImageView productImage;
    public TextView productPrice,productTitle;
    public TextView selectBtn;
}
