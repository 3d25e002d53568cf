/*
 * Shows a modal spinner, with a message line under it when one is given, on a translucent black
 * panel in a transparent window. Every show() records the dialog in a static weak reference. This
 * lets isLoadingShowing and dismissShowing find the most recently shown one without holding a
 * reference of their own. A loading that was only constructed is not tracked, and neither is an
 * earlier one once a newer one has been shown.
 */
package com.bravero.ymsdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * The loading indicator: a spinner with an optional message on a dark rounded panel, built in
 * code. The one shown last is remembered, so dismissShowing() can end it from anywhere (e.g. a
 * network callback).
 */
public class YmProgressLoading extends Dialog {
    /**
     * The reference is weak, so this static field does not keep a dialog, or the context it was
     * built with, from being collected; once it is cleared, both static methods treat it as not
     * showing.
     */
    private static WeakReference<YmProgressLoading> showing;

    private TextView messageView;

    public YmProgressLoading(Context context) {
        this(context, 0);
    }

    public YmProgressLoading(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is 16dp in pixels, truncated: at density 2.75 it is 44, and the message gets half
        // of that, 22, above it.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        panel.setBackgroundColor(0xcc000000);
        panel.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setPadding(0, pad / 2, 0, 0);
        messageView.setVisibility(View.GONE);
        panel.addView(messageView);
        setContentView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A touch outside does not close it, but the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    public static YmProgressLoading show(Context context, CharSequence message) {
        YmProgressLoading loading = new YmProgressLoading(context);
        loading.setMessage(message);
        loading.show();
        return loading;
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // A null or empty message hides the line, so the panel shrinks to the spinner alone.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // The dialog is recorded only after super.show() returns, so a show that throws leaves the
        // earlier record in place.
        showing = new WeakReference<YmProgressLoading>(this);
    }

    public static boolean isLoadingShowing() {
        YmProgressLoading loading = showing == null ? null : showing.get();
        return loading != null && loading.isShowing();
    }

    /**
     * Dismisses the loading indicator shown last, if it is still up.
     */
    public static void dismissShowing() {
        YmProgressLoading loading = showing == null ? null : showing.get();
        if (loading != null && loading.isShowing()) {
            try {
                loading.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone with its activity
            }
        }
    }
}
