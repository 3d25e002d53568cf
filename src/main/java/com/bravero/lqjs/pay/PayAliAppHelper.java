/*
 * Starts an Alipay app payment: call setPayResult first, because PayThread reads the order info
 * and PayResultHandler reads the public key from it, then call pay with a listener. The handler
 * reports the outcome to that listener; only a failure to start the thread shows a toast here.
 */
package com.bravero.lqjs.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.http.response.PayResult;

public class PayAliAppHelper {
    private PayResult payResult;
    Handler handler;
    Activity activity;
    PayResultListener resultListener;
    
    public static final String ALI_SERVER_URL = "https://msp.alipay.com/x.htm";
    
    public PayAliAppHelper(Activity activity){
        this.activity = activity;
        initHandler();
    }
    
    @SuppressLint("HandlerLeak")
    private void initHandler(){
        // The handler binds to the Looper of the thread that constructs it, so build this helper
        // on a thread that has a Looper, such as the main thread.
        handler = new PayResultHandler(this);
    }
    
    
    public PayResult getPayResult() {
		return payResult;
	}


	public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
	}


	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	@SuppressWarnings("deprecation")
	public void pay(PayResultListener resultListener){
		this.resultListener = resultListener;
		try {
			new PayThread(this).start();
			
		} catch (Exception ex) {
			 Toast.makeText(activity, R.string.remote_call_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
