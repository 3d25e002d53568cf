/*
 * Finishes an image upload started by UploadImageTask. On success it copies the returned image
 * token into the activity's token, builds a BaseImage from it and the stored width and height,
 * attaches it to the outgoing message, clears the picture and sends the talk.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;
import com.bravero.ymsdk.utility.YmToastUtils;

class PublicPicCallback extends ResponseCallbackImpl<PublicProductPicResult> {
        final UploadImageTask task;

        PublicPicCallback(
                UploadImageTask task) {
            this.task = task;
        }

        @Override
        public void onFailed(
                Throwable throwable,
                int statusCode) {
            // A network failure hides the progress indicator and marks the pending sends as
            // failed.
            task.activity.hideLoadingProgress();
            task.activity.markFailedSends();
        }

        @Override
        public void onSuccess(PublicProductPicResult result) {
            handlePublicPicResult(result);
        }

        public void handlePublicPicResult(PublicProductPicResult result) {
            if (result != null && result.isSucceeded()) {
                task.activity.mImageToken.imageToken = result.imageToken.imageToken;
                BaseImage image = new BaseImage();
                image.setUrl(result.imageToken.imageToken);
                // The width and height come from the token that ImageProcessTask set when it
                // decoded the picture. The server response supplies only the URL.
                image.setWidth(task.activity.mImageToken.getWidth());
                image.setHeight(task.activity.mImageToken.getHeight());
                task.activity.mMessage.setPrivateMsgPic(image);
                task.activity.clearPicture();
                task.activity.sendTalk();
            } else {
                YmToastUtils.showToast(task.activity.getApplicationContext(), result.serverMsg);
            }
        }

        @Override
        public Object getContextOrFragment() {
            return task.activity;
        }
    }
