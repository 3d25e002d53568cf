package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * The fields of a WeChat pay request, as the server signed them.
 */
public class PayWeixinInfo extends BaseObject {
    private static final long serialVersionUID = -775039362145899465L;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
