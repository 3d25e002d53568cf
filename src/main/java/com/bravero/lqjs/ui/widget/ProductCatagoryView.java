/*
 * A titled section that shows a category's products in a grid. The constructor chain inflates the
 * layout into this view and finds the title and grid views. Each bindData call installs a new
 * ProductImageAdapter over the category's product list.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.ProductCategory;

public class ProductCatagoryView extends LinearLayout {

	private String[] tabTitles = new String[] { "购物车", "购买订单", "我的发布", "卖出订单" };

	private Context context;
	
	private int selectedTab = 0;

	private TextView titleView;
	
	private GridView gridView;
	
	/**
	 * The shorter constructors pass null attributes and style 0 to the three-argument one, so
	 * setup happens in one place.
	 */
	public ProductCatagoryView(Context context) {
		this(context, null);
	}

	public ProductCatagoryView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProductCatagoryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.user_product_catagory_layout, this, true);
		
		titleView = (TextView) findViewById(R.id.product_catagory_name);
		gridView = (GridView) findViewById(R.id.product_image_gridview);
	}
	
	/**
	 * category must not be null; each call replaces the previous adapter.
	 */
	public void bindData(ProductCategory category) {
		ProductImageAdapter productImageAdapter = new ProductImageAdapter(context, category.productList);
		gridView.setAdapter(productImageAdapter);
	}

}
