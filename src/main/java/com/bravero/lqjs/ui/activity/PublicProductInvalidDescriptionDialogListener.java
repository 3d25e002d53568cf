/*
 * Dialog button listener tied to PublicProductActivity; onClick works only on the DialogInterface
 * passed in.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the activity state stays unchanged.
 */
class PublicProductInvalidDescriptionDialogListener implements DialogInterface.OnClickListener {

    final PublicProductActivity activity;

    PublicProductInvalidDescriptionDialogListener(PublicProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so any button wired here behaves the same.
        dialog.dismiss();
    }
}
