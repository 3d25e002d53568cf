/*
 * Confirming the publish dialog runs the activity's input validation; no other step is taken here.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

class PublishConfirmListener implements DialogInterface.OnClickListener {

    final PublicProductActivity activity;
    PublishConfirmListener(PublicProductActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.validateInputs();
    }
}
