/*
 * A plain holder for picture, audio and text talk rows. PermuteTalkAdapter fills only the fields
 * that row type's layout uses, leaves the rest null, and passes the holder to
 * activity.bindTalkItem.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class MediaViewHolder {
    WebImageView avatarImage;
    RelativeLayout mediaLayout;
    ImageButton playButton;
    ImageView playIcon;
    TextView priceText;
    ProgressBar progressBar;
    TextView nameText;
    TextView subText;
    WebImageView mainImage;
    WebImageView thumbImage;

    MediaViewHolder() {
    }
}
