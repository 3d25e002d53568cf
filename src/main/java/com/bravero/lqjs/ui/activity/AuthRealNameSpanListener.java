/*
 * Handles a tap on a quoted span in AuthVerifiedActivity's text by logging an analytics event and
 * opening a help page in WebViewActivity. The activity's submitted flag blocks repeat taps until
 * ClickCooldownResetTask clears it.
 */
package com.bravero.lqjs.ui.activity;

import com.bravero.lqjs.YmApp;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.richtext.parser.DoubleQuoteParser;

class AuthRealNameSpanListener implements DoubleQuoteParser.OnClickSpanListener {
    final AuthVerifiedActivity activity;

    AuthRealNameSpanListener(AuthVerifiedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickSpan() {
        // Blocked taps still post a reset. With taps at 0 and 500 ms, the flag clears at 800 ms,
        // and the second reset runs again at 1300 ms.
        if (!this.activity.submitted) {
            this.activity.submitted = true;
            YmAnalysisUtils.customEventWithLable(this.activity, "76", "实名认证过程");
            WebViewActivity.startActivity(this.activity, "", "http://app.example/Help/problem/platform/mobile/item/after/more/7");
        }
        // Allow the span to be clicked again after a short delay.
        YmApp.getHandler().postDelayed(new ClickCooldownResetTask(this), 800);
    }
}
