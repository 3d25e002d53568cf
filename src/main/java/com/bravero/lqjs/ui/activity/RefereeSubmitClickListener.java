/*
 * Validates the referee input and submits it: an empty field shows a toast, otherwise the text
 * goes to SettingApis.setRefereeNum. The RefereeSubmitCallback reaches the activity back through
 * this listener.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bravero.lqjs.liequnet.api.SettingApis;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class RefereeSubmitClickListener extends NoDoubleClickListener {
    final RefereeActivity activity;
    RefereeSubmitClickListener(RefereeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onNoDoubleClick(View v) {
        if (TextUtils.isEmpty(activity.refereeInput.getText().toString())) {
            activity.showToast("推荐码不能为空");
        }else{
            SettingApis.setRefereeNum(activity.refereeInput.getText().toString(), new RefereeSubmitCallback(this));
        }
    }
}
