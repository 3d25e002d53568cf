/*
 * Parses the Alipay result string that PayThread posts, checks its signature with the key in the
 * helper's PayResult, and maps the status to a listener code. Any exception while parsing or
 * checking ends in a dialog showing the raw string, or a fixed network-error text when that string
 * is null or empty.
 */
package com.bravero.lqjs.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.bravero.lqjs.R;
import com.bravero.lqjs.pay.alipay.BaseHelper;
import com.bravero.lqjs.pay.alipay.ResultChecker;

/** ALP SDK 返回结果处理Handler */
class PayResultHandler extends Handler {
	
	private final PayAliAppHelper payHelper;

	PayResultHandler(PayAliAppHelper helper) {
		this.payHelper = helper;
	}

	@Override
	public void handleMessage(Message msg) {
		String ret = (String) msg.obj;
		
		BaseHelper.log("PayAliAppHelper", ret);
		
		try {
			// 处理交易结果
			// 获取交易状态码，具体状态代码请参看文档
			int flag = ret.indexOf("resultStatus=");
			// The status is cut out between "resultStatus={" and "};memo=". For example,
			// "resultStatus={9000};memo={}" gives flag 0, start 14 and end 18, so substring(14,18)
			// is "9000". A missing "};memo=" makes substring throw, and the catch path runs.
			int start = "resultStatus={".length();
			int end = ret.indexOf("};memo=");
			String resultStatus = ret.substring(flag+start, end);
			
			// 先验签通知
			ResultChecker resultChecker = new ResultChecker(ret);
			int resultstatus = resultChecker.checkSign(payHelper.getPayResult().aliPublicKey);

			// The signature is checked before the status is used; on failure only a dialog is
			// shown and the listener is never called.
			if (resultstatus == ResultChecker.RESULT_CHECK_SIGN_FAILED) {
				BaseHelper.showDialog(payHelper.activity,
						payHelper.activity.getString(R.string.tips),
						payHelper.activity.getResources().getString(R.string.pub_remind_pay_result_bad_sign),
						android.R.drawable.ic_dialog_alert);
			} else {
				// 验签成功。验签成功后再判断交易状态码
				
				if (resultStatus.equals("9000")) {
					// 9000 maps to success, 6001 to cancelled, and 4000 or any other status to
					// failed; a null listener skips the callback.
					if(payHelper.resultListener != null){
						payHelper.resultListener.onPayResult(PayResultListener.RESULT_SUCCESS, null);
					}
				} else if(resultStatus.equals("4000")){
					if(payHelper.resultListener != null){
						payHelper.resultListener.onPayResult(PayResultListener.RESULT_FAILED, null);
					}
				} else if(resultStatus.equals("6001")){
					if(payHelper.resultListener != null){
						payHelper.resultListener.onPayResult(PayResultListener.RESULT_CANCELLED, null);
					}
				} else{
					if(payHelper.resultListener != null){
						payHelper.resultListener.onPayResult(PayResultListener.RESULT_FAILED, null);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			if(TextUtils.isEmpty(ret)){
				ret = "网络异常，请稍后再试";
			}
			BaseHelper.showDialog(payHelper.activity,
					payHelper.activity.getString(R.string.tips), ret, 0);
		}
	}
}
