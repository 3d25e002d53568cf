package com.bravero.lqjs.liequnet.api;

import android.os.AsyncTask;

import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.CTOCContact;
import com.bravero.lqjs.utility.CTOCUtils;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the phone's contacts off the main thread, keeps them in InviteApis and uploads them
 * (upload_contacts). Without contacts the callback fails at once instead of waiting.
 */
class ContactsUploadTask extends AsyncTask<Integer, Void, ArrayList<CTOCContact>> {

    private final ResponseCallbackImpl<BaseResponse> callback;

    ContactsUploadTask(ResponseCallbackImpl<BaseResponse> callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<CTOCContact> doInBackground(Integer... args) {
        HashMap<String, CTOCContact> contacts = CTOCUtils.getPhoneContacts();
        InviteApis.getInstance().contacts = contacts;
        return contacts == null ? new ArrayList<CTOCContact>() : new ArrayList<CTOCContact>(contacts.values());
    }

    @Override
    protected void onPostExecute(ArrayList<CTOCContact> contacts) {
        if (contacts.isEmpty()) {
            if (callback != null) {
                callback.onFailed(new Throwable("no contacts"), 0);
                callback.onFinish();
            }
            return;
        }
        InviteApis.uploadContacts(contacts, callback);
    }
}
