/*
 * Lets a seller reply to a buyer's evaluation and sends the trimmed reply through
 * OrderRateApis.replyRate, marked as a seller reply. The Evaluate comes in as a Serializable
 * extra, and its author, text, time and optional image are shown. The screen is opened with
 * startActivityForResult, so the caller's request code comes back when it finishes. A text watcher
 * enables the reply button once the trimmed text is non-empty, and checkReplyValid repeats that
 * check on click before submitReply runs. Long-press editing, touch handling for nested scrolling
 * and keyboard-driven scrolling work as on the rate-seller screen.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderRateApis;
import com.bravero.lqjs.net.model.Evaluate;
import com.bravero.lqjs.net.model.User;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

public class RateSellerReplyActivity extends BaseActivity implements View.OnLayoutChangeListener {
    private TextView replyButton;
    private WebImageView userAvatar;
    private TextView userName;
    private TextView timeText;
    private TextView contentText;
    private WebImageView evaluateImage;
    private ScrollView scrollView;
    EditText replyInput;
    TextView tipView;
    private YmTitleBar titleBar;
    Evaluate evaluate;
    private User rateUser;

    /**
     * Returns false and shows reply_content_null when the trimmed reply is empty, so
     * whitespace-only text such as "   " counts as empty.
     */
    final boolean checkReplyValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(replyInput.getText().toString().trim())) {
            showToast(R.string.reply_content_null);
            valid = false;
        }
        return valid;
    }

    /**
     * Sends the evaluation id, the SELLER_REPLY status and the trimmed text, so evaluate must be
     * non-null. RateSellerReplyCallback is given this activity to handle the response after the
     * loading progress starts.
     */
    final void submitReply() {
        showLoadingProgress();
        OrderRateApis.replyRate(evaluate.id, Evaluate.EvaluateReplyStatus.SELLER_REPLY, replyInput.getText().toString().trim(), new RateSellerReplyCallback(this));
    }

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method. The requestCode is echoed back to the caller's onActivityResult.
     */
    public static void startActivity(Activity context, int requestCode, Evaluate evaluate) {
        Intent intent = new Intent(context, RateSellerReplyActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("evaluate", evaluate);
        intent.putExtras(extras);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_seller_reply);
        replyButton = (TextView) findViewById(R.id.submit_reply);
        userAvatar = (WebImageView) findViewById(R.id.buyer_avatar);
        scrollView = (ScrollView) findViewById(R.id.root_view);
        userName = (TextView) findViewById(R.id.seller_name);
        evaluateImage = (WebImageView) findViewById(R.id.evaluate_image);
        contentText = (TextView) findViewById(R.id.evaluate_content);
        timeText = (TextView) findViewById(R.id.evaluate_time);
        replyInput = (EditText) findViewById(R.id.input_reply);
        titleBar = (YmTitleBar) findViewById(R.id.title_bar);
        tipView = (TextView) findViewById(R.id.tip_text_view);

        replyInput.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Passes the input's own context for the clipboard lookups, along with the trimmed
                // text captured at long-press time as the copy source. Returning true keeps the
                // EditText's own selection mode from starting.
                showEditMenu(replyInput.getText().toString().trim(), replyInput.getContext(), replyInput);

                return true;
            }
        });

        // Asks ancestors not to intercept touches while a finger is on the reply box, so dragging
        // scrolls the box instead of the page, and releases the request on ACTION_UP. Returning
        // false keeps normal EditText handling.
        replyInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.input_reply) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // Lets onLayoutChange see the scroll view's size changes, which is how the keyboard
        // opening is detected.
        scrollView.addOnLayoutChangeListener(this);

        // Intent extras win; savedInstanceState is used only when the intent has no extras.
        // Without an evaluation, the header views stay empty.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            evaluate = (Evaluate) bundle.getSerializable("evaluate");
        }

        if (evaluate != null) {
            // rateUser must be non-null, since its avatar and nickname are read directly. A
            // missing avatar yields a null URL, so default_avatar shows as a circle.
            rateUser = evaluate.getRateUser();
            userAvatar.setImageUrl(rateUser.getAvatar() == null ? null : rateUser.getAvatar().getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
            userName.setText(rateUser.nickname);
            // A rateType of 1 or higher shows the image slot, filling it only when an image
            // exists. Lower values hide it with INVISIBLE, which still keeps its space in the
            // layout.
            if (evaluate.rateType >= 1) {
                evaluateImage.setVisibility(View.VISIBLE);
                if (evaluate.getImage() != null) {
                    evaluateImage.setImageUrl(evaluate.getImage().getImageUrl());
                }
            } else {
                evaluateImage.setVisibility(View.INVISIBLE);
            }
            contentText.setText(evaluate.getContent());
            timeText.setText(evaluate.getCreateTime());
        }

        replyInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.input_reply) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        // RateSellerReplyTextWatcher is added first, so it runs before the anonymous watcher on
        // each edit.
        replyInput.addTextChangedListener(new RateSellerReplyTextWatcher(this));
        replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty trimmed text disables and greys the button and shows the tip; one or
                // more characters enables it and hides the tip. The two branches cover every
                // length, since a length is never negative.
                if (replyInput.getText().toString().trim().length() == 0) {
                    tipView.setVisibility(View.VISIBLE);
                    replyButton.setEnabled(false);
                    replyButton.setTextColor(getResources().getColor(R.color.black_gray));
                } else if (replyInput.getText().toString().trim().length() >= 1) {
                    tipView.setVisibility(View.INVISIBLE);
                    replyButton.setEnabled(true);
                    replyButton.setTextColor(getResources().getColor(R.color.t4));
                }
            }
        });

        // Records the click event first, then submits only if checkReplyValid passes.
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YmAnalysisUtils.customClickEvent(RateSellerReplyActivity.this, "回复评价按钮");
                if (checkReplyValid()) {
                    submitReply();
                }
            }
        });

        titleBar.setLeftBtnListener(new YmTitleBar.LeftBtnListener() {
            @Override
            protected void onBtnClicked(View titleBar, View btn) {
                RateSellerReplyActivity.this.finish();
            }
        });
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setRightVisible(View.VISIBLE);
        showRightMore(titleBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any popup the title bar holds, so it does not outlive the activity's window.
        if (titleBar != null) {
            titleBar.dismissPopWindow();
        }
    }

    /**
     * Menu positions: 0 selects all the text, 1 puts the copy argument on the clipboard, and 2
     * replaces the whole field with the clipboard text. API 11 and up use the content
     * ClipboardManager; older versions use the text one.
     */
    void showEditMenu(final String copy, final Context context, final EditText editTxt) {
        String[] titles = new String[]{"全选", "复制", "粘贴"};
        DialogUtils.showListDialog(RateSellerReplyActivity.this, "", titles, null, null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                Selection.selectAll(editTxt.getText());
                                break;
                            case 1:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// api 11
                                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    cmb.setPrimaryClip(ClipData.newPlainText(null, copy));
                                } else {
                                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setText(copy);
                                }
                                break;
                            case 2:
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// api 11
                                    android.content.ClipboardManager cmb = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = cmb.getPrimaryClip();
                                    // When the clipboard holds no clip, paste leaves the field
                                    // unchanged.
                                    if (clip != null) {
                                        editTxt.setText(clip.getItemAt(0).getText());
                                    }
                                } else {
                                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    editTxt.setText(clipboard.getText());
                                }

                                break;
                        }
                    }
                });
    }

    /**
     * Treats the scroll view's bottom moving up by more than a third of the screen height as the
     * keyboard appearing, and scrolls 1000 pixels down. For example, with a 1600-pixel screen the
     * threshold is 533, so a bottom going from 1500 to 800 (a drop of 700) triggers it. A zero old
     * or new bottom never does.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        @SuppressWarnings("deprecation")
        final int screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();

        boolean shown = oldBottom != 0 && bottom != 0
                && ((oldBottom - bottom) > (screenHeight / 3));
        if (shown) {
            scrollView.smoothScrollBy(0, 1000);
        }
    }
}
