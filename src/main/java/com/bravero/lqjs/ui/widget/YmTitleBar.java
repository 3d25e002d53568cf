package com.bravero.lqjs.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;

/**
 * The title bar of the screens: a left (back) button, a centred title and a right button that
 * shows a text or an icon, or opens the "more" popup. Its child views are built in code.
 */
public class YmTitleBar extends RelativeLayout {

    /**
     * The icon colour of the "more" button, for light or dark bars.
     */
    public enum ShowDrawableType {
        black, white
    }

    /**
     * A left button listener that also gets the title bar.
     */
    public static abstract class LeftBtnListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBtnClicked((View) v.getParent(), v);
        }

        protected abstract void onBtnClicked(View titleBar, View btn);
    }

    /**
     * Reports the tab chosen in a tabbed title.
     */
    public interface OnTabChangedListener {
        void onTabChanged(int index);
    }

    final ImageView leftView;
    final TextView titleView;
    final TextView rightView;

    View.OnClickListener leftClickListener;
    View.OnClickListener rightClickListener;
    View.OnClickListener titleClickListener;
    OnTabChangedListener tabClickListener;
    OnTabChangedListener tabChangedListener;
    TitleBarMorePopupWindow.OnClickMoreItemListener moreItemClickListener;
    /**
     * The menu shown by the right button; null while the right button has no popup.
     */
    TitleBarMorePopupWindow.ShowMoreType morePopupData;
    TitleBarMorePopupWindow morePopupWindow;

    public YmTitleBar(Context context) {
        this(context, null);
    }

    public YmTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        leftView = new ImageView(context);
        leftView.setPadding(dp(12), 0, dp(12), 0);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setVisibility(View.GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftView, leftParams);
        leftView.setOnClickListener(new TitleBarLeftClickListener(this));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);
        titleView.setOnClickListener(new TitleBarTitleClickListener(this));

        rightView = new TextView(context);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        rightView.setVisibility(View.GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);
        rightView.setOnClickListener(new TitleBarPopupClickListener(this));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public View getLeftButton() {
        return leftView;
    }

    public View getRightButton() {
        return rightView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitleColor(int colorResId) {
        titleView.setTextColor(getResources().getColor(colorResId));
    }

    public void setTitleListener(View.OnClickListener listener) {
        titleClickListener = listener;
    }

    public void setLeftVisiable(int visibility) {
        leftView.setVisibility(visibility);
    }

    public void setLeftDrawable(int resId) {
        leftView.setImageResource(resId);
    }

    public void setLeftBtnListener(View.OnClickListener listener) {
        leftClickListener = listener;
        leftView.setOnClickListener(new TitleBarLeftClickListener(this));
    }

    public void setRightVisible(int visibility) {
        rightView.setVisibility(visibility);
    }

    public void setRightText(String text) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        rightView.setText(text);
    }

    public void setRightText(int resId) {
        setRightText(getResources().getString(resId));
    }

    public void setRightTextColor(int colorResId) {
        rightView.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Shows an icon instead of a text on the right.
     */
    public void setRightDrawable(int resId) {
        rightView.setText("");
        rightView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * The right button's margins in dp.
     */
    public void setRightMargins(float left, float top, float right, float bottom) {
        LayoutParams params = (LayoutParams) rightView.getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        rightView.setLayoutParams(params);
    }

    /**
     * The right button's listener; it is not called while the button opens the "more" popup.
     */
    public void setRightBtnListener(View.OnClickListener listener) {
        rightClickListener = listener;
        rightView.setOnClickListener(new TitleBarPopupClickListener(this));
    }

    /**
     * Receives the taps on the popup's own items (those after the common ones).
     */
    public void setOnClickPopWindowListener(TitleBarMorePopupWindow.OnClickMoreItemListener listener) {
        moreItemClickListener = listener;
    }

    /**
     * Turns the right button into the "more" button of the given menu; called again (e.g. when
     * the unread count changed) it refreshes the menu.
     */
    public void showMoreInRight(TitleBarMorePopupWindow.ShowMoreType moreType, ShowDrawableType drawableType) {
        setRightVisible(View.VISIBLE);
        setRightDrawable(drawableType == ShowDrawableType.white ? R.drawable.ym_more_white_selector : R.drawable.ym_more_selector);
        if (morePopupWindow != null && morePopupData == moreType) {
            morePopupWindow.refreshData();
            return;
        }
        dismissPopWindow();
        morePopupData = moreType;
        morePopupWindow = new TitleBarMorePopupWindow.Builder((Activity) getContext()).setShowMoreType(moreType).build();
        morePopupWindow.setOnClickMoreItemListener(new TitleBarMoreItemClickListener(this));
        rightView.setOnClickListener(new TitleBarPopupClickListener(this));
    }

    public void dismissPopWindow() {
        if (morePopupWindow != null && morePopupWindow.isShowing()) {
            morePopupWindow.dismiss();
        }
    }
}
