/*
 * Compound view for one product card. It inflates its layout into itself, finds the image, name,
 * price, favorite count and two icons, and wires click listeners that receive this view. bindData
 * stores the product and fills the texts and the image. addFavorite and cancelFavorite send
 * requests for that product's id, so bindData must have run first.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

@Deprecated
public class NearbyProductViewItem extends LinearLayout {
	private WebImageView image;
	private TextView nameText;
	private TextView priceText;
	private ImageView cartIcon;
	TextView favNumText;
	ImageView favoriteIcon;
	BaseProduct product;

	public NearbyProductViewItem(Context context) {
		super(context);
		initViews();
	}

	public NearbyProductViewItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public NearbyProductViewItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// Inflated with attach set to true, so the layout becomes a child of this view and
		// findViewById searches it.
		LayoutInflater.from(getContext()).inflate(R.layout.nearby_product_item_view, this, true);
		image = (WebImageView)findViewById(R.id.image);
		nameText = (TextView)findViewById(R.id.item_name);
		priceText = (TextView)findViewById(R.id.item_price);
		favNumText = (TextView) findViewById(R.id.text_favorite_count);
		favoriteIcon = (ImageView) findViewById(R.id.icon_favorite);
		// cartIcon is bound to the share icon and gets the share listener.
		cartIcon = (ImageView) findViewById(R.id.icon_share);
		bindClickListeners();
	}

	private void bindClickListeners(){
		image.setOnClickListener(new ProductViewItemClickListener(this));
		cartIcon.setOnClickListener(new ShareClickListener(this));
		//添加收藏
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
	}

	public synchronized void addFavorite(){
		MyFavoriteApis.requestAddFavorite(product.getId(), new AddFavoriteCallback(this));
	}

	public void bindData(BaseProduct p) {
		product = p;
		// Loads the main image URL with no processing, so getMainImage() must be non-null.
		image.setImageUrl(p.getMainImage().getImageUrl(),0, ProcessType.NONE);
		nameText.setText(p.getName());
		priceText.setText("￥"+p.getPrice());
		// Concatenated with "" so setText receives text rather than an int taken as a resource id.
		favNumText.setText(""+p.getFavNum());
	}

	public synchronized void cancelFavorite(){
		MyFavoriteApis.requestCancelFaorite(product.getId(), new CancelFavoriteCallback(this));
	}

}
