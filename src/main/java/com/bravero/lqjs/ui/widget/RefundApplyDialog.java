package com.bravero.lqjs.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;

/**
 * Picker of the refund type: one row per entry of refund_apply_types (0 refund with goods, 1
 * refund only) and a cancel row. A picked row closes the dialog and tells the listener its
 * index; cancel only closes. builder() lays it out; show() does so itself when it was not called.
 */
public class RefundApplyDialog extends Dialog implements View.OnClickListener {
    private OnItemClickListener onItemClickListener;
    private int gravity = Gravity.BOTTOM;
    private boolean built;

    public RefundApplyDialog(Context context) {
        this(context, null);
    }

    public RefundApplyDialog(Context context, OnItemClickListener listener) {
        super(context, R.style.dialog);
        this.onItemClickListener = listener;
    }

    public RefundApplyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * The dialog slides in from the bottom and out again.
     */
    public RefundApplyDialog addBottom2TopAnim() {
        getWindow().setWindowAnimations(R.style.ActionSheetStyle);
        return this;
    }

    public RefundApplyDialog builder() {
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        String[] items = context.getResources().getStringArray(R.array.refund_apply_types);
        for (int i = 0; i <= items.length; i++) {
            TextView row = new TextView(context);
            row.setText(i < items.length ? items[i] : context.getString(R.string.refund_apply_cancel));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(i < items.length ? 0xff333333 : 0xff999999);
            row.setGravity(Gravity.CENTER);
            row.setPadding(0, (int) (14 * density), 0, (int) (14 * density));
            // The tag is the index told to the listener; the cancel row has none.
            row.setTag(i < items.length ? Integer.valueOf(i) : null);
            row.setOnClickListener(this);
            panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(panel);
        Window window = getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(lp);
        built = true;
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void show() {
        if (!built) {
            builder();
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getTag() != null && onItemClickListener != null) {
            onItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }
}
