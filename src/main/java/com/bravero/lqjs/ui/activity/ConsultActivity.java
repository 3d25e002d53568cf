package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.bravero.lqjs.net.model.BaseUser;

/**
 * Consulting about a campaign from EnrollActivity: a private chat with the campaign's consult
 * user, as PrivateMsgTalkingActivity holds it.
 */
public class ConsultActivity extends PrivateMsgTalkingActivity {

    private static final int REQUEST_CONSULT = 10030;

    public static void startActivityForResult(Activity activity, BaseUser consultUser) {
        Intent intent = new Intent(activity, ConsultActivity.class);
        intent.putExtra("user", consultUser);
        activity.startActivityForResult(intent, REQUEST_CONSULT);
    }
}
