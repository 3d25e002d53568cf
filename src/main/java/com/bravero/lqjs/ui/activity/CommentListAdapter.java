/*
 * Feeds a ListView from a mixed list of comment and question objects held in items. setData
 * replaces that list, and getItemViewType maps each object's class to a row type. On first use
 * getView inflates a row of that type through createView; after that it rebinds the holder kept in
 * the view's tag. Comment rows show avatar, nickname, time and text, and tapping the avatar opens
 * the commenter's profile; question rows show a title that opens a web page when tapped.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.DailyQuestion;
import com.bravero.lqjs.net.model.YMComment;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;
import com.bravero.ymsdk.widget.richtext.YmRichText;

import java.util.ArrayList;

/**
 * 商品评论列表Adapter
 * 
 */
class CommentListAdapter extends BaseAdapter {
    final GoodsCommentActivity activity;
    Context context;
    /**
     * Holds YMComment and DailyQuestion objects in display order; getItemViewType picks each row's
     * layout from the element's class.
     */
    private ArrayList<Object> items = new ArrayList<Object>();

    public CommentListAdapter(GoodsCommentActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    /**
     * Inflates the layout for row type 0 (question) or 1 (comment) and stores a holder with its
     * child views in the tag, so getView can rebind without repeated findViewById calls; any other
     * type yields null.
     */
    @SuppressLint("InflateParams")
    private View createView(int type, ViewGroup parent) {
        View view = null;
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.comment_question_view, null);
                QuestionViewHolder questionHolder = new QuestionViewHolder(this);
                questionHolder.titleView = (TextView) view.findViewById(R.id.question_title);
                view.setTag(questionHolder);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.comment_item_view, null);
                CommentViewHolder commentHolder = new CommentViewHolder(this);
                commentHolder.avatarView = (WebImageView) view.findViewById(R.id.user_avatar);
                commentHolder.nicknameView = (TextView) view.findViewById(R.id.user_nickname);
                commentHolder.timeView = (TextView) view.findViewById(R.id.comment_time);
                commentHolder.contentView = (YmRichText) view.findViewById(R.id.comment_content);
                view.setTag(commentHolder);
                break;
            default:
                break;
        }
        return view;
    }

    // 只显示评论，问答列表和start未使用
    public void setData(ArrayList<YMComment> commentList, ArrayList<DailyQuestion> questionList, int start) {
        // Clearing first makes each call replace the rows rather than append to them.
        items.clear();
        items.addAll(commentList);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Must match the two values returned by getItemViewType so the list recycles question rows and
     * comment rows separately.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Example: a YMComment at position 3 gives type 1 and a DailyQuestion gives 0; any other
     * object falls back to the BaseAdapter default.
     */
    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        if (obj instanceof YMComment) {
            return 1;
        } else if (obj instanceof DailyQuestion) {
            return 0;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled convertView is reused as is; the list only hands back views of the same type,
        // so the holder in its tag matches the cast below.
        if (convertView == null) {
            convertView = createView(type, parent);
        }
        switch (type) {
            case 0:
                QuestionViewHolder questionHolder = (QuestionViewHolder) convertView.getTag();
                DailyQuestion question = (DailyQuestion) items.get(position);
                questionHolder.titleView.setText(question.title);
                questionHolder.titleView.setOnClickListener(new QuestionClickListener(this, question));
                break;
            case 1:
                CommentViewHolder commentHolder = (CommentViewHolder) convertView.getTag();
                YMComment comment = (YMComment) items.get(position);
                // The avatar loads from the commenter's image URL, processed as a circle, with
                // avatar_default passed as the default drawable.
                commentHolder.avatarView.setImageUrl(comment.user.avatar.getImageUrl(), R.drawable.avatar_default,
                        ProcessType.CIRCLE);
                commentHolder.nicknameView.setText(comment.user.nickname);
                commentHolder.timeView.setText(DateTimeUtils.periodBetween(comment.commentTime));
                StringBuilder builder = new StringBuilder();
                // When the comment answers another, the text is prefixed with 回复了 (replied to),
                // that comment author's nickname and a colon, e.g. "回复了<nickname>:" followed by
                // the content.
                if (comment.replyComment != null) {
                    builder.append("回复了" + comment.replyComment.user.nickname + ":");
                }
                builder.append(comment.content);
                commentHolder.contentView.setText(builder);
                // A new listener is made on every bind, so a recycled row always opens the profile
                // of the comment it currently shows.
                commentHolder.avatarView.setOnClickListener(new CommentUserClickListener(this, comment));
                break;
            default:
                break;
        }
        return convertView;
    }
}
