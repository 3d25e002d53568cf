/*
 * Shows a contact screen: a white title bar with back and more buttons, and a text view whose
 * click goes to OnContactChatClickListener.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.ui.widget.YmTitleBar;

public class ContactBraveroActivity extends BaseActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_bravero);
		initTitleBar();
		
		((TextView)findViewById(R.id.contact_bravero_weixin_textview)).setOnClickListener(new OnContactChatClickListener(this));
	}
	/**
	 * Assigned in initTitleBar, which onCreate calls before the text view's listener is attached.
	 */
	private YmTitleBar titleBar;
	
	private void initTitleBar() {
    	titleBar = (YmTitleBar)findViewById(R.id.appraise_titelBar);
    	titleBar.setLeftVisiable(View.VISIBLE);
    	titleBar.setBackgroundResource(R.color.common_color_white);
    	showRightMore(titleBar);
    	titleBar.setLeftDrawable(R.drawable.back_btn_selector);
    	titleBar.setRightVisible(View.VISIBLE);
        titleBar.setRightDrawable(R.drawable.titlebar_more_contact_selector);
    	titleBar.setLeftBtnListener(new OnContactBackClickListener(this));
	}
}
