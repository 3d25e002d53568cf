package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class ModifyNicknameClickListener extends NoDoubleClickListener {

    final ModifyNicknameActivity activity;

    ModifyNicknameClickListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.submitNickname();
    }
}
