/*
 * Feeds the rate list with rows built from the activity's evaluates list, which is also the
 * adapter's data source. getView recycles rows through RateItemViewHolder, sets the top and bottom
 * dividers by position, and then calls bindItem. bindItem fills in the text and image and attaches
 * a reply listener. It then calls bindStatus, which picks the reply area and reply button
 * visibility from the evaluation's status and the logged-in user. Item ids are plain positions.
 */
package com.bravero.lqjs.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.lqjs.net.model.Evaluate.EvaluateStatus;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

class RateListAdapter
        extends BaseAdapter {
    final RateListActivity activity;

    RateListAdapter(RateListActivity rateListActivity) {
        activity = rateListActivity;
    }

    /**
     * Reads the evaluation at this position and writes every per-row field again, because a
     * recycled holder still carries the previous row's values.
     */
    private void bindItem(RateItemViewHolder holder, int position) {
        Evaluate evaluate = getEvaluate(position);
        holder.nicknameView.setText(evaluate.rateUser.getNickname());
        holder.avatarView.setImageUrl(evaluate.rateUser.avatar.getImageUrl(), R.drawable.default_avatar_200px, ImageProcesserFactory.ProcessType.CIRCLE);
        holder.timeView.setText(evaluate.createTime);
        holder.contentView.setText(evaluate.content);
        // rateType of 1 or more with an image shows the image view; otherwise it is hidden with
        // INVISIBLE, keeping its space.
        if(evaluate.rateType >= 1 && evaluate.getImage() != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageUrl(evaluate.getImage().getImageUrl());
        } else {
            holder.imageView.setVisibility(View.INVISIBLE);
        }
        // A new listener is made on every bind, so it carries this row's evaluation and position
        // rather than those of the row that last used the view.
        holder.replyButton.setOnClickListener(new RateReplyClickListener(this, evaluate, position));
        bindStatus(holder, evaluate);
    }

    private void bindStatus(RateItemViewHolder holder, Evaluate evaluate) {
        if (evaluate.getStatus() == EvaluateStatus.BUYER_RATED) {
            // Only a logged-in user whose id equals the activity's userId gets the reply button on
            // a buyer-rated entry. Everyone else sees neither the button nor the reply area.
            if (LoginUserManager.getInstance().isLogin() && LoginUserManager.getInstance().getCurrentUserId().equals(activity.userId)) {
                holder.replyLayout.setVisibility(View.GONE);
                holder.replyButton.setVisibility(View.VISIBLE);
            } else {
                holder.replyLayout.setVisibility(View.GONE);
                holder.replyButton.setVisibility(View.GONE);
            }
        } else if (evaluate.getStatus() == EvaluateStatus.SELLER_REPLIED) {
            // A seller-replied entry shows its reply text and time only when the reply is
            // non-empty. Otherwise the reply area and button both stay hidden, the same as for any
            // other status.
            if (!TextUtils.isEmpty(evaluate.getReply())) {
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyButton.setVisibility(View.GONE);
                holder.replyContentView.setText(evaluate.getReply());
                holder.replyTimeView.setText(evaluate.getReplyTime());
            } else {
                holder.replyLayout.setVisibility(View.GONE);
                holder.replyButton.setVisibility(View.GONE);
            }
        } else {
            // Any status other than buyer-rated or seller-replied hides both the reply area and
            // the button.
            holder.replyLayout.setVisibility(View.GONE);
            holder.replyButton.setVisibility(View.GONE);
        }
        // Empty content removes the text view from the layout with GONE, unlike the image, which
        // keeps its space.
        if (TextUtils.isEmpty(evaluate.getContent())) {
            holder.contentView.setVisibility(View.GONE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positions index straight into activity.evaluates, so they must lie between 0 and getCount()
     * - 1.
     */
    public Evaluate getEvaluate(int i) {
        return activity.evaluates.get(i);
    }

    @Override
    public int getCount() {
        return activity.evaluates.size();
    }

    @Override
    public Object getItem(int i) {
        return getEvaluate(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids are not stable when the list is cleared or added
        // to.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        RateItemViewHolder holder;
        // A null view means there is no row to recycle. The layout is inflated, each child is
        // looked up once, and the holder is stored in the tag for later calls.
        if (view == null) {
            holder = new RateItemViewHolder(activity);
            // Inflating with a null parent means the root's own layout parameters from the XML are
            // not applied.
            view = LayoutInflater.from(activity).inflate(R.layout.rate_list_item, null);
            holder.avatarView = (WebImageView) view.findViewById(R.id.rate_avatar);
            holder.nicknameView = (TextView) view.findViewById(R.id.rate_nickname);
            holder.timeView = (TextView) view.findViewById(R.id.rate_time);
            holder.contentView = (TextView) view.findViewById(R.id.rate_content);
            holder.replyLayout = view.findViewById(R.id.rate_reply_layout);
            holder.replyContentView = (TextView) view.findViewById(R.id.rate_reply);
            holder.replyTimeView = (TextView) view.findViewById(R.id.rate_reply_time);
            holder.imageView = (WebImageView) view.findViewById(R.id.rate_image);
            holder.replyButton = (Button) view.findViewById(R.id.btn_reply);
            holder.topDivider = view.findViewById(R.id.divider_layout);
            holder.divider = view.findViewById(R.id.divider);
            holder.bottomDivider = view.findViewById(R.id.divider_layout2);
            view.setTag(holder);
        } else {
            holder = (RateItemViewHolder) view.getTag();
        }
        // With 3 items, row 0 hides the top divider, row 2 hides the bottom divider, and row 1
        // shows both. A single item hides both dividers.
        if (i == 0) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }
        if (i == getCount() - 1) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }
        // Dividers are set before bindItem, and each branch sets visibility explicitly, so
        // recycled rows lose their previous state.
        bindItem(holder, i);
        return view;
    }
}
