/*
 * Holds the views of one rate list row. RateListAdapter.getView fills it once per inflated row,
 * keeps it in the view's tag and reuses it when the row is recycled.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bravero.ymsdk.widget.image.WebImageView;

class RateItemViewHolder {
    WebImageView avatarView;
    TextView nicknameView;
    TextView timeView;
    TextView contentView;
    View replyLayout;
    TextView replyContentView;
    TextView replyTimeView;
    WebImageView imageView;
    Button replyButton;
    /**
     * The adapter hides topDivider on the first row and bottomDivider on the last row. The middle
     * divider is looked up but is not changed by the adapter.
     */
    View topDivider;
    View divider;
    View bottomDivider;
    final RateListActivity activity;

    RateItemViewHolder(RateListActivity rateListActivity) {
        activity = rateListActivity;
    }
}
