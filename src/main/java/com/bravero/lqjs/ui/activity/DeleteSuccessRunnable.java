/*
 * After a successful delete, it shows a success toast, resets page to 0, empties the product list
 * and requests the data again.
 */
package com.bravero.lqjs.ui.activity;

// 删除成功的处理接口
class DeleteSuccessRunnable implements Runnable
{
	DeleteSuccessRunnable(DeleteProductCallback callback)
	{
		this.callback = callback;
	}
	
	final DeleteProductCallback callback;

	@Override
	public void run()
	{
		callback.activity.showToast("删除成功！");
		callback.activity.page = 0;
		callback.activity.adapter.clearList();
		callback.activity.requestData();
	}
}
