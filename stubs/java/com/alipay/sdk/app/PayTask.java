/*
 * Stand-in for the Alipay SDK's PayTask: no Alipay app or service is reachable here, so pay takes
 * no money and answers what Alipay answers when the user leaves the payment unfinished: result
 * status 6001 (cancelled), in the "resultStatus={..};memo={..};result={..}" form.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The activity would host Alipay's own screens; none open here. */
    public PayTask(Activity activity) {
    }

    /** Runs on the caller's worker thread, like the real call; orderInfo is not sent anywhere. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
