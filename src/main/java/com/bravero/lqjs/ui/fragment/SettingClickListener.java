/*
 * Opens the settings screen from MyFragment's activity for a result, using REQUEST_SettingActivity
 * as the request code so the returning result can be told apart by that code.
 */
package com.bravero.lqjs.ui.fragment;

import android.view.View;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.ui.activity.SettingActivity;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class SettingClickListener extends NoDoubleClickListener {

    final MyFragment fragment;
    SettingClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNoDoubleClick(View view) {
        SettingActivity.startActivityForResult(fragment.getActivity(),
                SysConstant.REQUEST_SettingActivity);
    }
}
