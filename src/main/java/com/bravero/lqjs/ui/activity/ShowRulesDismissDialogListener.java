package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

// 关闭规则说明对话框
class ShowRulesDismissDialogListener implements DialogInterface.OnClickListener
{
	ShowRulesDismissDialogListener(ShowRulesClickListener showRulesListener)
	{
		this.showRulesListener = showRulesListener;
	}
	
	final ShowRulesClickListener showRulesListener;
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Dismisses through the activity's dialog field, so it closes whichever rules dialog was
		// stored last.
		showRulesListener.adapter.activity.dialog.dismiss();
	}
}
