/*
 * Uploads images and a voice clip as file fields with a MIME type, posted to getBaseUrl. The File
 * overloads can fail before sending: a FileNotFoundException from put is reported to the callback
 * and ends the call. The InputStream overloads post directly.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.PublicProductPicResult;
import com.bravero.lqjs.net.http.response.UploadingAudioResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class UploadApis extends HttpApiBase {
    public static void publicPic(File picFile, ResponseCallbackImpl<?> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("public_pic");
        try {
            // put declares FileNotFoundException for a File, so a missing file is caught here,
            // before any post.
            requestParams.put("file", picFile, "image/jpeg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The callback may be null; if present it gets onFailed with the exception and code 0,
            // and the return skips post so no request goes out.
            if (responseCallback != null) {
                responseCallback.onFailed(e, 0);
            }
            return;
        }
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void publicPic(InputStream inputStream, ResponseCallbackImpl<PublicProductPicResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("public_pic");
        // Stream uploads use the fixed file name pic and declare image/jpeg whatever the bytes
        // are.
        requestParams.put("file", inputStream, "pic", "image/jpeg");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    /**
     * 上传图片，image_token 同时用作文件名
     *
     * @param params image_token
     * @param img 图片数据
     */
    public static void publicPic(String params, InputStream img, ResponseCallbackImpl<PublicProductPicResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("public_pic");
        requestParams.put("image_token", params);
        requestParams.put("file", img, params, "image/jpeg");
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);
    }

    public static void uploadingVoice(File voice, ResponseCallbackImpl<UploadingAudioResult> responseCallback) {
        BaseRequestParams requestParams = new BaseRequestParams("upload_voice");
        try {
            // Same failure handling as the File image upload but declared as audio/mpeg: on a
            // missing file the callback gets onFailed(e, 0) and nothing is posted.
            requestParams.put("file", voice, "audio/mpeg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (responseCallback != null) {
                responseCallback.onFailed(e, 0);
            }
            return;
        }
        post(HttpApiBase.getBaseUrl(), requestParams, responseCallback);

    }

}
