/*
 * Shows a prepared error message as a toast on the activity that owns the given
 * DeleteProductCallback; it is posted to the UI thread.
 */
package com.bravero.lqjs.ui.activity;

// Toast显示
class DeleteProductFailedToastRunnable implements Runnable
{
	DeleteProductFailedToastRunnable(DeleteProductCallback callback, String message)
	{
		this.callback = callback;
		this.message = message;
	}
	
	final DeleteProductCallback callback;
	final String message;

	@Override
	public void run()
	{
		callback.activity.showToast(message);
	}
}
