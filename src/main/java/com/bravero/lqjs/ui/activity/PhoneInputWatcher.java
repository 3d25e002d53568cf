package com.bravero.lqjs.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Runs after each edit and recomputes both the next button and the get-code button from the
 * current phone field.
 */
class PhoneInputWatcher implements TextWatcher{
    final PublicProductActivity activity;

    PhoneInputWatcher(PublicProductActivity publicProductActivity){
        this.activity = publicProductActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String phone = activity.mobileInput.getText().toString();
        if(TextUtils.isEmpty(phone)) {
            activity.updateNextButton(false, true);
            activity.setGetCodeButtonEnabled(false);
        }else {
            // hasChanged stays true while the resend countdown runs, so the next button stays
            // disabled until the countdown ends.
            if(!activity.hasChanged){
                activity.updateNextButton(true, true);
            }else{
                activity.updateNextButton(false, false);
            }
            // Input longer than 11 characters is cut back to 11. The cursor is then put at the
            // end, because setText moves it; the pass that setText starts sets the get-code button.
            if(phone.length() > 11) {
                activity.mobileInput.setText(phone.substring(0, 11));
                activity.mobileInput.setSelection(11);
            }else{
                activity.setGetCodeButtonEnabled(phone.length() == 11);
            }
        }
    }
}
