/*
 * Sets itemClickEnabled back to true on the listener's MessagesFragment when it runs, so list taps
 * are handled again.
 */
package com.bravero.lqjs.ui.fragment;

class ClickUnlockRunnable implements Runnable {
    final MessageItemClickListener listener;


    ClickUnlockRunnable(MessageItemClickListener messageItemlistener) {
        listener = messageItemlistener;
    }

    @Override
    public void run() {
        listener.fragment.itemClickEnabled = true;
    }
}
