package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * The next button of phone binding is enabled only while both the phone and the code are typed.
 */
class PublicProductCodeWatcher implements TextWatcher {
    final PublicProductActivity activity;

    PublicProductCodeWatcher(PublicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean filled = !TextUtils.isEmpty(activity.mobileInput.getText().toString())
                && !TextUtils.isEmpty(activity.codeInput.getText().toString());
        activity.updateNextButton(filled, filled);
    }
}
