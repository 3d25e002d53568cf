/*
 * Dialog button that ends PublicProductActivity after a review notice. A permute flow gets the
 * publish result through finishWithResult, and every other flow simply finishes.
 */
package com.bravero.lqjs.ui.activity;

import android.content.DialogInterface;

import com.bravero.lqjs.net.http.response.PublicProductResult;

class PublishWaitCheckDialogListener implements DialogInterface.OnClickListener{

    final PublishProductCallback callback;
    final PublicProductResult result;

    PublishWaitCheckDialogListener(PublishProductCallback publishCallback, PublicProductResult result){
        this.callback = publishCallback;
        this.result = result;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if(callback.activity.isFromPermute){
            callback.activity.finishWithResult(result);
        }else{
            callback.activity.finish();
        }
    }
}
