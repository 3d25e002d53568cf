package com.bravero.lqjs.ui.activity;

import android.os.AsyncTask;

class SmsCountdownTask extends AsyncTask<Void, Void, Void> {

    final MobileBindActivity activity;

    private volatile int secondsLeft;


    SmsCountdownTask(MobileBindActivity activity) {
        this.activity = activity;
        this.secondsLeft = activity.countdownSeconds;
    }

    protected Void doInBackground(Void... params) {
        while(secondsLeft > 0) {
            try {
                Thread.sleep(1000);
                secondsLeft--;
                publishProgress();
            } catch (InterruptedException e) {
                e.printStackTrace();
                break;
            }
        }
        return null;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.setSendCodeEnabled(false, false);
        activity.isCountingDown = true;
        activity.sendCodeButton.setText("(" + secondsLeft + ")重新发送");
    }

    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        activity.isCountingDown = true;
        activity.sendCodeButton.setText("(" + secondsLeft + ")重新发送");
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.setSendCodeEnabled(true, true);
        activity.isCountingDown = false;
        activity.sendCodeButton.setText("重新发送");
    }

    public void stopCountdown() {
        this.secondsLeft = -1;
    }
}
