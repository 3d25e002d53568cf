/*
 * Runs the resend-code countdown on the second forgot-password screen. onPreExecute disables and
 * greys the resend button, and the background loop sleeps one second per step and publishes
 * progress. Each tick rewrites the label with the seconds left, and onPostExecute enables the
 * button again. The start value is copied from activity.countdownSeconds when the task is built,
 * so later changes to that field don't reach a running task.
 */
package com.bravero.lqjs.ui.activity;

import android.os.AsyncTask;

import com.bravero.lqjs.R;

class ForgetPasswordActivity2CountdownTask extends AsyncTask<Void, Void, Void> {
    final ForgetPasswordActivity2 activity;

    private int remainingSeconds;

    ForgetPasswordActivity2CountdownTask(ForgetPasswordActivity2 activity) {
        this.activity = activity;

        this.remainingSeconds = activity.countdownSeconds;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return countDown(params);
    }

    /**
     * 倒数时工作.
     */
    protected Void countDown(Void... params) {
        // Trace with a start of 60: the label reads (60) before the loop, then (59) down to (0)
        // after each one-second sleep, and then returns to plain 重新获取. A start of 0 or less skips
        // the loop and enables the button again at once.
        while (remainingSeconds > 0) {
            try {
                Thread.sleep(1000);
                remainingSeconds--;
                publishProgress();
            } catch (InterruptedException ex) {
                // An interrupt ends the loop at once, so no further ticks are published.
                ex.printStackTrace();
                return null;
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        onCountdownFinished(result);
    }

    /**
     * 倒数完成时工作.
     */
    protected void onCountdownFinished(Void result) {
        super.onPostExecute(result);

        // 设置按键可使，用户可以重新获取验证码
        activity.resendButton.setEnabled(true);
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_white));
        activity.resendButton.setBackgroundResource(R.drawable.sel_btn_green);
        activity.resendButton.setText("重新获取");
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // 设置按键为不可使，并且更新倒数时间
        activity.resendButton.setEnabled(false);
        activity.resendButton.setTextColor(activity.getResources().getColor(R.color.color_b0b0b0));
        activity.resendButton.setBackgroundColor(activity.getResources().getColor(R.color.color_d4d4d4));
        activity.resendButton.setText("(" + remainingSeconds + ")重新获取");
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        onCountdownTick(values);
    }

    /**
     * 倒数时的定时触发工作.
     */
    protected void onCountdownTick(Void... values) {
        super.onProgressUpdate(values);

        // 更新倒数时间
        activity.resendButton.setText("(" + remainingSeconds + ")重新获取");
    }
}
