package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow;

/**
 * The profile's own entry of the more menu, the third one, blocks or unblocks the user. A
 * logged-out user logs in first (request 20004), after which the same action runs.
 */
class UserProfileTitlePopupListener implements TitleBarMorePopupWindow.OnClickMoreItemListener {
    final UserProfileActivity activity;

    UserProfileTitlePopupListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int index) {
        if (index == 2) {
            if (LoginUserManager.getInstance().isLogin()) {
                this.activity.onBlockClick();
            } else {
                this.activity.logon(SysConstant.REQUEST_CODE_BLOCK_USER);
            }
        }
    }
}
