/*
 * A product tile for a group background. It inflates background_product_in_content into this
 * RelativeLayout and finds the image, title, badge and price views. bindData fills them from a
 * BaseProduct. The one- and two-argument constructors chain to the three-argument one.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.widget.image.WebImageView;

/**  
 * @ClassName: ProductViewForBackground
 * @Description: 位于群组背景展示的商品
 */
public class ProductViewForBackground extends RelativeLayout
{
    private WebImageView image;
    private TextView title;
    private WebImageView badgeImage;
    private TextView priceView;

    public ProductViewForBackground(Context context)
    {
        this(context, null);
    }

    public ProductViewForBackground(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ProductViewForBackground(Context context, AttributeSet attrs, int defStyle)
    {
        // Only context and attrs reach the superclass; defStyle is not passed on.
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below can see them.
        LayoutInflater.from(context).inflate(R.layout.background_product_in_content, this, true);
        image = (WebImageView) findViewById(R.id.item_image);
        title = (TextView) findViewById(R.id.item_title);
        badgeImage = (WebImageView) findViewById(R.id.item_badge);
        priceView = (TextView) findViewById(R.id.item_price);
    }

    public void bindData(BaseProduct product)
    {
        // product and its mainImage must be non-null, since both are dereferenced with no check.
        image.setImageUrl(product.mainImage.getImageUrl());
        title.setText(product.title);
        // The badge is the same drawable for every product.
        badgeImage.setImageResource(R.drawable.post_detail_like_red);
        // The price is shown as "￥" followed by the formatted price.
        priceView.setText("￥" + product.getFormatPrice());
    }
}
