/*
 * Turns a resource id into text or takes the text as given, then shows a short toast with the
 * application context. The toast is shown at once on the main thread, or posted to a Handler on
 * the main looper from any other thread.
 */
package com.bravero.ymsdk.utility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from any thread (posted to the main thread). Empty texts show nothing.
 */
public class YmToastUtils {
    /**
     * Bound to the main looper when the class loads, so Runnables posted from any thread run on
     * the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private YmToastUtils() {
    }

    public static void showToast(Context context, int resId) {
        // A resource id of 0 is never valid, so it is skipped instead of failing in getString.
        if (context != null && resId != 0) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(final Context context, final String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context outlives the posted Runnable, so a closing Activity is not held;
        // some contexts return null here, hence the fallback.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        // Shown directly on the main thread to avoid the delay of a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
