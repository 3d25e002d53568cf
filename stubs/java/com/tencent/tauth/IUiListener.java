/*
 * Stand-in for the QQ open SDK's IUiListener: how a QQ sign-in or share ended.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
