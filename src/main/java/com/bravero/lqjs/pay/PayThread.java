/*
 * Runs the Alipay PayTask call off the caller's thread and posts the returned string to the
 * helper's handler for parsing.
 */
package com.bravero.lqjs.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

/** 向支付宝发起请求的线程 */
class PayThread extends Thread {
	
	private final PayAliAppHelper payHelper;
	
	PayThread(PayAliAppHelper helper){
		this.payHelper = helper;
	}
	
	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask aliPay = new PayTask(payHelper.activity);
		// 调用支付接口
		String result = aliPay.pay(payHelper.getPayResult().strOrderInfo);
		// 接收到的返回码
		Message msg = new Message();
		msg.obj = result;
		// Posting moves result handling onto the handler's thread, where dialogs can be shown.
		payHelper.handler.sendMessage(msg);
	}
}
