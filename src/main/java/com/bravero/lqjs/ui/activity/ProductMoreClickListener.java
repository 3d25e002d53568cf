/*
 * Handles a row's more button. ON_RECOMMEND products open their detail page at once. Any other
 * state gets a list dialog: ProductMenuItemClickListener carries out the chosen item, and the
 * cancel button gets CancelDialogListener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

// 更多按钮单击事件
class ProductMoreClickListener extends NoDoubleClickListener
{
	ProductMoreClickListener(MyPubProductListAdapter adapter, BaseProduct product)
	{
		this.adapter = adapter;
		this.product = product;
	}
	
	final MyPubProductListAdapter adapter;
	final BaseProduct product;
	
	@Override
	public void onNoDoubleClick(View arg0)
	{
		if (product.productState == BaseProduct.ProductState.ON_RECOMMEND)
		{
			ProductDetailActivity.startActivity(adapter.activity, product.id, product.tracing);
		}
		
		else
		{
			String[] items;
			// OFF_THE_SHELF and ENROLL offer only details and delete; other states also offer edit
			// between them. ProductMenuItemClickListener relies on this order of positions.
			if (product.productState == ProductState.OFF_THE_SHELF || product.productState == ProductState.ENROLL)
			{
				items = new String[]{"查看详情", "删除"};
			}
			else
			{
				items = new String[]{"查看详情", "编辑", "删除"};
			}

			DialogUtils.showListDialog(adapter.activity, "", items, null, null, -1,
					new ProductMenuItemClickListener(this),
					"取消", new CancelDialogListener(this), "", null);
		}
	}
}
