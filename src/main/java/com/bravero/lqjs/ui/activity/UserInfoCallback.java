/*
 * Sets up the referee row on the settings screen from the user info response. When the response
 * says to display it, the row and divider appear. An empty or "0" referee number shows a
 * dashed-line drawable and keeps the row clickable, while a real number is shown as text and the
 * row is locked. When display is off, both views are hidden. A null or unsuccessful response
 * changes nothing, though a failed request shows the clickable dashed-line state.
 */
package com.bravero.lqjs.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.UserInfoResult;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

class UserInfoCallback extends ResponseCallbackImpl<UserInfoResult> {
    final SettingActivity activity;

    UserInfoCallback(SettingActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleUserInfo(UserInfoResult result) {
        if (result != null && result.isSucceeded()) {
            Drawable drawable;
            if(result.isDispalyRefreeNum){
                activity.refereeRow.setVisibility(View.VISIBLE);
                activity.refereeDivider.setVisibility(View.VISIBLE);
                // isEmpty covers null as well as the empty string, so a missing number and "0"
                // both take the clickable path.
                if(TextUtils.isEmpty(result.refereeNum)||result.refereeNum.equals("0")){
                    drawable = activity.getResources().getDrawable(R.drawable.dashline);
                    // setCompoundDrawables draws nothing unless bounds are set, so the bounds are
                    // sized to the drawable's minimum width and height first.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    activity.refereeNum.setCompoundDrawables(null,null,drawable,null);
                    activity.refereeNum.setText("");
                    activity.refereeNum.setCompoundDrawablePadding(15);
                    //can click
                    activity.refereeRow.setClickable(true);
                }else{
                    activity.refereeNum.setText(result.refereeNum);
                    //cant click
                    activity.refereeNum.setCompoundDrawables(null,null,null,null);
                    activity.refereeRow.setClickable(false);
                }
            }else{
                activity.refereeRow.setVisibility(View.GONE);
                activity.refereeDivider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On failure the row gets the same clickable dashed-line state as an empty number, but its
     * visibility and text are left as they were.
     */
    public void onFailed(Throwable throwable, int errorCode) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.dashline);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        activity.refereeNum.setCompoundDrawables(null,null,drawable,null);
        activity.refereeNum.setCompoundDrawablePadding(15);
        activity.refereeRow.setClickable(true);

    }

    public void onSuccess(UserInfoResult response) {
        handleUserInfo(response);
    }

    public Object getContextOrFragment() {
        return activity;
    }
}
