/*
 * Switches the tab host to the clicked tab by finding the item's position in activity.tabItems;
 * TabItem does not override equals, so the match is by identity, and -1 results if the item is
 * absent.
 */
package com.bravero.lqjs.ui.activity;

import android.view.View;

import com.bravero.lqjs.ui.event.NoDoubleClickListener;

class TabItemClickListener extends NoDoubleClickListener {

    final BaseTabhostActivity activity;

    final TabItem tabItem;

    TabItemClickListener(BaseTabhostActivity activity, TabItem tabItem) {
        this.activity = activity;
        this.tabItem = tabItem;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setTabIndex(activity.tabItems.indexOf(tabItem));
    }
}
