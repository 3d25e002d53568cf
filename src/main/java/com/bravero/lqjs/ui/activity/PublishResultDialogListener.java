/*
 * Button of the post-publish review-notice dialog shown by PublishProductCallback. It leaves
 * PublicProductActivity in a way that matches how the screen was opened, handing back the publish
 * result in the permute case.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

import com.bravero.lqjs.net.http.response.PublicProductResult;

class PublishResultDialogListener implements DialogInterface.OnClickListener{

    final PublishProductCallback callback;
    final PublicProductResult result;

    PublishResultDialogListener(PublishProductCallback publishCallback, PublicProductResult result){
        this.callback = publishCallback;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Checked in the order permute, topic, my-publish. If none of these flags is set, the
        // click simply finishes the activity.
        if(callback.activity.isFromPermute){
            callback.activity.finishWithResult(result);
        }else if(callback.activity.isPublicTopic){
            callback.activity.finish();
        }else if(callback.activity.isFromMyPublic){
            // Only the my-publish entry returns RESULT_OK; the topic and default paths finish
            // without setting a result here.
            callback.activity.setResult(Activity.RESULT_OK);
            callback.activity.finish();
        }else{
            callback.activity.finish();
        }
    }
}
