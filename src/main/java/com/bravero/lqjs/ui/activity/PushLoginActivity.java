package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.YmApp;

/**
 * Has no layout of its own: opens the login screen, then the publish screen on a login (what
 * request 10020 means in MainActivity), and closes.
 */
public class PushLoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Login is requested with code 10020 only when a launching intent is present.
        if(intent != null){
            LogonActivity.startActivityForResult(this,
                    SysConstant.REQUEST_PUBLIC, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, PublicProductActivity.class));
        }
        finish();
    }
}
