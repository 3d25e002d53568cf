/*
 * Both helpers fetch InputMethodManager from the given context and do nothing when it is
 * unavailable; hiding works on a window token, showing works on a view.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard.
 */
public class InputMethodUtils {

    public static void hideSoftInputMethod(Activity activity, IBinder windowToken) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void showSoftInputMethod(Context context, View view) {
        // Focus comes first because showSoftInput acts only on the view that currently has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
