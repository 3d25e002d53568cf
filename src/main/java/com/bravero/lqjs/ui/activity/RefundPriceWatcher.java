package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

import com.bravero.lqjs.R;

class RefundPriceWatcher implements TextWatcher{

    final ModifyrefundActivity activity;
    private CharSequence lastText;

    RefundPriceWatcher(ModifyrefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.refundAmountInput.getText().toString()!= null && !activity.refundAmountInput.getText().toString().equals("")) {
            lastText = s;
            try {
                activity.refundSum = Double.parseDouble(activity.refundAmountInput.getText().toString());
                if (activity.refundSum > activity.paySum) {
                    activity.amountView.setTextColor(activity.getResources().getColor(R.color.color_option_red));
                    activity.submitView.setClickable(false);
                    activity.submitView.setBackgroundColor(activity.getResources().getColor(R.color.refund_unable_bg));
                } else {
                    activity.amountView.setTextColor(activity.getResources().getColor(R.color.black));
                    activity.submitView.setClickable(true);
                    activity.submitView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                }
            } catch (Exception e) {

            }
        } else {
            activity.submitView.setClickable(false);
            activity.submitView.setBackgroundColor(activity.getResources().getColor(R.color.refund_unable_bg));
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void afterTextChanged(Editable s) {
        if (lastText.toString().contains(".") && (lastText.length() - 1 - lastText
                .toString().indexOf(".")) > 2) {
            lastText = lastText.toString().subSequence(0,
                    lastText.toString().indexOf(".") + 3);
            activity.refundAmountInput.setText(lastText);
            activity.refundAmountInput.setSelection(lastText.length());
        }
        if (lastText.toString().trim().substring(0).equals(".")) {
            lastText = "0" + lastText;
            activity.refundAmountInput.setText(lastText);
            activity.refundAmountInput.setSelection(2);
        }
        if (lastText.toString().startsWith("0")
                && s.toString().trim().length() > 1 && !lastText.toString().substring(1, 2).equals(".")) {
            activity.refundAmountInput.setText(lastText.subSequence(0, 1));
            activity.refundAmountInput.setSelection(1);
        }

    }
}
