package com.bravero.ymsdk.utility;

import android.content.Context;

/**
 * Usage events: each event is written to the log under the tag "YmAnalysis" (the analytics
 * service that once received them is not part of the app).
 */
public class YmAnalysisUtils {
    public static final String EVENT_TAG_PAY = "pay";
    public static final String EVENT_TAG_MEMBER_CLICKED_FROM_CHECKOUT = "member_clicked_from_checkout";

    private static final String TAG = "YmAnalysis";

    private YmAnalysisUtils() {
    }

    public static void init(Context context) {
        YmLog.d(TAG, "init " + context.getPackageName());
    }

    public static void customEvent(Context context, String eventId) {
        YmLog.d(TAG, "event " + eventId);
    }

    public static void customEventWithLable(Context context, String eventId, String label) {
        YmLog.d(TAG, "event " + eventId + " label " + label);
    }

    public static void customClickEvent(Context context, String label) {
        YmLog.d(TAG, "click " + label);
    }

    public static void onFragmentActivityResume(String pageName, Context context) {
        YmLog.d(TAG, "resume " + pageName);
    }

    public static void onFragmentActivityPause(String pageName, Context context) {
        YmLog.d(TAG, "pause " + pageName);
    }
}
