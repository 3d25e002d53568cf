/*
 * Builds and sends the bargaining requests: each method creates a BaseRequestParams with a fixed
 * request name, puts its arguments under fixed keys and posts it to getBaseUrl() through
 * HttpApiBase.post, handing the caller's callback straight on. No state is kept between calls.
 * Offers, the talk history, and the seller's accept or reject are tied together only by the ids
 * the caller passes.
 */
package com.bravero.lqjs.liequnet.api;

import com.bravero.lqjs.liequnet.BaseRequestParams;
import com.bravero.lqjs.liequnet.HttpApiBase;
import com.bravero.lqjs.net.http.response.BargainResult;
import com.bravero.lqjs.net.http.response.BaseResponse;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.ymsdk.net.callback.ResponseCallbackImpl;

public class BargainApis extends HttpApiBase{
	/**
	 * Posts the same five fields as offerPrice, but without user_type and under its own request
	 * name; prices travel as the strings given.
	 */
	@Deprecated
	public static void buyerOfferPrice(String productId, String price, String cause, String buyerId,String sellerId,ResponseCallbackImpl<BaseResponse> callBack){
		BaseRequestParams params = new BaseRequestParams("bargain_buyer_offer_price");
		params.put("product_id", productId);
		params.put("cause", cause);
		params.put("price", price);
		params.put("buyer_id", buyerId);
		params.put("seller_id", sellerId);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	/**
	 * 砍价
	 * product_id:商品ID
	 * cause:砍价的原因
	 * price:砍的价格
	 * buyer_id:购买者ID
	 * seller_id:卖家ID
	 * user_type:用户类型
	 */
	public static void offerPrice(String productId, String price, String cause, String buyerId,String sellerId,int userType,ResponseCallbackImpl<BaseResponse> callBack){
		BaseRequestParams params = new BaseRequestParams("bargain_chat");
		params.put("product_id", productId);
		params.put("cause", cause);
		params.put("price", price);
		params.put("buyer_id", buyerId);
		params.put("seller_id", sellerId);
		// Apart from the request name, user_type is the only field that separates this request's
		// body from buyerOfferPrice's.
		params.put("user_type", userType);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	@Deprecated
	public static void buyerOfferPriceAgain(double price,String cause,ResponseCallbackImpl<BaseResponse> callBack){
		// Takes the price as a double and sends only price and cause, with no product or user ids.
		BaseRequestParams params = new BaseRequestParams("bargain_buyer_offer_price_again");
		params.put("price", price);
		params.put("cause", cause);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	public static void getBarginTalk(BargainMessage message,int count,int lastId,ResponseCallbackImpl<BargainResult> callBack){
		BaseRequestParams params = new BaseRequestParams("bargain_talk");
		// message and its sellerUser, buyUser and bargainProduct must all be non-null, since their
		// ids are read directly.
		params.put("seller_id", message.sellerUser.id);
		params.put("buy_id", message.buyUser.id);
		params.put("product_id", message.bargainProduct.id);
		params.put("user_type", message.userType);
		// lastId and count are passed through unchanged; nothing here remembers the previous page,
		// so the caller keeps the last id between calls.
		params.put("last_id", lastId);
		params.put("count", count);
		
		HttpApiBase.post(getBaseUrl(), params, callBack);
		
	}
	@Deprecated
	public static void getBuyerBarginPriceList(String productId,String sellerId,int sortType,int count,int lastId,ResponseCallbackImpl<BargainResult> callBack ){
		BaseRequestParams params = new BaseRequestParams("bargain_buyer_offer_price_list");
		params.put("product_id", productId);
		params.put("seller_id", sellerId);
		params.put("sort_type", sortType);
		params.put("last_id", lastId);
		params.put("count", count);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	@Deprecated
	public static void sellerOfferPrice(double price,String cause,ResponseCallbackImpl<BaseResponse> callBack ){
		BaseRequestParams params = new BaseRequestParams("bargain_seller_offer_price");
		params.put("price", price);
		params.put("cause", cause);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	/**
	 * 同意砍价
	 * bargain_id:砍价的ID
	 * bargain_talk_id:砍价对话ID
	 */
	public static void sellerAccept(String bargainId,int bargainTalkId, ResponseCallbackImpl<BaseResponse> callBack ){
		// sellerReject sends exactly these two fields too; only the request name decides whether
		// the offer is accepted or refused.
		BaseRequestParams params = new BaseRequestParams("bargain_seller_agree");
		params.put("bargain_id", bargainId);
		params.put("bargain_talk_id", bargainTalkId);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
	
	/**
	 * 拒绝砍价	
	 * bargain_id:砍价的ID
	 * bargain_talk_id:砍价对话ID
	 */
	public static void sellerReject(String bargainId,int bargainTalkId, ResponseCallbackImpl<BaseResponse> callBack ){
		BaseRequestParams params = new BaseRequestParams("bargain_seller_reject");
		params.put("bargain_id", bargainId);
		params.put("bargain_talk_id", bargainTalkId);
		HttpApiBase.post(getBaseUrl(), params, callBack);
	}
}
