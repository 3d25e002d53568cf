/*
 * One countdown tick on HotAdapter's handler: it adds real time since the last tick to the elapsed
 * total and redraws the countdown view.
 */
package com.bravero.lqjs.ui.adapter;

class CountdownTickRunnable implements Runnable {
    final CountdownTimerTask countdownTask;

    CountdownTickRunnable(CountdownTimerTask countdownTask) {
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        // A tick with no countdown item or view bound is dropped.
        if (countdownTask.adapter.countDownItem != null && countdownTask.adapter.countDownView != null) {
            // lastTickMillis and elapsedMillis are boxed Longs and must be set before the first
            // tick or unboxing throws; e.g. last 1000, now 1250, elapsed 500 becomes 750.
            CountdownState state = (CountdownState) countdownTask.adapter.countDownItem.data;
            long tickMillis = System.currentTimeMillis();
            // 按距上次计时实际经过的时间累加。
            state.elapsedMillis += (tickMillis - state.lastTickMillis);
            state.lastTickMillis = tickMillis;
            countdownTask.adapter.updateCountDown(countdownTask.adapter.countDownView, state.elapsedMillis, state.totalMillis);
        }
    }
}
