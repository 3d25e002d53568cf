package com.bravero.lqjs.net.model;

import com.bravero.ymsdk.net.model.BaseObject;

/**
 * An Alipay account or bank card that money can be withdrawn to. Withdraw details show type 0 as
 * Alipay and any other type as a bank card.
 */
public class WithdrawAccount extends BaseObject {
    private static final long serialVersionUID = -7063543553698025L;

    public int type;
    public String account; // 账号或卡号
    public String accountName; // 户名
    public String bankName; // 银行名称
    public BaseImage image; // 支付宝/银行图标

    public BaseImage getImage() {
        return image;
    }
}
