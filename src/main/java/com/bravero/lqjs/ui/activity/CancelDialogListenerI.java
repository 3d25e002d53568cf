package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog; the activity state stays unchanged.
 */
class CancelDialogListenerI implements DialogInterface.OnClickListener {

    final PublicProductActivity activity;

    CancelDialogListenerI(PublicProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
