/*
 * Timer callback that posts each tick to HotAdapter's handler, so CountdownTickRunnable runs on
 * the handler's thread rather than the timer's.
 */
package com.bravero.lqjs.ui.adapter;

import java.util.TimerTask;

class CountdownTimerTask extends TimerTask {
    HotAdapter adapter;

    @Override
    public void run() {
        adapter.handler.post(new CountdownTickRunnable(this));
    }
}
