/*
 * Requests the logistic company list: the type argument goes into a "logistic_company_list"
 * request, and the LogisticCompanyResult is delivered through the callback.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.LogisticCompanyResult;
import com.bravero.ymsdk.net.callback.ResponseCallback;

/**
 *
 * 物流公司接口
 *
 */
public class LogisticCompanyApis extends HttpApiBase {

	/**
	 * 获取物流公司name列表
	 * @param type
	 * @param callback
	 */
	public static void getLogisticCompanyList(int type, ResponseCallback<LogisticCompanyResult> callback){
		BaseRequestParams params = new BaseRequestParams("logistic_company_list");
		params.put("type", type);
		post(getBaseUrl(), params, callback);
	}

}
