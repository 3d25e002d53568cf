/*
 * Limits the title field to maxDescCount characters, warns with a toast and cuts off the excess.
 */
package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.ymsdk.utility.YmToastUtils;

class TitleLengthWatcher implements TextWatcher {

    final PublicProductActivity activity;
    TitleLengthWatcher(PublicProductActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        // 限制标题的输入字数
        String value = activity.titleInput.getText().toString();
        if (value.length() > activity.maxDescCount) {
            YmToastUtils.showToast(
                    activity,
                    "标题不能超出" + activity.maxDescCount + "个字");

            // Setting the text fires this watcher again, but the length then equals the cap, so it
            // stops; for example, with a cap of 30, 35 pasted characters become the first 30.
            activity.titleInput.setText(value.substring(0, activity.maxDescCount));
            // The cursor moves to the end of the kept text.
            activity.titleInput.setSelection(value.substring(0,
                    activity.maxDescCount).length());
        }
    }
}
