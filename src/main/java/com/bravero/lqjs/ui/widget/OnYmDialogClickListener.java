package com.bravero.lqjs.ui.widget;

import android.content.DialogInterface;

/**
 * A two-button warning dialog's answer: btnLeft true for the left button, false for the right.
 */
public interface OnYmDialogClickListener {
    void onWarningDialogClick(DialogInterface dialog, boolean btnLeft);
}
