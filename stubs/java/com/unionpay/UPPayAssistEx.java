/*
 * Stand-in for UnionPay's UPPayAssistEx: the UnionPay payment plug-in is not installed here, so
 * startPay opens nothing, takes no money and answers PLUGIN_NOT_FOUND.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {

    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        Log.w("UPPayAssistEx", "UnionPay plug-in not installed; order " + orderInfo + " stays unpaid");
        return PLUGIN_NOT_FOUND;
    }
}
