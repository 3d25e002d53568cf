/*
 * Opens a private-message conversation with WebViewActivity's consultUser when a user is logged
 * in. Otherwise it opens LogonActivity for a result with REQUEST_CODE_WEB_VIEW_CONSULT, and that
 * result returns to WebViewActivity under the same code.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class WebViewMsgClickListener extends NoDoubleClickListener {
    final WebViewActivity activity;

    WebViewMsgClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (LoginUserManager.getInstance().isLogin()) {
            PrivateMsgTalkingActivity.startActivity(this.activity, this.activity.consultUser);
        } else {
            LogonActivity.startActivityForResult(this.activity, SysConstant.REQUEST_CODE_WEB_VIEW_CONSULT, 0);
        }
    }
}
