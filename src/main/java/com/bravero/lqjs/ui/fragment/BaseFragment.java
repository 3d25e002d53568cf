package com.bravero.lqjs.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments (support library), so that screens and request callbacks can
 * hold any of them as one type.
 */
public class BaseFragment extends Fragment {
}
