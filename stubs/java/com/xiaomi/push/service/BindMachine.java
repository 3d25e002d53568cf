/*
 * Stand-in for the Xiaomi push SDK's BindMachine: the bind state of one app (appId) on the push
 * channel. setState moves it on and tells every listener; a listener that has reported is taken
 * off with reportListener. reasonCode holds the server's reason text for the last change.
 */
package com.xiaomi.push.service;

import java.util.ArrayList;
import java.util.List;

public class BindMachine {

    public final String appId;
    public String reasonCode;
    private BindState state = BindState.unbind;
    private final List<BindListener> listeners = new ArrayList<BindListener>();

    public BindMachine(String appId) {
        this.appId = appId;
    }

    public synchronized void addListener(BindListener listener) {
        listeners.add(listener);
    }

    public synchronized void reportListener(BindListener listener) {
        listeners.remove(listener);
    }

    public void setState(BindState newState, int reason, String reasonCode) {
        List<BindListener> current;
        BindState old;
        synchronized (this) {
            old = state;
            state = newState;
            this.reasonCode = reasonCode;
            current = new ArrayList<BindListener>(listeners);
        }
        for (BindListener listener : current) {
            listener.onBindStateChanged(old, newState, reason);
        }
    }
}
