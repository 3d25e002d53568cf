/*
 * Click handler for an AdPositionImageView: on a click that passes the double-click filter, it
 * asks that view to load a banner for the ad position's activity id.
 */
package com.bravero.lqjs.ui.widget;

import android.view.View;

import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class AdPositionClickListener extends NoDoubleClickListener {
    
    final AdPositionImageView view;
    final AdPosition adPosition;
    
    AdPositionClickListener(AdPositionImageView adPositionImageView,
            AdPosition _adPosition) {
        this.view = adPositionImageView;
        this.adPosition = _adPosition;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Clicks do nothing while the view's adClickable flag is false.
        if (this.view.adClickable) {
            this.view.loadBannerById(adPosition.getActivityId());
        }
    }
    
}
