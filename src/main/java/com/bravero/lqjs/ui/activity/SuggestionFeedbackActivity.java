/*
 * Lets the user send written feedback with one of five types and an optional contact. onCreate
 * finds the views, attaches the listeners, groups the type boxes in typeCheckBoxes and then checks
 * the first box. submitFeedBack reads the checked boxes, content and contact into a new FeedBack
 * and sends it with feedBackCallback.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.FeedBackApis;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.FeedBack;
import com.bravero.lqjs.net.model.FeedBack.FeedType;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class SuggestionFeedbackActivity extends BaseActivity implements View.OnClickListener {
    private YmTitleBar titleBar;
    private TextView commentLink;
    private EditText contactInput;
    TextView submitButton;
    private CheckBox appBox;
    private CheckBox serviceBox;
    private CheckBox reportBox;
    private CheckBox complaintBox;
    private CheckBox otherBox;
    private EditText contentInput;

    /**
     * The index order matches the switch in submitFeedBack: 0 app, 1 service, 2 report, 3
     * complaint, 4 other.
     */
    CheckBox[] typeCheckBoxes;
    private FeedBack feedBack;
    /**
     * Created along with the activity, so one callback instance handles every submission.
     */
    ResponseCallbackImpl<BaseResponse> feedBackCallback = new SuggestionSubmitCallback(this);

    /**
     * Called last in onCreate, after the listeners are attached, so checking appBox goes through
     * SuggestionTypeCheckListener as a user tap would.
     */
    private void resetForm() {
        feedBack = new FeedBack();
        appBox.setChecked(true);
    }

    private void initTitleBar() {
        titleBar = (YmTitleBar) findViewById(R.id.title_bar);
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setBackgroundColor(getResources().getColor(R.color.bg_common_titlebar));
        titleBar.setLeftDrawable(R.drawable.jewel_title_back_white);
        titleBar.setTitle("意见反馈");
        titleBar.setLeftBtnListener(new SuggestionFeedbackBackClickListener(this));
        showRightMore(titleBar);
    }

    private void findViews() {
        commentLink = (TextView) findViewById(R.id.link_comment);
        appBox = (CheckBox) findViewById(R.id.app_cb);
        serviceBox = (CheckBox) findViewById(R.id.service_cb);
        reportBox = (CheckBox) findViewById(R.id.report_cb);
        complaintBox = (CheckBox) findViewById(R.id.account_cb);
        otherBox = (CheckBox) findViewById(R.id.other_cb);
        contentInput = (EditText) findViewById(R.id.content_et);
        contactInput = (EditText) findViewById(R.id.suggestion_contact_et);
        submitButton = (TextView) findViewById(R.id.suggestion_submit_btn);
    }

    private void bindListeners() {
        commentLink.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        contentInput.addTextChangedListener(new FeedBackContentWatcher(this));
    }

    private void setupCheckBoxes() {
        // A separate listener instance is attached to each box.
        typeCheckBoxes = new CheckBox[5];
        typeCheckBoxes[0] = appBox;
        typeCheckBoxes[1] = serviceBox;
        typeCheckBoxes[2] = reportBox;
        typeCheckBoxes[3] = complaintBox;
        typeCheckBoxes[4] = otherBox;
        for (int i = 0; i < typeCheckBoxes.length; i++) {
            typeCheckBoxes[i].setOnCheckedChangeListener(new SuggestionTypeCheckListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion_feedback);
        // findViews must run before bindListeners and setupCheckBoxes, which use the fields it
        // sets.
        initTitleBar();
        findViews();
        bindListeners();
        setupCheckBoxes();
        resetForm();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.link_comment:
                startActivity(new Intent(getApplicationContext(), GoodsCommentActivity.class));
                break;

            case R.id.suggestion_submit_btn:
                submitFeedBack();
                break;
        }
    }

    private void submitFeedBack() {
        feedBack = new FeedBack();
        String content = contentInput.getText().toString().trim();
        // With empty or whitespace-only content the method returns without sending anything or
        // telling the user.
        if (!TextUtils.isEmpty(content)) {
            String contact = contactInput.getText().toString().trim();
            // Each checked box overwrites feedType, so the highest checked index wins; with app
            // and other both checked the type is Other. If no box is checked, feedType keeps its
            // FeedBack default.
            for (int i = 0; i < typeCheckBoxes.length; i++) {
                if (typeCheckBoxes[i].isChecked()) {

                    switch (i) {
                        case 0:
                            feedBack.feedType = FeedType.app;
                            break;
                        case 1:
                            feedBack.feedType = FeedType.service;
                            break;
                        case 2:
                            feedBack.feedType = FeedType.report;
                            break;
                        case 3:
                            feedBack.feedType = FeedType.complaint;
                            break;
                        case 4:
                            feedBack.feedType = FeedType.Other;
                            break;
                    }

                }
            }
            feedBack.Contact = contact;
            feedBack.Content = content;
            // The button is disabled before the request so repeated taps do not send the same
            // feedback twice.
            submitButton.setEnabled(false);
            FeedBackApis.addFeedBack(feedBack, feedBackCallback);
        }
    }
}
