/*
 * A dialog click handler whose onClick takes no action; it only holds a reference to
 * MyPubActivity.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

// 没有任何操作
class NoOpDialogListener implements DialogInterface.OnClickListener
{
	NoOpDialogListener(MyPubActivity activity)
	{
		this.activity = activity;
	}
	
	final MyPubActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		
	}

}
