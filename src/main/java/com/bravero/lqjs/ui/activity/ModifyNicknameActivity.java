/*
 * Asks for a nickname during a platform login. The launcher passes login type, token, openId and
 * expires as extras, and onCreate copies them into fields before injecting the @From views.
 * Submitting repeats LoginApis.loginToPlatform with those values plus the typed nickname, and
 * ModifyNicknameResultCallback handles the reply.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.LoginApis;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

public class ModifyNicknameActivity extends BaseActivity {
	
	@From(R.id.include_top_left)
	private YmTitleBar titleBar;
	
	@From(R.id.et_nickname)
	EditText nicknameInput;
	@From(R.id.bt_submit)
	View submitButton;

	String token;
	int loginType;
	String openId;
	String expires;
	String nickname;
	
	private void initViews(){
		titleBar.setLeftDrawable(0);
		titleBar.setBackgroundColor(Color.WHITE);
		nicknameInput.addTextChangedListener(new NicknameTextWatcher(this));
		submitButton.setOnClickListener(new ModifyNicknameClickListener(this));
		// Submit starts disabled; NicknameTextWatcher and ModifyNicknameClickListener hold this
		// activity.
		submitButton.setEnabled(false);
	}
	
	final void submitNickname(){
		nickname = nicknameInput.getText().toString();
		showLoadingProgress();
		// Values from the launching intent are reused as they are; only the nickname is new.
		LoginApis.loginToPlatform(loginType, token, openId, expires, nickname, LoginApis.LoginOperation.LOGIN,
				new ModifyNicknameResultCallback(this));
	}
	public static void startActivityForResult(Activity context, int type, String token,String openId,String expires,int requestCode){
		Intent i = new Intent(context, ModifyNicknameActivity.class);
		i.putExtra("type", type);
		i.putExtra("token", token);
		i.putExtra("openId", openId);
		i.putExtra("expires", expires);
		context.startActivityForResult(i, requestCode);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		
		// A missing "type" extra defaults to login type 1.
		loginType = getIntent().getIntExtra("type",
				1);
		token = getIntent().getStringExtra("token");
		openId = getIntent().getStringExtra("openId");
		expires = getIntent().getStringExtra("expires");
		// Injection needs the layout set first and must precede initViews, which uses the @From
		// fields.
		Injector.inject(this);
		initViews();
		
	}

}
