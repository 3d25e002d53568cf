/*
 * Builds and shows dialogs through YmDialog.Builder: each method sets the title, content or list
 * items and the buttons, then the text-size flag and gravity, creates the dialog, shows it and
 * returns it. Short overloads fill in defaults and delegate to a fuller one. The resource-id
 * overloads skip any part whose id is zero or below, while the string overloads pass every value
 * through. The plain showDialog variants return null without building anything when the context is
 * a finishing Activity; the list variants do no such check.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.bravero.lqjs.ui.widget.OnYmDialogClickListener;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.YmDialog;

public class DialogUtils {

    /**
     * Shows a title and the items of an array resource, with clicks reported through
     * YmListDialogInterface. The title id is passed on without the > 0 check the other id
     * overloads use.
     */
    public static Dialog showCustomListDialog(final Context context, int titleId, int itemsId, YmDialog.YmListDialogInterface listener) {
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setItems(itemsId, listener);
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.CENTER);
        Dialog dialog = builder.createYmDialog();
        dialog.show();
        return dialog;

    }

    /**
     * Same list dialog with a literal title.
     */
    public static Dialog showCustomListDialog(final Context context, String title, int itemsId, YmDialog.YmListDialogInterface listener) {
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(itemsId, listener);
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.CENTER);
        Dialog dialog = builder.createYmDialog();
        dialog.show();
        return dialog;

    }

    public static Dialog showDialog (final Context context, int titleId, int contentId, int leftBtnId, DialogInterface.OnClickListener leftListener) {
        // Passes 0 for the right button, so the full overload leaves it out and the dialog has a
        // single button.
        return showDialog(context, titleId, contentId, leftBtnId, leftListener, 0, null);
    }

    /**
     * Each resource id is applied only when above zero, so callers pass 0 to leave a part out.
     * This overload, unlike the String ones, also lets a touch outside cancel the dialog.
     */
    public static Dialog showDialog(final Context context, int titleId, int contentId,
                                    int leftBtnId, DialogInterface.OnClickListener leftListener,
                                    int rightBtnId, DialogInterface.OnClickListener rightListener) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Showing a dialog on a finishing Activity is avoided by returning null, so callers
            // must handle a null result.
            if (activity.isFinishing()) {
                return null;
            }
        }
        YmDialog.Builder builder = new YmDialog.Builder(context);
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        if (contentId > 0) {
            builder.setContent(contentId);
        }
        if(leftBtnId > 0) {
            builder.setLeftBtn(leftBtnId, leftListener);
        }
        if(rightBtnId > 0) {
            builder.setRightBtn(rightBtnId, rightListener);
        }
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.CENTER);
        Dialog dialog = builder.createYmDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(final Context context, String title, String content, String leftBtn,
                                    DialogInterface.OnClickListener leftListener) {
        // The null listener is cast because two seven-argument String overloads differ only in
        // their last listener type, and a bare null would be ambiguous.
        return showDialog(context, title, content, leftBtn, leftListener, null, (DialogInterface.OnClickListener) null);
    }

    /**
     * Title, content and both buttons are handed over as given, nulls included; no outside-touch
     * cancel is set here.
     */
    public static Dialog showDialog(final Context context, String title, String content, String leftBtn,
                                    DialogInterface.OnClickListener leftListener, String rightBtn, DialogInterface.OnClickListener rightListener) {

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setLeftBtn(leftBtn, leftListener);
        builder.setRightBtn(rightBtn, rightListener);
        builder.setIsGravity(Gravity.CENTER);
        builder.isSetTextSize(false);
        Dialog dialog = builder.createYmDialog();
        dialog.show();
        return dialog;
    }

    /**
     * Two-button warning dialog: either button closes it and tells listener which one was pressed
     * (btnLeft true for the left one), the left one after its own leftListener, if any.
     */
    public static Dialog showDialog(final Context context, String title, String content, String leftBtn,
                                    final DialogInterface.OnClickListener leftListener, String rightBtn,
                                    final OnYmDialogClickListener listener) {
        // Both buttons are routed to the single OnYmDialogClickListener, which is called without a
        // null check, so it must not be null; leftListener is optional.
        return showDialog(context, title, content, leftBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (leftListener != null) {
                    leftListener.onClick(dialog, which);
                }
                listener.onWarningDialogClick(dialog, true);
            }
        }, rightBtn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onWarningDialogClick(dialog, false);
            }
        });
    }

    /**
     * Same as the String two-button showDialog except the content is laid out with Gravity.LEFT
     * rather than centered.
     */
    public static Dialog showDialogGravity(final Context context, String title, String content, String leftBtn,
                                    DialogInterface.OnClickListener leftListener, String rightBtn, DialogInterface.OnClickListener rightListener) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return null;
            }
        }

        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setContent(content);
        builder.setLeftBtn(leftBtn, leftListener);
        builder.setRightBtn(rightBtn, rightListener);
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.LEFT);
        Dialog dialog = builder.createYmDialog();
        dialog.show();
        return dialog;
    }
    
    public static Dialog showListDialog(final Context context, int titleId,
                                        int itemsId, int entriesId,
                                        int flagId, int resultId,
                                        AdapterView.OnItemClickListener listener) {
        // Passes 0 for both button ids, so the full overload adds no buttons.
        return showListDialog(context, titleId, itemsId, entriesId, flagId, resultId,
                listener, 0, null, 0, null);
    }

    /**
     * No finishing-Activity check here. The items are attached only when itemsId is above zero,
     * together with the entries, flag and result ids that go with them.
     */
    public static Dialog showListDialog(final Context context, int titleId,
                                        int itemsId, int entriesId,
                                        int flagId, int resultId,
                                        AdapterView.OnItemClickListener listener, int leftBtnId,
                                        DialogInterface.OnClickListener leftListener,
                                        int rightBtnId,
                                        DialogInterface.OnClickListener rightListener) {

        YmDialog.Builder builder = new YmDialog.Builder(context);
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        if (itemsId > 0) {
            builder.setItems(itemsId, entriesId, flagId, resultId, listener);
        }
        if (leftBtnId > 0) {
            builder.setLeftBtn(leftBtnId, leftListener);
        }
        if (rightBtnId > 0) {
            builder.setRightBtn(rightBtnId, rightListener);
        }
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.CENTER);
        Dialog dialog = builder.createYmDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    public static Dialog showListDialog(final Context context, int titleId,
                                        int itemsId, int entriesId,
                                        int flagId,
                                        AdapterView.OnItemClickListener listener) {
        // Passes -1 for the result id and both button ids. The buttons are then left out by the >
        // 0 checks, while -1 reaches setItems as the result id.
        return showListDialog(context, titleId, itemsId, entriesId, flagId, -1,
                listener, -1, null, -1, null);
    }
    
    public static Dialog showListDialog(final Context context, String title,
                                        String[] items, int[] flags,
                                        String[] entries,
                                        int result,
                                        AdapterView.OnItemClickListener listener) {
        // Null button texts and listeners go through unchanged to the full String overload.
        return showListDialog(context, title, items, flags, entries, result,
                listener, null, null, null, null);
    }
    /**
     * Every argument is passed through unchecked, and a touch outside cancels the dialog.
     */
    public static Dialog showListDialog(final Context context, String title,
                                        String[] items, int[] flags,
                                        String[] entries,
                                        int result,
                                        AdapterView.OnItemClickListener listener,
                                        String leftBtn,
                                        DialogInterface.OnClickListener leftListener,
                                        String rightBtn,
                                        DialogInterface.OnClickListener rightListener) {
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, flags, entries, result, listener);
        builder.setLeftBtn(leftBtn, leftListener);
        builder.setRightBtn(rightBtn, rightListener);
        builder.setIsGravity(Gravity.CENTER);
        builder.isSetTextSize(false);
        Dialog dialog = builder.createYmDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    public static Dialog showListDialog(final Context context, String title,
    									String[] items, int[] flags,
    									String[] entries,
    									AdapterView.OnItemClickListener listener) {
    	// Uses -1 as the result value and no buttons.
    	return showListDialog(context, title, items, flags, entries, -1, listener);
    }

    /**
     * Same list, with the picked position told to a DialogInterface listener.
     */
    public static Dialog showListDialog(final Context context, String title,
                                        String[] items, int[] flags,
                                        String[] entries,
                                        final DialogInterface.OnClickListener listener) {
        // One-element array so the anonymous listener can reach the dialog, which only exists once
        // the call returns. A click can only arrive after that, so shown[0] is set by then.
        final Dialog[] shown = new Dialog[1];
        shown[0] = showListDialog(context, title, items, flags, entries, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is passed as the which argument of
                // DialogInterface.OnClickListener.
                listener.onClick(shown[0], position);
            }
        });
        return shown[0];
    }

    /**
     * List dialog pinned to the bottom of the screen. After creation its window is set to full
     * screen width and content height, and only then is it shown.
     */
    public static Dialog showListDialogBottom(final Context context, String title,
                                        final String[] items, int[] flags,
                                        String[] entries,
                                        int result,
                                        AdapterView.OnItemClickListener listener,
                                        String leftBtn,
                                        DialogInterface.OnClickListener leftListener,
                                        String rightBtn,
                                        DialogInterface.OnClickListener rightListener) {
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, flags, entries, result, listener);
        builder.setLeftBtn(leftBtn, leftListener);
        builder.setRightBtn(rightBtn, rightListener);
        Dialog dialog = builder.createYmDialog();
        // These two builder settings come after createYmDialog here, whereas every other method
        // sets them before creating the dialog.
        builder.isSetTextSize(false);
        builder.setIsGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Width is the screen width from DeviceInfoUtils, so the sheet spans the whole screen.
        p.width = DeviceInfoUtils.getScreenWidth(context);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.show();
        return dialog;
    }

    public static Dialog showListDialogBottom(final Context context, String title,
                                              String[] items, int[] flags,
                                              String[] entries,
                                              AdapterView.OnItemClickListener listener){
        // Defaults: result -1 and no buttons.
        return showListDialogBottom(context, title, items, flags, entries,-1,listener, null, null, null, null);
    }

    /**
     * Same bottom sheet as showListDialogBottom but with the text-size flag set to true, applied
     * before the dialog is created.
     */
    public static Dialog showListDialogBottomToSize(final Context context, String title,
                                               final String[] items, int[] flags,
                                               String[] entries,
                                               int result,
                                               AdapterView.OnItemClickListener listener,
                                               String leftBtn,
                                               DialogInterface.OnClickListener leftListener,
                                               String rightBtn,
                                               DialogInterface.OnClickListener rightListener) {
        YmDialog.Builder builder = new YmDialog.Builder(context);
        builder.setTitle(title);
        builder.setItems(items, flags, entries, result, listener);
        builder.setLeftBtn(leftBtn, leftListener);
        builder.setRightBtn(rightBtn, rightListener);
        builder.isSetTextSize(true);
        builder.setIsGravity(Gravity.CENTER);
        Dialog dialog = builder.createYmDialog();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = DeviceInfoUtils.getScreenWidth(context);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        dialog.show();
        return dialog;
    }

    public static Dialog showListDialogBottomToSize(final Context context, String title,
                                              String[] items, int[] flags,
                                              String[] entries,
                                              AdapterView.OnItemClickListener listener){
        // Defaults: result -1 and no buttons.
        return showListDialogBottomToSize(context, title, items, flags, entries, -1, listener, null, null, null, null);
    }

    public static Dialog showListDialogBottomToStyle(final Context context, String title,
                                                    String[] items, int[] flags,
                                                    String[] entries,
                                                    AdapterView.OnItemClickListener listener) {
        // Makes exactly the same call as the four-argument showListDialogBottomToSize.
        return showListDialogBottomToSize(context, title, items, flags, entries, -1, listener, null, null, null, null);
    }

}
