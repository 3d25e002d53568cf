/*
 * Describes one tab of a BaseTabhostActivity: the fragment class to show, its arguments bundle,
 * and a radio button that the constructor leaves unset.
 */
package com.bravero.lqjs.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

class TabItem {

    final BaseTabhostActivity activity;

    Class<? extends Fragment> fragmentClass;

    Bundle arguments;

    RadioButton radioButton;

    TabItem(BaseTabhostActivity activity,String tag, Class fragmentClass,
            Bundle arguments) {

        this.activity = activity;

        this.fragmentClass = fragmentClass;
        this.arguments = arguments;
    }
}
