/*
 * Wraps a Dialog that slides in from the bottom at full screen width, shows one web image and
 * closes when its button is pressed. The calls must run in order: construct, then builder(), which
 * creates the dialog and binds the views, then the chainable setters, then show(). setCancelable,
 * setCanceledOnTouchOutside and setImage use the dialog or the image view without a null check, so
 * calling them before builder() throws NullPointerException. show, dismiss and isShowing check for
 * null instead.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.ymsdk.widget.image.WebImageView;

/**
 * 从底部弹出的图片提示对话框，点击按钮关闭
 */
public class AssureTransactionDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Dialog dialog;
    private Context context;

    private Button confirmButton;
    private WebImageView imageView;

    private void bindViews(View view) {
        this.confirmButton = (Button) view.findViewById(R.id.btn_alert_dialog_i_see);
        this.imageView = (WebImageView) view.findViewById(R.id.wiv_assure_transaction_method);
        confirmButton.setOnClickListener(this);
        dialog.setOnDismissListener(this);
    }

    public AssureTransactionDialog(Context context) {
        this.context = context;
    }

    /**
     * The width comes from SysConstant.SCREENWIDTH rather than from the layout, and the
     * ActionSheetStyle window animation applies when the dialog enters and leaves.
     */
    public AssureTransactionDialog builder() {
        dialog = new Dialog(context, R.style.ActionSheet);
        dialog.setContentView(R.layout.view_assure_transaction_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = SysConstant.SCREENWIDTH;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.ActionSheetStyle);
        // Binding runs last, after setContentView, so findViewById on the decor view can find the
        // inflated children.
        bindViews(window.getDecorView());
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is registered with this listener, so any other id falls through
        // and does nothing.
        switch (v.getId()) {
            case R.id.btn_alert_dialog_i_see:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public AssureTransactionDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AssureTransactionDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * A null image is ignored and leaves whatever the view showed before.
     */
    public AssureTransactionDialog setImage(BaseImage image) {
        if (image != null) {
            imageView.setImageUrl(image.getUrl());
        }

        return this;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
