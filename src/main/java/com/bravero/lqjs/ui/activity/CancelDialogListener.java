/*
 * A dialog click handler that takes no action; ProductMoreClickListener gives it to the product
 * menu dialog as the cancel listener.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

// 不触发任何事件
class CancelDialogListener implements DialogInterface.OnClickListener
{
	CancelDialogListener(ProductMoreClickListener listener)
	{
		this.listener = listener;
	}
	
	final ProductMoreClickListener listener;
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
