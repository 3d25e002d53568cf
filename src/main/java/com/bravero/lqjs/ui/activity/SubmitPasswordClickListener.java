/*
 * Reads the old, new and confirmation passwords, trims them, and sends the change request only
 * when the new and confirmation values match.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.liequnet.api.UserApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SubmitPasswordClickListener extends NoDoubleClickListener {

    final ChangePasswordActivity activity;

    SubmitPasswordClickListener(ChangePasswordActivity context) {
        this.activity = context;
    }

    @Override
    public void onNoDoubleClick(View v) {
        String oldStr = activity.passwordInput.getText().toString().trim();
        String newStr = activity.newPasswordText.getText().toString().trim();
        String confirmStr = activity.confirmPasswordText.getText().toString().trim();

        // A mismatch shows a toast and sends nothing; spaces at either end are ignored because of
        // the trim.
        if (!newStr.equals(confirmStr)) {
            activity.showToast("新密码输入不一致！");
            return;
        }
        // The callback receives this listener so it can reach the activity when the response
        // arrives.
        UserApis.updatePwd(oldStr, newStr, new UpdatePasswordCallback(this));
    }
}
