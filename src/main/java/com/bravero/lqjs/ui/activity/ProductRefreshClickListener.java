/*
 * Refresh-button handler for one row. It logs an analytics event through YmAnalysisUtils and sends
 * the refresh request for the product id. A new ProductRefreshCallback then uses this listener's
 * adapter, product, holder and handler to update the same row.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Handler;
import android.view.View;

import com.bravero.lqjs.liequnet.api.MyApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.ymsdk.utility.YmAnalysisUtils;

// 刷新商品的单击事件处理接口
class ProductRefreshClickListener extends NoDoubleClickListener
{
	ProductRefreshClickListener(MyPubProductListAdapter adapter, BaseProduct product, MyPubProductViewHolder holder, Handler handler)
	{
		this.adapter = adapter;
		this.product = product;
		this.holder = holder;
		this.handler = handler;
		
	}
	
	final MyPubProductListAdapter adapter;
	final BaseProduct product;
	final MyPubProductViewHolder holder;
	final Handler handler;
	
	@Override
	public void onNoDoubleClick(View arg0)
	{
		YmAnalysisUtils.customEventWithLable(adapter.activity, "69", "上首页");
		MyApis.productRefresh(product.id, new ProductRefreshCallback(this));
	}
}
