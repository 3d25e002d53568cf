/*
 * A grid cell for one product. initView inflates a layout, sizes its image to a square from the
 * screen width, finds the price and name views, and adds the inflated root as this view's child.
 * setProduct fills the image, formatted price and name, and leaves the views as they were when
 * given null.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.Product;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

public class PermuteProductItem extends LinearLayout {

	private Context context;

	private WebImageView productImage;
	
	private TextView priceText;
	
	private TextView nameText;

	public PermuteProductItem(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public PermuteProductItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	@SuppressLint("ResourceAsColor")
    private void initView() {

		// The layout is inflated with no parent, so its root gets no layout params from XML; it is
		// attached by addView at the end.
		LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.permute_product_item, null);
		
		// Half of the screen width minus dip2px(35), with integer division. For example, a 1080 px
		// screen where dip2px returns 105 gives (1080 - 105) / 2 = 487 px per side.
		int imageLength = (DeviceInfoUtils.getScreenWidth(context) - DeviceInfoUtils.dip2px(context, 35.0F)) / 2;
		
		productImage = (WebImageView) root.findViewById(R.id.product_image);
	    // This resolves to LinearLayout.LayoutParams, inherited because the class extends
	    // LinearLayout; width and height are both the computed side.
	    LayoutParams layoutParams = new LayoutParams(imageLength, imageLength);
        layoutParams.topMargin =  DeviceInfoUtils.dip2px(context, 8.0F);
        layoutParams.bottomMargin = DeviceInfoUtils.dip2px(context, 7.0F);
        layoutParams.leftMargin = DeviceInfoUtils.dip2px(context, 8.0F);
        layoutParams.rightMargin = DeviceInfoUtils.dip2px(context, 8.0F);
        layoutParams.width = imageLength;
        productImage.setLayoutParams(layoutParams);
        
        // Logs the computed side and the width actually applied.
        Log.i("imageViewParam====", ""+imageLength);
        Log.i("info====", "" + productImage.getLayoutParams().width);

		priceText = (TextView) root.findViewById(R.id.price_text);
		nameText = (TextView) root.findViewById(R.id.catagory_name);

		addView(root);
	}

	/**
	 * A non-null product must also have a non-null main image, which is dereferenced directly.
	 */
	public void setProduct(Product permuteProduct) {
		if (permuteProduct != null) {
			productImage.setImageUrl(permuteProduct.getMainImage().getImageUrl());
			
			priceText.setText(PriceUtils.formatPrice(permuteProduct.getPrice()));
			
			nameText.setText(permuteProduct.getName());
		}
	}
}
