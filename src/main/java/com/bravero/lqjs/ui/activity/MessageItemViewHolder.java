/*
 * Plain holder of references to one message row's child views, with no logic of its own. Its
 * fields are package-private, and nothing in this class sets them.
 */
package com.bravero.lqjs.ui.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class MessageItemViewHolder {

    RelativeLayout bubbleLayout;
    TextView contentText;
    WebImageView pictureImage;
    WebImageView avatarImage;
    WebImageView leftImage;
    WebImageView rightImage;
    TextView titleText;
    TextView subText;
    TextView tipText;
    TextView nameText;
    TextView footerText;
    ProgressBar progressBar;

    TextView statusText;
    ImageView statusIcon;
    ImageButton actionButton;

    TextView timeText;
    TextView countText;
}
