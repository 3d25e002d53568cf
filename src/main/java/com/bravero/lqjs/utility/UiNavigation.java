/*
 * Gathers static helpers that build intents and open app screens, plus a handler that maps an app
 * URI to a screen. The helpers put serializable models, ids or flags under fixed extra keys; those
 * started for result return either under the caller's request code or under a fixed SysConstant
 * code, which the caller's onActivityResult uses to tell which screen returned. handlUri treats
 * the URI host as the page name, reads the id, name and url query parameters, starts the matching
 * screen and reports whether the page was handled.
 */
package com.bravero.lqjs.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bravero.lqjs.SysConstant.Constants;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.net.http.response.CheckoutResult;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.Label;
import com.bravero.lqjs.net.model.Order;
import com.bravero.lqjs.net.model.Payment;
import com.bravero.lqjs.net.model.YMCtoCAddress;
import com.bravero.lqjs.ui.activity.AddressAddActivity;
import com.bravero.lqjs.ui.activity.AddressesActivity;
import com.bravero.lqjs.ui.activity.AuthPostCertificateActivity;
import com.bravero.lqjs.ui.activity.AuthVerifiedActivity;
import com.bravero.lqjs.ui.activity.BannerIntentActivity;
import com.bravero.lqjs.ui.activity.BargainTalkActivity;
import com.bravero.lqjs.ui.activity.InviteFriendsActivity;
import com.bravero.lqjs.ui.activity.OrderConfirmActivity;
import com.bravero.lqjs.ui.activity.OrderPayActivity;
import com.bravero.lqjs.ui.activity.OrderPaySuccessActivity;
import com.bravero.lqjs.ui.activity.PrivateMsgTalkingActivity;
import com.bravero.lqjs.ui.activity.ProductDetailActivity;
import com.bravero.lqjs.ui.activity.RateListActivity;
import com.bravero.lqjs.ui.activity.RefundDetailActivity;
import com.bravero.lqjs.ui.activity.SearchLabelResultActivity;
import com.bravero.lqjs.ui.activity.UserProfileActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.lqjs.ui.widget.UploadCardPhotoItemView.PhotoType;

import java.io.File;
import java.io.Serializable;

public class UiNavigation implements Constants {

	/**
	 * Host names recognised by handlUri; the URI host must equal one of these exactly, case
	 * included.
	 */
	public interface UriDirctPage {

		String PAGE_HOME = "home";

		String PAGE_NEARBY = "nearby";

		String PAGE_PUBLISH = "publish";

		String PAGE_MESSAGE = "message";

		String PAGE_PROFILE = "profile";

		String PAGE_BRAND_LIST = "brand_list";

		String PAGE_CATEGORY_LIST = "category_list";

		/* 标签列表页 参数id:标签ID,name:默认标签名 */
		String PAGE_TAG_LIST = "tag_list";

		/* 活动页，参数id:活动ID */
		String PAGE_ACTIVITY = "activity";

		/* 用户首页 ，参数id:用户ID */
		String PAGE_USER = "user";

		/* 产品详情页,参数id:商品ID */
		String PAGE_PRODUCT_DETAIL = "product_detail";

		/* 评价列表页,参数id:商品ID */
		String PAGE_EVALUATE_LIST = "evaluate_list";

		String PAGE_REFUND_LIST = "refund_list";

		/* 退款退货详情 参数id:退款ID */
		String PAGE_REFUND_DETAIL = "refund_detail";

		/* 订单详情 */
		String PAGE_ORDER_DETAIL = "order_detail";

		/* 订单列表 */
		String PAGE_ORDER_LIST = "order_list";

		/* 私信会话 */
		String PAGE_PRIVATE_MESSAGE_SESSION = "private_message_session";

		/* 网页,参数name:名称,url:定向地址 */
		String PAGE_WEB = "web";

	}

