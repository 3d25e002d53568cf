/*
 * Stand-in for the Xiaomi push SDK's BindListener: told each time a BindMachine changes state.
 */
package com.xiaomi.push.service;

public interface BindListener {
    void onBindStateChanged(BindState oldState, BindState newState, int reason);
}
