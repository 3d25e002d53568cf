/*
 * Provides shared behaviour for the app's activities. Before onCreate, it wraps the base context
 * for Calligraphy fonts. In onCreate it creates a main-thread Handler and the input method
 * manager, then registers a receiver that sends the user back to the main screen when a need-login
 * broadcast arrives. Toasts and the progress dialog go through small runnables posted to the UI
 * thread, so callers on any thread can use them once onCreate has run. showRightMore adds the
 * title bar's more button and registers an unread count receiver; onDestroy dismisses that bar's
 * popup and unregisters both receivers.
 */
package com.bravero.lqjs.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import calligraphy.CalligraphyContextWrapper;

import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.ui.widget.LqProgressLoading;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmLog;

public class BaseActivity extends FragmentActivity implements
        SysConstant.Constants {
    public int baseFlag = 0;

    protected LqProgressLoading mProgressDialog;
    protected Handler mHandler;
    protected BaseActivity.NeedLoginReceiver mNeedLoginReceiver;
    protected Dialog dg;

    /**
     * Filled only by showRightMore; onDestroy dismisses the popup of this bar when it is set.
     */
    YmTitleBar titleBar;
    TitleBarMorePopupWindow.ShowMoreType moreType;
    YmTitleBar.ShowDrawableType drawableType;

    /**
     * Wrapping here lets Calligraphy apply custom fonts while layouts are inflated.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        if (arg0 != null) {
            arg0.remove("android.support:fragments");
        }
        // Created on the main thread during onCreate, so toasts posted through it run on the UI
        // thread; calling showToast before super.onCreate would hit a null handler.
        mHandler = new Handler();
        imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mNeedLoginReceiver = new NeedLoginReceiver(this);
        LocalBcManager.registerReceiver(mNeedLoginReceiver, new IntentFilter(
                SysConstant.INTENT_FILTER_FOR_NEED_LOGIN));
    }

    public void showToast(String string) {
        mHandler.post(new ShowToastTextRunnable(this, string));
    }

    public void showToast(int msgid) {
        mHandler.post(new ShowToastResIdRunnable(this, msgid));
    }

    /**
     * Unchecked cast; a wrong type fails with ClassCastException where the result is assigned.
     */
    @SuppressWarnings(value = {"all"})
    protected <T extends View> T getView(int viewId) {
        return (T) findViewById(viewId);
    }

    public void showLoadingProgress() {
        showLoadingProgress("");
    }

    public void showLoadingProgress(String msg) {
        showLoadingProgress(msg, true, null);
    }

    /**
     * The shorter overloads default to an empty message, a cancelable dialog and no cancel
     * listener. Nothing is shown once the activity is finishing.
     */
    public void showLoadingProgress(final String msg, final boolean cancelable,
                                    final DialogInterface.OnCancelListener listener) {
        if (!isFinishing()) {
            runOnUiThread(new ShowProgressRunnable(this, msg, cancelable, listener));
        }
    }

    public void hideLoadingProgress() {
        runOnUiThread(new DismissProgressRunnable(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Analytics page tracking is keyed by the subclass's simple name and paired with onPause.
     */
    protected void onResume() {
        super.onResume();
        YmAnalysisUtils.onFragmentActivityResume(this.getClass()
                .getSimpleName(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        YmAnalysisUtils.onFragmentActivityPause(this.getClass()
                .getSimpleName(), this);
    }

    protected InputMethodManager imm;

    protected void hideKeyboard(IBinder windowToken) {
        imm.hideSoftInputFromWindow(windowToken, 0);
    }

    /**
     * toggleSoftInputFromWindow hides the keyboard if it is already shown, so this is a toggle
     * rather than a forced show.
     */
    protected void showKeyboard(IBinder windowToken) {
        imm.toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (titleBar != null) {
            titleBar.dismissPopWindow();
        }
        LocalBcManager.unregisterReceiver(messageCountReceiver);
        LocalBcManager.unregisterReceiver(mNeedLoginReceiver);
    }

    /**
     * Reacts only while the activity is not finishing and only to the need-login action. It
     * unregisters itself first, so later broadcasts do not reach this activity. It then sets
     * LogonActivity.from to 0, shows the broadcast's message and starts MainActivity with 0.
     */
    public class NeedLoginReceiver extends BroadcastReceiver {
        final BaseActivity activity;

        protected NeedLoginReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            YmLog.d("", "NeedLoginReceiver");
            if (!activity.isFinishing()
                    && intent.getAction().equals(
                    SysConstant.INTENT_FILTER_FOR_NEED_LOGIN)) {

                String message = intent.getStringExtra("need_login_message");
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                        activity.mNeedLoginReceiver);
                LogonActivity.from = 0;
                activity.showToast(message);
                MainActivity.startActivity(activity, 0);
            }
        }
    }

    /**
     * Uses the common menu type with the black icon.
     */
    protected void showRightMore(YmTitleBar titleBar){
        showRightMore(titleBar, TitleBarMorePopupWindow.ShowMoreType.common, YmTitleBar.ShowDrawableType.black);
    }

    /**
     * Stores the bar and types, then starts listening for unread count broadcasts.
     */
    protected void showRightMore(YmTitleBar titleBar, TitleBarMorePopupWindow.ShowMoreType moreType, YmTitleBar.ShowDrawableType drawableType){
        this.titleBar = titleBar;
        this.moreType = moreType;
        this.drawableType = drawableType;
        titleBar.showMoreInRight(moreType, drawableType);
        LocalBcManager.registerReceiver(messageCountReceiver, new IntentFilter(
                SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME));
    }

    private BroadcastReceiver messageCountReceiver = new UnReadMsgCountReceiver(
            this);
}
