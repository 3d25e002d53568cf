/*
 * Centered dialog that shows a web image with cancel and confirm actions; confirm closes it and
 * opens the page started by UiNavigation.startAuthVerifiedPage. It is used in the order construct,
 * builder(), chainable setters, show(). Every setter dereferences the dialog or image view and
 * throws if builder() has not run, while show, dismiss and isShowing check for null. Analytics
 * events go through YmAnalysisUtils on show (event 79) and on confirm (event 78), both with the
 * same label.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

public class AuthToGoDialog implements DialogInterface.OnDismissListener, View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private TextView confirmView;
    private TextView cancelView;
    private WebImageView imageView;

    private void bindViews(View view) {
        this.cancelView = (TextView) view.findViewById(R.id.tv_assure_cancel);
        this.cancelView.setOnClickListener(this);
        this.confirmView = (TextView) view.findViewById(R.id.tv_assure_confirm);
        this.confirmView.setOnClickListener(this);
        imageView = (WebImageView) view.findViewById(R.id.wiv_auth_to_go_image);
        dialog.setOnDismissListener(this);
    }

    public AuthToGoDialog(Context context) {
        this.context = context;
    }

    public AuthToGoDialog builder() {
        dialog = new Dialog(context, R.style.ActionSheet);
        dialog.setContentView(R.layout.view_auth_to_go_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is the screen width minus one dimension resource, subtracted once; for
        // example, a 1080 px screen and a 120 px margin give 960 px.
        lp.width = SysConstant.SCREENWIDTH - context.getResources().getDimensionPixelSize(R.dimen.auth_to_go_dialog_desired_width_margin_left);
        window.setAttributes(lp);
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
        switch (v.getId()) {
            case R.id.tv_assure_cancel:
                this.dismiss();
                break;
            case R.id.tv_assure_confirm:
                this.dismiss();
                // The context is cast to Activity, so this dialog must be built with an Activity
                // context; the dialog is dismissed before the navigation starts.
                UiNavigation.startAuthVerifiedPage((Activity) context,"", 0);
                YmAnalysisUtils.customEventWithLable(context, "78", "实名认证入口");
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    public AuthToGoDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AuthToGoDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AuthToGoDialog setImage(BaseImage image) {
        if (image != null) {
            imageView.setImageUrl(image.getUrl());
        }

        return this;
    }

    public void show() {
        // The event is logged before the isShowing check, so every call counts, even when the
        // dialog is already visible or builder() never ran.
        YmAnalysisUtils.customEventWithLable(context, "79", "实名认证入口");
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
