/*
 * Runs the resend-code countdown on the verification screen. onPreExecute disables and greys the
 * resend button. The background loop ticks once a second and publishes each tick, so the label
 * shows the remaining seconds in parentheses. onPostExecute re-enables the button with its normal
 * colours and selector. secondsLeft is shared between the worker thread and the UI thread, and
 * reset or stop rewrite it while the loop runs.
 */
package com.bravero.lqjs.ui.activity;

import android.os.AsyncTask;

import com.bravero.lqjs.R;

class CodeCountdownTask extends AsyncTask<Void, Void, Void> {
    final RegisterVerifyActivity activity;
    /**
     * Volatile because the background loop reads it while reset and stop write it from another
     * thread.
     */
    private volatile int secondsLeft;

    CodeCountdownTask(RegisterVerifyActivity activity) {
        this.activity = activity;
        this.secondsLeft = activity.countdownSeconds;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.resendButton.setEnabled(false);
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.white_half_transparent));
        activity.resendButton.setBackgroundColor(activity.getResources().getColor(R.color.btn_bg_disabled));
        activity.resendButton.setText("(" + secondsLeft + ")重新获取");
    }

    @Override
    protected Void doInBackground(Void... unused) {
        // Example: starting at 60 gives 60 one-second ticks. reset restores countdownSeconds, so a
        // running loop starts over. stop sets -1, so the loop exits after the current sleep plus
        // one more decrement and publish.
        while ( secondsLeft > 0 ) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupted sleep ends the countdown early without further ticks.
                return null;
            }
            --secondsLeft;
            publishProgress();
        }

        return null;
    }
    @Override
    protected void onProgressUpdate(Void... unused) {
        super.onProgressUpdate(unused);
        activity.resendButton.setText("(" + secondsLeft + ")重新获取");
    }


    @Override
    protected void onPostExecute(Void unused) {
        super.onPostExecute(unused);
        activity.resendButton.setEnabled(true);
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.white));
        activity.resendButton.setBackgroundResource( R.drawable.login_btn_selector );
        activity.resendButton.setText("重新获取");
    }

    public void reset() {
        secondsLeft = activity.countdownSeconds;
    }
    public void stop() {
        secondsLeft = -1;
    }


}
