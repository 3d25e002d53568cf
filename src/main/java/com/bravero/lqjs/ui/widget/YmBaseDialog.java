/*
 * Builds a prompt dialog entirely in code as a vertical white panel: title, message, a second
 * line, then a row of three button views. The panel is sized to a fraction of the screen width and
 * shown on a transparent window. setMode decides which of the three buttons are visible. All three
 * buttons share this dialog as their click listener, and onClick picks the stored listener by
 * which view was tapped.
 */
package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt built in code: a title, a message with an optional second line under it, and either
 * one button (ONE_BOTTON, setAction) or two (TWO_BOTTON, setAction1 and setAction2). A button
 * closes the dialog, then runs its listener if it has one. The setters chain.
 */
public class YmBaseDialog extends Dialog implements View.OnClickListener {
    /**
     * Values for setMode; any other value hides all three buttons.
     */
    public static final int ONE_BOTTON = 1;
    public static final int TWO_BOTTON = 2;

    private final TextView titleView;
    private final TextView contentView;
    private final TextView designView;
    private final TextView actionView;
    private final TextView action1View;
    private final TextView action2View;

    private View.OnClickListener actionListener;
    private View.OnClickListener action1Listener;
    private View.OnClickListener action2Listener;

    /**
     * Both gravities are kept so that each setter can combine its new value with the other one;
     * the defaults give top-left.
     */
    private int horizontalGravity = Gravity.LEFT;
    private int verticalGravity = Gravity.TOP;

    public YmBaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Converted once and shared by the text and button views; text views use half of it above
        // and below.
        int padding = dp(16);
        titleView = addText(panel, 18, padding);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        // The title stays hidden until setTitle receives non-empty text.
        titleView.setVisibility(View.GONE);
        contentView = addText(panel, 16, padding);
        designView = addText(panel, 14, padding);
        designView.setTextColor(0xff999999);
        designView.setVisibility(View.GONE);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        panel.addView(buttons);
        actionView = addButton(buttons, padding);
        action1View = addButton(buttons, padding);
        action2View = addButton(buttons, padding);
        // The panel is four fifths of the screen's pixel width (a 1080 px screen gives 864 px),
        // and its height wraps the content.
        setContentView(panel, new ViewGroup.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            // Lets only the white panel show instead of the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Starts in one-button mode, so action1 and action2 are hidden until setMode(TWO_BOTTON)
        // is called.
        setMode(ONE_BOTTON);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, a product of 43.6
        // becomes 44 rather than 43.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    private TextView addText(LinearLayout parent, int sp, int padding) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(0xff333333);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        parent.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    private TextView addButton(LinearLayout parent, int padding) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xffff3939);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, padding, 0, padding);
        view.setOnClickListener(this);
        // Zero width with weight 1 splits the row evenly among the visible buttons; GONE buttons
        // take no share, so a single button fills the row.
        parent.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    public YmBaseDialog setTitle(String title) {
        titleView.setText(title);
        // A null or empty title hides the view, so no padded empty gap is left.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public YmBaseDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public YmBaseDialog setContent(int contentId) {
        return setContent(getContext().getString(contentId));
    }

    /**
     * The second, smaller line under the message.
     */
    public YmBaseDialog setContentDesign(String design) {
        designView.setText(design);
        designView.setVisibility(TextUtils.isEmpty(design) ? View.GONE : View.VISIBLE);
        return this;
    }

    public YmBaseDialog setContentHorizontalGravity(int gravity) {
        horizontalGravity = gravity;
        // The combined gravity is, for example, CENTER_HORIZONTAL | TOP when only the horizontal
        // setter has been called.
        contentView.setGravity(horizontalGravity | verticalGravity);
        return this;
    }

    public YmBaseDialog setContentVerticalGravity(int gravity) {
        verticalGravity = gravity;
        contentView.setGravity(horizontalGravity | verticalGravity);
        return this;
    }

    public YmBaseDialog setContentIsClickble(boolean clickable) {
        contentView.setClickable(clickable);
        return this;
    }

    /**
     * ONE_BOTTON shows the single action; TWO_BOTTON shows action1 at the left and action2 at the
     * right.
     */
    public YmBaseDialog setMode(int mode) {
        actionView.setVisibility(mode == ONE_BOTTON ? View.VISIBLE : View.GONE);
        action1View.setVisibility(mode == TWO_BOTTON ? View.VISIBLE : View.GONE);
        action2View.setVisibility(mode == TWO_BOTTON ? View.VISIBLE : View.GONE);
        return this;
    }

    public YmBaseDialog setAction(String text, View.OnClickListener listener) {
        actionView.setText(text);
        actionListener = listener;
        return this;
    }

    public YmBaseDialog setAction1(String text, View.OnClickListener listener) {
        action1View.setText(text);
        action1Listener = listener;
        return this;
    }

    public YmBaseDialog setAction2(String text, View.OnClickListener listener) {
        action2View.setText(text);
        action2Listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is already dismissed before any listener runs, including when the button has
        // no listener.
        dismiss();
        // The listener is chosen by view identity; a view that is neither actionView nor
        // action1View falls through to action2Listener.
        View.OnClickListener listener = v == actionView ? actionListener : v == action1View ? action1Listener : action2Listener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
