/*
 * Opens ProductDetailActivity for the row's product with its id and tracing value, started from
 * the adapter's activity. NoDoubleClickListener delivers the click through onNoDoubleClick.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

/**
 * 进入商品详细页面
 */
class ProductDetailClickListener extends NoDoubleClickListener
{
	ProductDetailClickListener(MyPubProductListAdapter adapter, BaseProduct product)
	{
		this.adapter = adapter;
		this.product = product;
	}
	
	final MyPubProductListAdapter adapter;
	final BaseProduct product;
	
	@Override
	public void onNoDoubleClick(View arg0)
	{
		ProductDetailActivity.startActivity(adapter.activity, product.id, product.tracing);
	}
}
