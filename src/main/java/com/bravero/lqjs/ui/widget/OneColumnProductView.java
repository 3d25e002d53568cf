/*
 * A single-column feed card for a user action on a goods item. It shows the avatar, nickname,
 * location, elapsed time, action text, a full-width square product image, an out-of-stock label,
 * the comment count, the name and the price. initViews inflates the layout into this view and
 * looks up the children once. bindListeners attaches click handlers built with this view. bindData
 * fills the views from a GoodsToUser, keeps it in goodsToUser, and gives the detail button a new
 * listener that carries that data on each call.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.GoodsToUser;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;
import com.bravero.ymsdk.widget.richtext.YmRichText;

public class OneColumnProductView extends RelativeLayout {
	Context context;
    private WebImageView avatarImage;
    private TextView locationText;

    private WebImageView mainImage;

    private TextView stockLabel;

    TextView commentCount;

    TextView detailButton;

    private TextView priceText;

    private ImageView actionIcon;
    
    private YmRichText nicknameText;

	private TextView timeText;

	private TextView actionText;

    private TextView nameText;

    public FilterOptions options;

	/**
	 * Replaced on every bindData call; null before the first.
	 */
	GoodsToUser goodsToUser;

    /**
     * Only a Context constructor exists, so the card is created in code; XML inflation needs a
     * (Context, AttributeSet) constructor.
     */
    public OneColumnProductView(Context context) {
        super(context);
		this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_one_column_product_item_layout, this, true);
        
        avatarImage = (WebImageView) findViewById(R.id.avatar_img);
        nicknameText = (YmRichText) findViewById(R.id.nickname_text);
        locationText = (TextView) findViewById(R.id.location_text);
        actionText = (TextView) findViewById(R.id.action_text);
        timeText = (TextView) findViewById(R.id.time_text);
        mainImage = (WebImageView) findViewById(R.id.product_img);
        stockLabel = (TextView) findViewById(R.id.stock_count_label);
        commentCount = (TextView) findViewById(R.id.comment_txt);
        detailButton = (TextView)findViewById(R.id.detail_price_btn);
        nameText = (TextView) findViewById(R.id.goods_name);
        priceText = (TextView) findViewById(R.id.goods_price);
        actionIcon = (ImageView) findViewById(R.id.action_icon);
        
        bindListeners();
    }


    private void bindListeners() {
		avatarImage.setOnClickListener(new UserAvatarClickListener(this));
		mainImage.setOnClickListener(new GoodsClickListener(this));
        commentCount.setOnClickListener(new GoodsCommentClickListener(this));
        actionIcon.setOnClickListener(new ClickDelegateListener(this));
	}

	/**
	 * data.user, data.user.avatar and data.goods are dereferenced without checks and must not be
	 * null; a null main image is allowed.
	 */
	public void bindData(GoodsToUser data) {
    	goodsToUser = data;
		avatarImage.setImageUrl(data.user.avatar.getImageUrl(), R.drawable.male_1_default_round, ProcessType.CIRCLE);
		
		String nickname = data.user.nickname;
		nicknameText.setText(nickname);
		
		locationText.setText(data.goods.getLocation());
		
		timeText.setText(DateTimeUtils.periodBetween(data.happenTime));
		actionText.setText(data.action);

        BaseImage image = data.goods.mainImage;
        // Width is set to the screen width in pixels and height to the same value, making the
        // image square. This is skipped when the view has no layout params yet.
        ViewGroup.LayoutParams layoutParamas = mainImage.getLayoutParams();
        if (null != layoutParamas){
        	layoutParamas.width = getContext().getResources().getDisplayMetrics().widthPixels;
        	layoutParamas.height = layoutParamas.width;
        	mainImage.setLayoutParams(layoutParamas);
        }
        mainImage.setImageUrl(image == null ? null : image.getImageUrl(), R.drawable.img_loading_bg);

        // Shown only when the stock is exactly 0; any other count, including negative, hides it.
        if (data.goods.stockCount == 0) {
            stockLabel.setVisibility(View.VISIBLE);
        } else {
            stockLabel.setVisibility(View.GONE);
        }

        // Concatenating with "" passes a String; an int passed to setText would be taken as a
        // string resource id.
        commentCount.setText(data.goods.commentNum + "");
        nameText.setText(data.goods.getName());

        // With price "99.00" and original "129.00" the string is "¥99.00 ￥129.00". The spans start
        // at 5 + 2 = 7, past the leading sign and the space, so they cover "￥129.00" with a
        // strikethrough, a 28 px size and the special colour.
        if (data.goods.getOriPrice() > 0) {
            String str = "¥" + data.goods.getFormatPrice() + " ￥" + data.goods.getFormatOriPrice();
            SpannableString spanablestr = new SpannableString(str);
            spanablestr.setSpan(new StrikethroughSpan(), data.goods.getFormatPrice().length() + 2, spanablestr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanablestr.setSpan(new AbsoluteSizeSpan(28), data.goods.getFormatPrice().length() + 2, spanablestr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanablestr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.col_special)), data.goods.getFormatPrice().length() + 2,
            					spanablestr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceText.setText(spanablestr);

        } else {
            // Without a positive original price, only the current price is shown.
            String str = "¥" + data.goods.getFormatPrice();
            priceText.setText(str);
        }
        
        // A new listener is set on each bind so the button acts on the item just bound.
        detailButton.setOnClickListener(new ShareUserClickListener(this, data));
    }
}
