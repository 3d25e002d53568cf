/*
 * Sends category lookups: the full category list, and a category prediction from a product title.
 * For the full list, the callback is wrapped together with the calling fragment and the request
 * params in a CategoryCallback. For the title lookup, the callback is passed straight on.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.CategoryResult;
import com.bravero.lqjs.net.http.response.CategroyByTitleResult;
import com.bravero.lqjs.ui.fragment.BaseFragment;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class CategoryApis extends HttpApiBase{
	public static void getAllCategory(BaseFragment fragment,int lastUpdateTime,ResponseCallbackImpl<CategoryResult> callBack ){
		BaseRequestParams params = new BaseRequestParams("all_category");
		// The lastUpdateTime argument is sent under the key type.
		params.put("type",lastUpdateTime);
		HttpApiBase.post(getBaseUrl(), params, new CategoryCallback(callBack, fragment, params));
	}
	/**
	 * 根据标题预测分类id
	 */
	public static void getCategoryByTitle(String productTitle,ResponseCallbackImpl<CategroyByTitleResult> callback){
		BaseRequestParams params = new BaseRequestParams("get_category_by_title");
		params.put("productTitle", productTitle);
		HttpApiBase.post(getBaseUrl(), params, callback);
	}
}
