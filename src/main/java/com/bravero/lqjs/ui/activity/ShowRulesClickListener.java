/*
 * Opens a rules dialog with the product's introduction text when the row's time area is tapped. It
 * stores the dialog in the activity's dialog field, and ShowRulesDismissDialogListener's close
 * button dismisses it through that field.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;
import com.bravero.lqjs.utility.DialogUtils;

// 展示规则的单击事件处理接口
class ShowRulesClickListener extends NoDoubleClickListener
{
	ShowRulesClickListener(MyPubProductListAdapter adapter, BaseProduct product)
	{
		this.adapter = adapter;
		this.product = product;
	}
	
	final MyPubProductListAdapter adapter;
	final BaseProduct product;
	/**
	 * 点击的动作
	 */
	@Override
	public void onNoDoubleClick(View v)
	{
		adapter.activity.dialog = DialogUtils.showDialog(adapter.activity, "商品展示规则说明",
				product.getProductIntroduction(), "关闭", new ShowRulesDismissDialogListener(this));
	}
}
