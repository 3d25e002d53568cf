/*
 * Builds one product card by inflating product_detail_find_more_item into this LinearLayout. Both
 * constructors run initViews. Only the product constructor supplies data for the image, name and
 * price, and a right margin. The image is fixed at 118dp square, and the card is 118dp wide.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

/**  
 * @ClassName: ProductFindMoreItem
 * @Description: 商品详情的"查找商品"中的每个商品item
 */
public class ProductFindMoreItem extends LinearLayout
{
    private BaseProduct product;
    private WebImageView image;
    private TextView priceView;
    private TextView nameView;
    private Context context;
    /**
     * Applied as-is to the card's LayoutParams.rightMargin, so it is read in pixels. The XML
     * constructor leaves it at 0.
     */
    private int rightMargin;

    public ProductFindMoreItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context =context;
        initViews();
    }

    public ProductFindMoreItem(Context context, BaseProduct product, int rightMargin)
    {
        super(context);
        this.context = context;
        this.product = product;
        this.rightMargin = rightMargin;
        initViews();
    }

    private void initViews()
    {
        // The layout is inflated with no parent, and the root is added as this view's only child
        // at the end of initViews.
        LinearLayout root = (LinearLayout) LinearLayout.inflate(context, R.layout.product_detail_find_more_item, null);
        image = (WebImageView) root.findViewById(R.id.product_image);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DeviceInfoUtils.dip2px(context, 118), DeviceInfoUtils.dip2px(context, 118));
        image.setLayoutParams(params);
        priceView = (TextView) root.findViewById(R.id.pro_price_name);
        nameView = (TextView) root.findViewById(R.id.pro_des);

        // The XML constructor leaves product null, so the image and texts keep whatever the layout
        // defines.
        if (product != null)
        {
            image.setImageUrl(product.getMainImage().getImageUrl());
            nameView.setText(product.getName());
            // Concatenating with "" turns the formatted price into a String whatever type
            // getFormatPrice returns.
            priceView.setText("" + product.getFormatPrice());
        }

        // The card is 118dp wide and as tall as its parent. The right margin spaces it from the
        // next card in a row.
        LinearLayout.LayoutParams rootParam = new LinearLayout.LayoutParams(DeviceInfoUtils.dip2px(context, 118), LayoutParams.MATCH_PARENT);
        rootParam.rightMargin = rightMargin;
        setLayoutParams(rootParam);
        addView(root);
    }
}
