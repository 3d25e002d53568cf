/*
 * Stand-in for the WeChat SDK's BaseReq: a request the app sends to WeChat (or WeChat to the app),
 * told apart by getType.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();
}
