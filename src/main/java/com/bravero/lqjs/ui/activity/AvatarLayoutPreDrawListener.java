/*
 * Keeps the profile's cover layout as tall as the measured content layout by comparing the two
 * heights just before each draw.
 */
package com.bravero.lqjs.ui.activity;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class AvatarLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final UserProfileActivity activity;

    AvatarLayoutPreDrawListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.activity.coverLayout.getLayoutParams();
        // Set only on a change: setting the params asks for a new layout, hence another draw.
        if (layoutParams.height != this.activity.contentLayout.getMeasuredHeight()) {
            layoutParams.height = this.activity.contentLayout.getMeasuredHeight();
            this.activity.coverLayout.setLayoutParams(layoutParams);
        }
        // Returning true lets the current draw go ahead; a changed height takes effect in the
        // layout pass that setLayoutParams requests.
        return true;
    }
}
