/*
 * Lays out the password change form. onCreate takes the current user from LoginUserManager and
 * sets up the title bar, then finds the three password fields and requests the soft keyboard.
 * Saving and cancelling are left to listener objects built with this activity.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;

/**
 * Password change screen. The title bar's save button goes to SubmitPasswordClickListener and the
 * back button to ChangePasswordCancelClickListener.
 */
public class ChangePasswordActivity extends BaseActivity {

    private LinearLayout container;
    private View divider;
    
    /**
     * Left package-private, so other classes in this package, such as listeners built with this
     * activity, can read the entered text.
     */
    TextView passwordInput;
    TextView newPasswordText;
    TextView confirmPasswordText;
    
    private User currentUser;
    private YmTitleBar titleBar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Read once here, so a later login or logout is not reflected in this field.
        currentUser = LoginUserManager.getInstance().getCurrentUser();
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
    	titleBar = (YmTitleBar)findViewById(R.id.appraise_titelBar);
    	titleBar.setLeftVisiable(View.VISIBLE);
    	titleBar.setRightVisible(View.VISIBLE);
    	titleBar.setRightTextColor(R.color.common_color_main_orange);
    	titleBar.setBackgroundColor(Color.WHITE);
    	titleBar.setLeftDrawable(R.drawable.back_btn_selector);
		titleBar.setRightMargins(0, 0, 10f, 0);
		titleBar.setTitle("修改密码");
		titleBar.setRightText("保存");
    	titleBar.setLeftBtnListener(new ChangePasswordCancelClickListener(this));
    	titleBar.setRightBtnListener(new SubmitPasswordClickListener(this));
    }
    private void initViews() {
    	container = ((LinearLayout)findViewById(R.id.container));
    	passwordInput = (TextView)findViewById(R.id.change_password_input);
    	divider = findViewById(R.id.change_password_divider);
    	newPasswordText = (TextView)findViewById(R.id.change_password_asure_new);
    	confirmPasswordText = (TextView)findViewById(R.id.change_password_input_confirm);
    	
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method for the soft keyboard, using the window token of the
        // current-password field.
        im.showSoftInputFromInputMethod(passwordInput.getWindowToken(), 0);
    }
}
