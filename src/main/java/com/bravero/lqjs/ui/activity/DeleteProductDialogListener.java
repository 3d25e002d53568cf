/*
 * Confirm-button handler that sends the delete request for one product id. The activity's shared
 * deleteCallback receives the result.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.liequnet.api.ProductApis;

// 删除商品触发的按钮单击事件
class DeleteProductDialogListener implements DialogInterface.OnClickListener
{
	DeleteProductDialogListener(MyPubActivity activity, String productId)
	{
		this.activity = activity;
		this.productId = productId;
	}
	
	final MyPubActivity activity;
	final String productId;

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ProductApis.deleteProduct(productId, activity.deleteCallback);
	}
}
