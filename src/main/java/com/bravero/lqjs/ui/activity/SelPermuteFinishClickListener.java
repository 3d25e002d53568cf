/*
 * Closes the swap selection screen. When the screen was opened with fromPage "againPermute", it
 * first starts MainActivity in a cleared new task with msgtype 0, so the main screen replaces the
 * back stack.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SelPermuteFinishClickListener extends NoDoubleClickListener {

    final SelPermuteActivity activity;

    SelPermuteFinishClickListener(SelPermuteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The isEmpty check keeps equals off a null fromPage. The unbraced if covers only the
        // inner if, so finish runs in every case.
        if (!TextUtils.isEmpty(activity.fromPage))
            if (activity.fromPage.equals("againPermute")) {
                Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("msgtype", 0);
                activity.startActivity(intent);
            }
        activity.finish();
    }
}
