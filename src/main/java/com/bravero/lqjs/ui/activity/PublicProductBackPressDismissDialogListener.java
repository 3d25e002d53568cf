/*
 * Negative button of the back-press dialog. It only dismisses the dialog, so the user stays on
 * PublicProductActivity with the form as it was.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class PublicProductBackPressDismissDialogListener implements DialogInterface.OnClickListener{

    final PublicProductActivity activity;

    PublicProductBackPressDismissDialogListener(PublicProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
