/*
 * Stand-in for the Xiaomi push SDK's BindState: where binding an app to the push channel stands.
 */
package com.xiaomi.push.service;

public enum BindState {
    unbind, binding, binded
}
