package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravero.lqjs.YmApp;

/**
 * Has no layout of its own and only opens the login screen.
 */
public class PushLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Login is requested with code 10020 only when a launching intent is present.
        if(intent != null){
            LogonActivity.startActivityForResult(this,
                    10020, 2);
        }
    }
}
