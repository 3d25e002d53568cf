/*
 * When the price editor closes, passes the text of both price fields, unparsed, to the dialog's
 * dismissListener if one is set.
 */
package com.bravero.lqjs.ui.widget;

import android.content.DialogInterface;

/**
 * 价格编辑器消失事件
 */
class PriceEditDismissListener implements DialogInterface.OnDismissListener {
    final PriceEditorDialog dialog;

    PriceEditDismissListener(PriceEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(this.dialog.dismissListener != null) {
            this.dialog.dismissListener.onPiceEdit(this.dialog.firstPriceEdit.getText().toString(), this.dialog.secondPriceEdit.getText().toString());
        }
    }
}
