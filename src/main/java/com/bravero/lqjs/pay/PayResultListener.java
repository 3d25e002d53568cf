/*
 * Callback for a payment outcome: result is one of the three codes below, and PayResultHandler
 * always passes null as data.
 */
package com.bravero.lqjs.pay;

public interface PayResultListener {
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_FAILED = 2;
	public static final int RESULT_CANCELLED = 3;

	/**
	 * 实现PayResultListener支付结果回调
	 * 
	 * @param result
	 *            支付结果
	 */
	void onPayResult(int result, Object data);
}
