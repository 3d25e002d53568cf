/*
 * Bottom-sheet dialog for entering a price and a remark, with the remark hint chosen by isBargain.
 * The five-argument constructor does all the work: it inflates the layout, limits price input with
 * BargainPriceInputFilter, sizes the window, wires the submit and cancel listeners to a
 * BargainListener, and shows the dialog. The other constructors set no content.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.DeviceInfoUtils;

public class BargainDialog extends Dialog {

    EditText priceEditText;
    EditText bargainEditText;
    private TextView submitView;

    public BargainDialog(Context context) {
        super(context);
    }

    /**
     * Puts the window at the bottom at full screen width with a fixed height of 270 px and shows
     * it at once with no content; priceEditText stays null here.
     */
    public BargainDialog(Context context, int theme) {
        super(context, theme);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DeviceInfoUtils.getScreenWidth(context);
        layoutParams.height = 270;
        getWindow().setAttributes(layoutParams);
        show();
    }

    public BargainDialog(Context context, double price, int theme, boolean isBargain, final BargainListener listener) {
        super(context, theme);
        View view = RelativeLayout.inflate(context, R.layout.view_bargain_dialog, null);
        this.priceEditText = (EditText) view.findViewById(R.id.product_detail_edit);
        this.submitView = (TextView) view.findViewById(R.id.product_detail_submit);
        bargainEditText = (EditText) view.findViewById(R.id.et_bargain_summary);
        submitView.setText(context.getString(R.string.confirm));

        if (isBargain) {
            bargainEditText.setHint(R.string.dialog_bargain_summary_warning);
        } else {
            bargainEditText.setHint(R.string.dialog_buylisteninglist_summary_warning);
        }
        priceEditText.setFilters(new InputFilter[]{new BargainPriceInputFilter(this)});
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DeviceInfoUtils.getScreenWidth(context);
        // The height is one sixth of the screen height; for example, 1920 px gives 320 px.
        layoutParams.height = DeviceInfoUtils.getScreenHeight(context) / 6;
        getWindow().setAttributes(layoutParams);
        view.requestFocus();

        priceEditText.requestFocus();
        priceEditText.setFocusable(true);

        submitView.setClickable(true);
        // The submit listener receives the original price and the listener; a cancel by back press
        // or by a touch outside goes to BargainCancelListener.
        submitView.setOnClickListener(new BargainSubmitClickListener(this,context,price,listener));
        setOnCancelListener(new BargainCancelListener(this,listener));
        // The dialog is shown from the constructor, so creating the object is enough to display
        // it.
        show();
    }

    protected BargainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Needs priceEditText, which only the five-argument constructor sets; on other instances this
     * throws NullPointerException.
     */
    public void setFormat(String string) {
        priceEditText.setText(string);
    }

    /**
     * Callback pair for the two outcomes: bargain with the entered price and remark, or cancle.
     */
    public interface BargainListener {
        void bargain(String price, String remark);

        void cancle();
    }
}
