/*
 * Handles the first registration step. The user types a phone number and taps one view to request
 * a verification code, or taps another to open the registration agreement in a web page. onAttach
 * stores the activity and onCreateView inflates the layout; bindViews must then run before
 * setListeners, because the listeners are attached to the bound views. The code request goes
 * through RegisterApis with a RegisterCodeCallback, and phone text changes go to a
 * PhoneInputWatcher. Both objects are built with this fragment when the fragment is constructed.
 */
package com.bravero.lqjs.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.RegisterApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class RegisterStep1Fragment extends Fragment implements View.OnClickListener {
    Activity activity;
    EditText phoneInput;
    TextView sendCodeView;
    private View rootView;
    private TextView agreementView;

    ResponseCallbackImpl<BaseResponse> sendPhoneCallback = new RegisterCodeCallback(this);

    private void bindViews() {
        phoneInput = (EditText) rootView.findViewById(R.id.register_step1_phone);
        sendCodeView = (TextView) rootView.findViewById(R.id.register_step1_send_code);
        agreementView = (TextView) rootView.findViewById(R.id.register_step1_agreement);
    }

    private void setListeners() {
        phoneInput.addTextChangedListener(phoneTextWatcher);
        sendCodeView.setOnClickListener(this);
        agreementView.setOnClickListener(this);
    }

    TextWatcher phoneTextWatcher = new PhoneInputWatcher(this);

    /**
     * 发送注册手机验证码
     */
    private void sendPhoneNumber() {
        // Leading and trailing spaces are trimmed, and no format check happens here before the
        // request.
        String phone = phoneInput.getText().toString().trim();
        RegisterApis.registerSendPhoneNum(phone, sendPhoneCallback);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for onClick, which passes it to WebViewActivity as the starting context.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_register_step1, container, false);
        bindViews();
        setListeners();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_step1_send_code:
                sendPhoneNumber();
                break;
            case R.id.register_step1_agreement:
                WebViewActivity.startActivity(activity, "示例注册协议", getResources().getString(R.string.server_register_aggrement_url));
                break;
            default:
                break;
        }
    }

}
