/*
 * Finishes AuthPostCertificateActivity when its close view is clicked; as a plain OnClickListener
 * it has no double-click filter.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

class AuthCertificateCloseListener implements View.OnClickListener {
    final AuthPostCertificateActivity activity;

    AuthCertificateCloseListener(AuthPostCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
