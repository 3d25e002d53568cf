package com.bravero.lqjs.net.http.response;

import com.bravero.lqjs.net.model.PayAliWapInfo;
import com.bravero.lqjs.net.model.PayUnipayInfo;
import com.bravero.lqjs.net.model.PayWeixinInfo;

/**
 * Answer to pay_order: payCode 0 goes on to the chosen channel (Alipay app or wap, UnionPay,
 * WeChat); otherwise payMessage says why not.
 */
public class PayResult extends BaseResponse {
    private static final long serialVersionUID = 3520532623146686110L;

    public int payCode;
    public String payMessage;
    public String strOrderInfo; // 支付宝客户端的订单信息
    public String aliPublicKey; // 支付宝公钥, 用于验签
    public PayAliWapInfo aliWapInfo;
    public PayUnipayInfo unipayInfo;
    public PayWeixinInfo weixinInfo;

    public PayWeixinInfo getWeixinInfo() {
        return weixinInfo;
    }
}