	/**
	 * Opens any app that can pick an image; the choice comes back to the activity's
	 * onActivityResult under reqCode.
	 */
	public static void pickPicture(Activity context, int reqCode) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		context.startActivityForResult(intent, reqCode);
	}

	/**
	 * With EXTRA_OUTPUT set, the camera app stores the full image at the file's URI instead of
	 * returning a thumbnail; the result arrives under reqCode.
	 */
	public static void takePicture(Activity context, int reqCode, File file) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		intent.putExtra("orientation", 0);
		context.startActivityForResult(intent, reqCode);
	}

	/**
	 * 跳转到地址列表
	 *
	 * @param context   当前上下文
	 * @param addrId    当前选中地址ID
	 */
	public static void startAddressesActivity(Activity context,
	                                          String addrId, int reqCode, String pageType) {
		// The preselected address id, a false result_flag and the caller's page type travel as
		// extras, and the list returns under reqCode.
		Intent intent = new Intent(context, AddressesActivity.class);
		intent.putExtra("address_id", addrId);
		intent.putExtra("result_flag", false);
		intent.putExtra("fromPage", pageType);
		context.startActivityForResult(intent, reqCode);
	}

	/**
	 * 跳转到添加/编辑地址
	 *
	 * @param context 当前上下文
	 */
	public static void startAddressEdtorActivity(Activity context) {
		// Opens the address editor with no extras and request code 0, unlike the overload below
		// that sets result_flag.
		Intent intent = new Intent(context, AddressAddActivity.class);
		context.startActivityForResult(intent, 0);
	}

	public static void startAddressEdtorActivity(Activity context, int reqCode) {
		Intent intent = new Intent(context, AddressAddActivity.class);
		// Differs from the request-code-0 overload by setting result_flag to true and using the
		// caller's request code.
		intent.putExtra("result_flag", true);
		context.startActivityForResult(intent, reqCode);
	}

	/**
	 * Passes an existing address under the address key as a plain start, so no result comes back.
	 */
	public static void startAddressEdtorActivity(Context context, YMCtoCAddress address) {
		Intent intent = new Intent(context, AddressAddActivity.class);
		intent.putExtra("address", address);
		context.startActivity(intent);
	}

	public static void startAuthPostCertificatePage(Activity context,
	                                                PhotoType photoType) {
		// The result always returns under the fixed auth-photo request code, so the caller
		// supplies only the photo type.
		Intent intent = new Intent(context, AuthPostCertificateActivity.class);
		intent.putExtra("photo_type_key", photoType);
		context.startActivityForResult(intent, SysConstant.REQUEST_CODE_AUTH_POST_PHOTO);
	}

	public static void startAuthVerifiedPage(Activity context,
	                                         AuthVerifiedActivity.VerifiedType vtype,
	                                         String remark, int reqCode) {
		// The verification type and the remark travel under separate keys; the result returns
		// under the caller's reqCode.
		Intent intent = new Intent(context, AuthVerifiedActivity.class);
		intent.putExtra("verified_type_key", vtype);
		intent.putExtra("renew_verified_key", remark);
		context.startActivityForResult(intent, reqCode);
	}

	public static void startAuthVerifiedPage(Activity context,
	                                         String remark, int reqCode) {
		// Shortcut for the unverified type.
		startAuthVerifiedPage(context, AuthVerifiedActivity.VerifiedType.unverified, remark, reqCode);
	}

	/**
	 * 跳转到用户主页
	 */
	public static void startUserProfileActivity(Context context, final String uid) {
		Intent intent = new Intent(context, UserProfileActivity.class);
		intent.putExtra("uid", uid);
		// FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
		// application context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 跳转至私信对话
	 */
	public static void startPrivateTalking(Activity context, final Order order) {
		// Passes the order under order_confirm_param as a plain start with no result expected.
		Intent intent = new Intent(context, PrivateMsgTalkingActivity.class);
		intent.putExtra("order_confirm_param", order);
		context.startActivity(intent);
	}

	public static void startOrderConfirmActivity(Activity context, CheckoutResult result, String remark, ShoppingCartItemParam param) {
		// Three extras: the checkout result, the remark under the key "0", and the cart item
		// parameter under order_confirm_param.
		Intent intent = new Intent(context, OrderConfirmActivity.class);
		intent.putExtra("order_confirm_obj", result);
		intent.putExtra("0", remark);
		intent.putExtra("order_confirm_param", param);
		context.startActivity(intent);
	}

	public static void startOrderPayActivity(Activity context, Payment payment) {
		Intent intent = new Intent(context, OrderPayActivity.class);
		intent.putExtra("order_payment_obj", payment);
		// The result returns under SysConstant's order-changed request code rather than one chosen
		// by the caller.
		context.startActivityForResult(intent, SysConstant.REQUEST_CODE_ORDER_CHANGED);
	}

	public static void startOrderPaySuccessActivity(Context context, Payment payment) {
		// Uses the same payment key as the pay screen, as a plain start with no result expected.
		Intent intent = new Intent(context, OrderPaySuccessActivity.class);
		intent.putExtra("order_payment_obj", payment);
		context.startActivity(intent);
	}
	/**
	 * 跳转到邀请朋友加入
	 */
	public static void startInviteContactFriend(Context context) {
		// Passes 0 where startInviteWeiboFriend passes 1; the invite screen interprets the value.
		InviteFriendsActivity.startActivity(context, 0);
	}

	/**
	 * 跳转到邀请朋友加入
	 */
	public static void startInviteWeiboFriend(Context context) {
		InviteFriendsActivity.startActivity(context, 1);
	}

	public static void startBargainTalkActivity(Activity context, BargainMessage msg) {
		Intent intent = new Intent(context, BargainTalkActivity.class);
		intent.putExtra("bargain_list_obj", msg);
		// The result returns under SysConstant's bargain-changed request code.
		context.startActivityForResult(intent, SysConstant.REQUEST_CODE_BARGAIN_CHANGED);
	}

	/**
	 * 跳转参数配置
	 */
	public static class ShoppingCartItemParam implements Serializable {

		/**
		 * A fixed serialVersionUID keeps serialized instances readable after compatible recompiles
		 * of this class.
		 */
		private static final long serialVersionUID = 2009618458577828782L;
		/**
		 * One cart line sent to the order confirm screen: product id, chosen spec id and quantity.
		 */
		public String productId;
		public String specId;
		public int count;

	}

	/**
	 * Returns true only when the host matched a page that has a branch setting the flag; empty
	 * input, hosts with no such branch, unknown hosts and any exception all return false.
	 */
	public static boolean handlUri(Context context, String uri) {

		boolean flag = false;
		try {

			if (!TextUtils.isEmpty(uri)) {

				Uri u = Uri.parse(uri);

				String page = u.getHost();
				// An opaque URI makes getQueryParameter throw, which the catch turns into false;
				// absent parameters come back null.
				String pid = u.getQueryParameter("id");
				String uid = u.getQueryParameter("user_id");
				String tabid = u.getQueryParameter("tab_idx");
				String name = u.getQueryParameter("name");
				String url = u.getQueryParameter("url");
				// Hosts that reach a branch with no call leave the flag false, so the caller sees
				// them as unhandled.
				if (UriDirctPage.PAGE_HOME.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_NEARBY.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_PUBLISH.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_MESSAGE.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_PROFILE.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_BRAND_LIST.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_CATEGORY_LIST.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_TAG_LIST.equals(page)) {
					// A tag page builds a Label from the id and name parameters before opening the
					// label search results.
					Label label = new Label();
					label.id = pid;
					label.setLabelName(name);
					SearchLabelResultActivity.startActivity(context, label);
					flag = true;
				} else if (UriDirctPage.PAGE_ACTIVITY.equals(page)) {
					BannerIntentActivity.startActivity(context, pid);
					flag = true;
				} else if (UriDirctPage.PAGE_USER.equals(page)) {
					// The same id parameter serves every page that needs one: tag, activity, user,
					// product, evaluation list or refund.
					UserProfileActivity.startActivity(context, pid);
					flag = true;
				} else if (UriDirctPage.PAGE_PRODUCT_DETAIL.equals(page)) {
					ProductDetailActivity.startActivity(context, pid, null);
					flag = true;
				} else if (UriDirctPage.PAGE_EVALUATE_LIST.equals(page)) {
					RateListActivity.startActivity(context, pid);
					flag = true;
				} else if (UriDirctPage.PAGE_REFUND_LIST.equals(page)) {
					flag = true;
				} else if (UriDirctPage.PAGE_REFUND_DETAIL.equals(page)) {
					RefundDetailActivity.startRefundDetailActivity(context, pid);
					flag = true;
				} else if (UriDirctPage.PAGE_ORDER_DETAIL.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_ORDER_LIST.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_PRIVATE_MESSAGE_SESSION.equals(page)) {
					// 不支持
				} else if (UriDirctPage.PAGE_WEB.equals(page)) {
					// Name and url are passed as read, so either is null when the query lacks it.
					WebViewActivity.startActivity(context, name, url);
					flag = true;
				}
			}

		} catch (Exception e) {
		}

		return flag;
	}
}
