/*
 * Shows a screen where the buyer rates the seller of an order and writes a comment, then sends
 * both to the server through OrderRateApis. The Order arrives as a Serializable extra set by
 * startActivity, and onCreate binds the views, fills in the seller and first product from it, and
 * wires the listeners. A text watcher enables the submit view once the trimmed comment reaches
 * five characters, and submitRate reads the checked radio button's tag as the score. Long-pressing
 * the comment opens a select-all, copy and paste menu, and a layout listener scrolls the page down
 * when the keyboard shrinks it.
 */
package com.bravero.lqjs.ui.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.OrderRateApis;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

public class RateSellerActivity extends BaseActivity implements View.OnLayoutChangeListener {
    EditText commentInput;
    private TextView submitView;
    private RadioGroup rateGroup;
    private WebImageView sellerAvatar;
    private WebImageView productImage;
    private TextView sellerName;
    private TextView productPrice;
    private TextView productTitle;
    private ScrollView scrollView;
    TextView tipView;
    private Order order;
    private YmTitleBar titleBar;
    Context context;

    /**
     * The score comes from the tag of the checked radio button, so a button must be checked and
     * every button's tag must parse as an integer. The comment is sent trimmed, and
     * RateSellerSubmitCallback is given this activity to handle the response after the loading
     * progress starts.
     */
    final void submitRate() {
        int sellerRate = Integer.parseInt(rateGroup.findViewById(rateGroup.getCheckedRadioButtonId()).getTag().toString());
        showLoadingProgress();
        showToast(R.string.rate_seller_tip);
        OrderRateApis.rateSeller(order.id, sellerRate, commentInput.getText().toString().trim(), new RateSellerSubmitCallback(this));
    }

    /**
     * Packs the order under the "order" key, the same key onCreate reads back.
     */
    public static void startActivity(Context context, Order order) {
        Intent intent = new Intent(context, RateSellerActivity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("order", order);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_seller);
        YmAnalysisUtils.customEventWithLable(this, "82", "交易评价");
        rateGroup = (RadioGroup) findViewById(R.id.rate_group);
        submitView = (TextView) findViewById(R.id.submit_rate);
        sellerAvatar = (WebImageView) findViewById(R.id.seller_avatar);
        scrollView = (ScrollView) findViewById(R.id.root_view);
        sellerName = (TextView) findViewById(R.id.seller_name);
        productImage = (WebImageView) findViewById(R.id.product_image);
        productTitle = (TextView) findViewById(R.id.product_name);
        productPrice = (TextView) findViewById(R.id.product_price);
        commentInput = (EditText) findViewById(R.id.input_comment);
        titleBar = (YmTitleBar) findViewById(R.id.title_bar);
        tipView = (TextView) findViewById(R.id.tip_text_view);

        // Long-press opens the edit menu with the trimmed text captured at that moment, which is
        // what "copy" later puts on the clipboard. Returning true consumes the event, so the
        // EditText's own selection mode does not start as well.
        commentInput.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                showEditMenu(commentInput.getText().toString().trim(), RateSellerActivity.this, commentInput);

                return true;
            }
        });
        // Lets onLayoutChange see the scroll view's size changes, which is how the keyboard
        // opening is detected.
        scrollView.addOnLayoutChangeListener(this);
        // While a finger is on the comment box, ancestors are asked not to intercept touches, so a
        // drag scrolls the box's text instead of the outer ScrollView. ACTION_UP lifts the
        // request. Returning false leaves normal EditText handling such as cursor placement and
        // long-press in place.
        commentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.input_comment) {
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
        // Prefers the launching intent's extras and falls back to savedInstanceState only when the
        // intent carries none. If neither holds an order, the seller and product views stay
        // unfilled.
        Intent intent = getIntent();
        Bundle bundle = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        if (bundle == null) {
            bundle = savedInstanceState;
        }
        if (bundle != null) {
            order = (Order) bundle.getSerializable("order");
        }

        if (order != null) {
            // Needs a non-null seller. A missing avatar passes a null URL, so default_avatar
            // shows, drawn as a circle.
            sellerAvatar.setImageUrl(order.seller.getAvatar() == null ? null : order.seller.getAvatar().getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
            sellerName.setText(order.seller.nickname);
            // Only the first cart item is shown, so shoppingCartItems must be non-empty.
            productImage.setImageUrl(order.shoppingCartItems.get(0).product.mainImage.getImageUrl());
            productTitle.setText(order.shoppingCartItems.get(0).product.getTitle());
            productPrice.setText(order.shoppingCartItems.get(0).product.getFormatPrice());
        }

        // RateSellerTextWatcher is registered first, so it runs before the anonymous watcher below
        // on each edit.
        commentInput.addTextChangedListener(new RateSellerTextWatcher(this));
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The trimmed length decides the state. Exactly 5 enables submit but keeps the tip
                // visible; under 5 disables it and greys its text; over 5 enables it and hides the
                // tip. For example, "  good  " trims to 4 and stays disabled.
                if (commentInput.getText().toString().trim().length() == 5) {
                    tipView.setVisibility(View.VISIBLE);
                    submitView.setEnabled(true);
                    submitView.setTextColor(getResources().getColor(R.color.t4));
                } else if (commentInput.getText().toString().trim().length() < 5) {
                    tipView.setVisibility(View.VISIBLE);
                    submitView.setEnabled(false);
                    submitView.setTextColor(getResources().getColor(R.color.black_gray));
                } else if (commentInput.getText().toString().trim().length() > 5) {
                    tipView.setVisibility(View.INVISIBLE);
                    submitView.setEnabled(true);
                    submitView.setTextColor(getResources().getColor(R.color.t4));
                }
            }
        });

        // No validation runs here beyond the enabled state set by the watcher; the click goes
        // straight to submitRate.
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YmAnalysisUtils.customClickEvent(RateSellerActivity.this, "评价按钮");
                submitRate();
            }
        });

        titleBar.setLeftBtnListener(new YmTitleBar.LeftBtnListener() {
            @Override
            protected void onBtnClicked(View titleBar, View btn) {
                RateSellerActivity.this.finish();
            }
        });
        titleBar.setLeftVisiable(View.VISIBLE);
        titleBar.setRightVisible(View.VISIBLE);
        showRightMore(titleBar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any popup the title bar holds, so it does not stay attached once the activity is
        // gone.
        if (titleBar != null) {
            titleBar.dismissPopWindow();
        }
    }

    /**
     * Items map by position: 0 selects all the text, 1 copies the copy argument rather than the
     * current selection, and 2 replaces the whole field with the clipboard text instead of
     * inserting at the cursor. From API 11 the content ClipboardManager is used; below that, the
     * older text one.
     */
    void showEditMenu(final String copy, final Context context, final EditText editTxt) {
        String[] titles = new String[]{"全选", "复制", "粘贴"};
        DialogUtils.showListDialog(RateSellerActivity.this, "", titles, null, null,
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
                                    // With no primary clip, paste leaves the field unchanged.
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
     * A drop in the scroll view's bottom edge of more than a third of the screen height is treated
     * as the soft keyboard opening, and the view scrolls 1000 pixels down to keep the input
     * visible. On a 1920-pixel screen the threshold is 640, so a bottom going from 1800 to 1000 (a
     * drop of 800) scrolls. Zero bottoms, as on the first layout pass, are ignored.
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
