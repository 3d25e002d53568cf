/*
 * Carries out the choice made in the list dialog from ProductMoreClickListener, taking the adapter
 * and product from that listener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.bravero.lqjs.net.model.BaseProduct.ProductState;

// 商品项单击事件
class ProductMenuItemClickListener implements AdapterView.OnItemClickListener
{
	ProductMenuItemClickListener(ProductMoreClickListener listener)
	{
		this.listener = listener;
	}
	
	final ProductMoreClickListener listener;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Positions follow that listener's item arrays. Position 0 is always details. For
		// OFF_THE_SHELF or ENROLL, 1 is delete. Otherwise 1 is edit, which opens
		// PublicProductActivity for a result with request code 1002, and 2 is delete.
		if (position == 0)
		{
			ProductDetailActivity.startActivity(listener.adapter.activity, listener.product.id, listener.product.tracing);
		}
		else if (position == 1)
		{
			if (listener.product.productState == ProductState.OFF_THE_SHELF ||
					(listener.product.productState == ProductState.ENROLL))
			{
				listener.adapter.activity.deleteProduct(listener.product.id);
			}
			else
			{
				PublicProductActivity.startActivityForResult(listener.adapter.activity, listener.product.id,
						listener.product.tracing, 1002, true);
			}
		}
		else
		{
			listener.adapter.activity.deleteProduct(listener.product.id);
		}
		
	}
}
