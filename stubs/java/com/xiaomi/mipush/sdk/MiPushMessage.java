/*
 * Stand-in for the Xiaomi push SDK's MiPushMessage: a pushed message; its content is the payload
 * the app's server sent.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + "}";
    }
}
