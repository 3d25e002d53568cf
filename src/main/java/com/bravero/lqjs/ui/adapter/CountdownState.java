/*
 * Mutable countdown progress held as the data of HotAdapter's countDownItem and advanced on each
 * tick by CountdownTickRunnable.
 */
package com.bravero.lqjs.ui.adapter;

class CountdownState {
    Long lastTickMillis;
    Long elapsedMillis;
    Long totalMillis;
    String label;

    HotAdapter adapter;

    CountdownState(HotAdapter adapter) {
        this.adapter = adapter;
    }
}
