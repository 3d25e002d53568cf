/*
 * Shows one product's detail page: it reads the product id and tracing value from the launching
 * extras, requests the product, and fills the image pager, price, stock, seller, brand, comments,
 * advert and recommendation rows. Taps on the bottom bar and other views all land in onClick,
 * which routes them to buying, adding to the cart, bargaining, private messages, favoriting,
 * commenting or reporting. An action that needs a logged-in user first opens LogonActivity for a
 * result with one of the REQ_ codes, and onActivityResult repeats that action when login succeeds.
 * Most paths read the shared detailResult field. Network replies come back through callback
 * objects that are built with this activity. The unread-message receiver is registered only
 * between onStart and onStop.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.SysConstant;
import com.bravero.lqjs.liequnet.api.CheckoutApis;
import com.bravero.lqjs.liequnet.api.GoodsCommentApis;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.liequnet.api.ProductApis;
import com.bravero.lqjs.liequnet.api.ShoppingCartApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.DetailMoreResult;
import com.bravero.lqjs.net.http.response.DetailProductResult;
import com.bravero.lqjs.net.model.AdPosition;
import com.bravero.lqjs.net.model.BargainMessage;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.IDCertInfo.AuthStatus;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.UserReliable;
import com.bravero.lqjs.net.model.YMComment;
import com.bravero.lqjs.receiver.LocalBcManager;
import com.bravero.lqjs.ui.adapter.BigPicAdapter;
import com.bravero.lqjs.ui.widget.AdPositionImageView;
import com.bravero.lqjs.ui.widget.AssureTransactionDialog;
import com.bravero.lqjs.ui.widget.AuthToGoDialog;
import com.bravero.lqjs.ui.widget.DetailSendCommentDialog;
import com.bravero.lqjs.ui.widget.NumberEditorView;
import com.bravero.lqjs.ui.widget.ProductDetailViewPager;
import com.bravero.lqjs.ui.widget.ProductFindMoreItem;
import com.bravero.lqjs.ui.widget.PullPushLayout;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow;
import com.bravero.lqjs.ui.widget.TitleBarMorePopupWindow.ShowMoreType;
import com.bravero.lqjs.utility.DialogUtils;
import com.bravero.lqjs.utility.UiNavigation;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DateTimeUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;

public class ProductDetailActivity extends BaseActivity implements OnPageChangeListener, OnClickListener {

	/**
	 * Extras key that makes onCreate open the authentication dialog right after the layout is
	 * bound.
	 */
	public static final String IS_SHOW_DIALOG_KEY = "isShowDialog";

	/**
	 * Extras key for the serializable BaseImage that the authentication dialog displays.
	 */
	public static final String AUTH_IMAGE_URL_KEY = "auth_image_url";

	/**
	 * Request codes for LogonActivity results. Each one names the action that onActivityResult
	 * carries out once login returns RESULT_OK; REQ_REPORT is also used by gotoLogon.
	 */
	protected static final int REQ_BARGAIN = 1;

	protected static final int REQ_BUY = 2;

	protected static final int REQ_ADD_FAVORITE = 3;

	protected static final int REQ_COMMENT = 4;

	protected static final int REQ_COMMENT_ACTION = 5;

	protected static final int REQ_PRIVATE_MESSAGE = 6;

	protected static final int REQ_PRODUCT_CHANGING = 7;

	protected static final int REQ_REPORT = 8;

	protected static final int REQ_REPLY = 9;
	protected static final int REQ_LOGIN = 10;
	
	/**
	 * The loaded product, its comments and its advert. fillProductInfo, onClick and
	 * onActivityResult all dereference it and its product without checking, so they assume a load
	 * has already finished.
	 */
	DetailProductResult detailResult;

	private BigPicAdapter bigPicAdapter;

	String productId;

	String tracing;

	Dialog buyDialog;

	TitleBarMorePopupWindow moreMenuPopup;

	/**
	 * Lower bound for the quantity editor in the buy dialog; the upper bound is the product's
	 * stock count.
	 */
	private int minBuyNumber = 1;

	Drawable titleBarDrawable;

	Drawable bottomBarDrawable;

	int scrollOffset = 0;

	/**
	 * Set by getCommentActionItems to record which item layout (delete, reply, or reply plus
	 * delete) it last built for the action list.
	 */
	CommentActionType commentAction;

	/**
	 * Comment held while the user logs in for REQ_COMMENT_ACTION; it is cleared after the result
	 * is handled.
	 */
	YMComment pendingComment;

	/**
	 * Secondary detail data whose findMoreProduct list feeds initFindMore.
	 */
	DetailMoreResult moreResult;

	DetailSendCommentDialog commentDialog;

	@From(R.id.title_alpha_bg)
	private View titleBarBackgroundView;

	@From(R.id.bottom_layout)
	private View bottomBarBackgroundView;

	@From(R.id.title_bar)
	View titleBarView;

	@From(R.id.back_btn)
	ImageView backButton;

	@From(R.id.more_btn)
	ImageView moreButton;

	@From(R.id.title_bar_title)
	TextView titleAlphaText;

	@From(R.id.share_group_id)
	View shareButtonView;

	@From(R.id.item_detail_top_layout)
	private LinearLayout topLayout;

	@From(R.id.pull_content)
	private PullPushLayout pullPushLayout;

	@From(R.id.footer_layout)
	private RelativeLayout bottomBarLayout;

	@From(R.id.vg_productshow)
	private RelativeLayout imageContainerLayout;

	@From(R.id.banner_vp)
	private ProductDetailViewPager imageViewPager;

	@From(R.id.page_indicator)
	private LinearLayout pageIndicatorLayout;

	@From(R.id.errorMessage)
	private TextView errorText;

	@From(R.id.ad_layout)
	private View adLayout;

	@From(R.id.ad_image_view)
	private AdPositionImageView adImageView;

	@From(R.id.vg_product_description)
	private View descLayout;

	@From(R.id.tv_product_description)
	private TextView descText;

	@From(R.id.ttv_detail_product_title)
	private TextView titleText;

	@From(R.id.product_price)
	private TextView priceText;

	@From(R.id.origin_price)
	private TextView originalPriceText;

	@From(R.id.vg_origin_price)
	private TextView originalPriceLayout;

	@From(R.id.product_location)
	private TextView locationText;

	@From(R.id.tv_product_update_time)
	private TextView updateTimeText;

	@From(R.id.tv_product_stock)
	private TextView stockText;

	@From(R.id.vg_seller_avatar_user_nick)
	private RelativeLayout sellerInfoLayout;

	@From(R.id.img_avatar)
	private WebImageView sellerAvatarView;

	@From(R.id.seller_name)
	private TextView sellerNameText;

	@From(R.id.authenticationButton)
	private ImageView authIcon;

	@From(R.id.tv_seller_saleOrderCount)
	private TextView saleOrderCountText;

	@From(R.id.tv_seller_evaluatePercent)
	private TextView evaluatePercentText;

	@From(R.id.checkin_button)
	private TextView goodEvaluateText;

	@From(R.id.detailnormalevaluate)
	private TextView normalEvaluateText;

	@From(R.id.detailbadevaluate)
	private TextView badEvaluateText;

	@From(R.id.brandText)
	private TextView brandText;

	@From(R.id.vg_brand)
	private LinearLayout brandLayout;

	@From(R.id.order_status_text2)
	private TextView recencyText;

	@From(R.id.detailbrowsecount)
	private TextView browseCountText;

	@From(R.id.layout_seller_info)
	private LinearLayout sellerClickLayout;

	@From(R.id.vg_seller_level)
	private LinearLayout sellerLevelLayout;

	@From(R.id.vg_product_comment)
	private RelativeLayout commentLayout;

	@From(R.id.comment_list)
	private LinearLayout commentListLayout;

	@From(R.id.product_comment_amount_text)
	private TextView commentCountText;

	@From(R.id.layout_bargain)
	private TextView bargainButton;

	@From(R.id.buyBtn)
	private TextView firstActionButton;

	@From(R.id.bargainButton)
	private TextView secondActionButton;

	@From(R.id.layout_is_sold_out)
	LinearLayout soldOutLayout;

	@From(R.id.product_favorite_image)
	TextView favoriteButton;

	@From(R.id.more_comments)
	private TextView moreCommentsText;

	@From(R.id.report_button)
	private Button reportButton;

	@From(R.id.vg_find_more)
	LinearLayout findMoreLayout;

	@From(R.id.your_likes)
	private View moreCommentsDivider;
	
	@From(R.id.ll_buy)
	LinearLayout buyLayout;
	
	@From(R.id.ll_find_more)
	private LinearLayout findMoreContainer;

	/**
	 * Registered in onStart and unregistered in onStop, so unread-count broadcasts reach this page
	 * only while it is visible.
	 */
	private BroadcastReceiver messageCountReceiver = new ProductDetailUnReadMsgReceiver(this);
	
	/**
	 * Convenience overload that opens the page without the authentication dialog and without an
	 * image.
	 */
	public static void startActivity(Context context, String productId, String tracing) {
		startActivity(context, productId, tracing, false, null);
	}

	/**
	 * Packs the id, tracing value, dialog flag and image under the same keys that onCreate reads
	 * back, then starts the activity from the given context.
	 */
	public static void startActivity(Context context, String productId, String tracing, boolean isShowDialog,
			BaseImage auth_image_url) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("productId", productId);
		bundle.putString("tracing", tracing);
		bundle.putBoolean(IS_SHOW_DIALOG_KEY, isShowDialog);
		bundle.putSerializable(AUTH_IMAGE_URL_KEY, auth_image_url);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 发表留言
	 * 
	 * @param text
	 */
	protected void sendComment(final TextView text, String replyUserId, String content, String replyCommentId, String productId) {
		// isSellerBlocked already shows its own toast, so a blocked seller just means nothing is
		// sent. The text view stays disabled until ProductDetailCommentSendResultCallback handles the reply.
		if (!isSellerBlocked()) {
			text.setEnabled(false);
			GoodsCommentApis.sendGoodsComment(replyUserId, content, replyCommentId, productId,
					new ProductDetailCommentSendResultCallback(this, productId, text));
		}
	}

	/**
	 * Fills the recommendation row from moreResult. The row is hidden when the result, its list or
	 * the list's entries are missing. At most three items are shown: five products give three
	 * items, two products give two. Each item's width is the screen width minus three times 118
	 * dp, halved. For example, a 1440 px screen at density 3 gives (1440 − 354·3) / 2 = 189 px.
	 * Items are appended to findMoreContainer, and each click listener receives the item's index.
	 */
	protected void initFindMore() {
		if (moreResult == null || moreResult.findMoreProduct == null || moreResult.findMoreProduct.size() <= 0) {
			findMoreLayout.setVisibility(View.GONE);
			return;
		}

		findMoreLayout.setVisibility(View.VISIBLE);
		int paddingWidth = 118;
		int width = (DeviceInfoUtils.getScreenWidth(this) - DeviceInfoUtils.dip2px(this, paddingWidth) * 3) / 2;
		int count = 3;
		if (moreResult.findMoreProduct.size() < 3) {
			count = moreResult.findMoreProduct.size();
		}

		for (int i = 0; i < count; i++) {
			BaseProduct product = moreResult.findMoreProduct.get(i);
			ProductFindMoreItem item = new ProductFindMoreItem(this, product, width);
			item.setOnClickListener(new FindMoreItemClickListener(this, i));
			findMoreContainer.addView(item);
		}
	}

	/**
	 * 登陆
	 */
	public void logon(int requestCode) {
		startActivityForResult(new Intent(this, LogonActivity.class), requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return repeats the pending action. Any other result code, for any
		// request, lands in the else branch below.
		if (resultCode == RESULT_OK) { // 登录完成操作
			switch (requestCode) {
			case REQ_LOGIN:
				// Passes fixed values to LogonActivity.from and MainActivity; their meaning is not
				// defined here.
				LogonActivity.from = 4;
				MainActivity.startActivity(this, 3);
				break;
			case REQ_BARGAIN: {
				BaseUser seller = detailResult.product.seller;
				// The seller check is repeated here because the user who just logged in may turn
				// out to be the seller.
				if (seller == null || !LoginUserManager.getInstance().isCurrentUser(seller)) {
					startBargain();
				} else {
					YmToastUtils.showToast(this, "不能对自己的商品侃价");
				}
			}
				break;
			case REQ_ADD_FAVORITE: {

				BaseUser seller = detailResult.product.seller;
				if (seller == null || !LoginUserManager.getInstance().isCurrentUser(seller)) {

					if (detailResult.product.isFav()) {
						cancelFavorite(detailResult.product.id);
					} else {
						addFavorite(detailResult.product.id);
					}

				} else {
					YmToastUtils.showToast(this, "不能收藏自己的商品");
				}
			}
				break;
			case REQ_BUY: {
				BaseUser seller = detailResult.product.seller;
				if (seller == null || !LoginUserManager.getInstance().isCurrentUser(seller)) {
					// With exactly one item in stock the purchase goes straight through with
					// quantity 1. Any other stock count opens the quantity dialog in buy-now mode.
					if (detailResult.product.stockCount == 1) {
						buyProduct(1, detailResult.product.id);
					} else {
						showBuyDialog(true);
					}
				} else {
					YmToastUtils.showToast(this, "不能购买自己发布的商品");
				}
			}
				break;
			case REQ_COMMENT: {
				showSendCommentDialog(null);
			}
				break;
			case REQ_COMMENT_ACTION: {
				if (pendingComment != null) {
					showCommentActionDialog(pendingComment);
				}
				// Cleared even when it was null, so a later login result cannot replay an old
				// comment.
				pendingComment = null;
			}
				break;
			case REQ_PRIVATE_MESSAGE:
				if (detailResult.product.seller != null
						&& LoginUserManager.getInstance().isCurrentUser(detailResult.product.seller)) {
					YmToastUtils.showToast(this, "不能和自己聊天");
					// The second action button is hidden for the seller and shown again for anyone
					// else, matching what fillProductInfo does.
					secondActionButton.setVisibility(View.GONE);
				} else {
					secondActionButton.setVisibility(View.VISIBLE);
					startPrivateMessage();
				}
				break;
			case REQ_PRODUCT_CHANGING:
				BaseUser seller = detailResult.product.seller;
				if (seller == null || !LoginUserManager.getInstance().isCurrentUser(seller)) {
					startSelPermute(detailResult.product);
				} else {
					YmToastUtils.showToast(this, "不能置换自己的商品");
				}
				break;
			case REQ_REPORT:
				if (detailResult.product.seller != null
						&& LoginUserManager.getInstance().isCurrentUser(detailResult.product.seller)) {
					YmToastUtils.showToast(this, "不能举报自己的商品");
				} else {
					ProductReportActivity.startActivity(this, detailResult.product.getId());
				}
				break;
			case REQ_REPLY:
				// With no returned data the method exits early, so updateComments below is skipped
				// for this case.
				if (data == null) {
					return;
				}

				String returnedProductId = data.getStringExtra("productId");
				// Reloads the product whose id GoodsCommentActivity returned, so the reply shows
				// up.
				ProductApis.getProductById(returnedProductId, tracing, new ProductDetailReplyReloadCallback(this));
				break;
			}

			// Runs after every successful result except the early return above, refreshing the
			// comment list from the current detailResult.
			updateComments(detailResult);
		} else {
			// 未完成登录时按库存恢复购买栏或售罄栏
			if(detailResult.product.stockCount > 0) {
				buyLayout.setVisibility(View.VISIBLE);
				soldOutLayout.setVisibility(View.GONE);
			}else {
				buyLayout.setVisibility(View.GONE);
				soldOutLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Opens the exchange screen with the product and seller ids. It needs a non-null seller, and
	 * it does nothing when the seller is blocked, in which case isSellerBlocked shows the toast.
	 */
	private void startSelPermute(Product product) {
		if (!isSellerBlocked()) {
			SelPermuteActivity.startActivity(product.id, product.seller.id, this);
		}
	}

	/**
	 * Builds the message that opens the bargaining chat. The current user is filled in as both the
	 * buyer and the bargaining user, and the product's seller as the seller.
	 */
	private void startBargain() {
		BargainMessage bargainMessage = new BargainMessage();
		bargainMessage.userType = 1;
		bargainMessage.sellerUser = detailResult.product.seller;
		bargainMessage.buyUser = LoginUserManager.getInstance().getCurrentUser();
		bargainMessage.bargainProduct = detailResult.product;
		bargainMessage.bargainUser = LoginUserManager.getInstance().getCurrentUser();
		bargainMessage.isFromProductDetail = true;
		UiNavigation.startBargainTalkActivity(this, bargainMessage);
	}

	/**
	 * Logs the analytics event and opens the private chat for this product, unless the seller is
	 * blocked.
	 */
	private void startPrivateMessage() {
		if (!isSellerBlocked()) {
			YmAnalysisUtils.customEventWithLable(this, "34", "商品详情页私信");
			PrivateMsgTalkingActivity.startActivity(this, detailResult.product);
		}
	}

	/**
	 * Matches the clicked view against fields or resource ids, in order, and only the first
	 * matching branch runs. fillProductInfo swaps the ids R.id.buyBtn and R.id.bargainButton
	 * between the first and second action buttons, so the id checks follow whichever button
	 * currently carries that id. The secondActionButton equality check comes before the
	 * R.id.bargainButton check, so that id branch is only reached by firstActionButton.
	 */
	@Override
	@SuppressLint({ "NewApi", "RtlHardcoded" })
	public void onClick(final View view) {
		if (view.equals(commentLayout)) { // 留言
			if (!LoginUserManager.getInstance().isLogin()) {
				logon(REQ_COMMENT);
			} else {
				showSendCommentDialog(null);
			}
		} else if (view.equals(favoriteButton)) { // 收藏
			// A favorite needs a known seller who is not the current user. When the seller is
			// null, a logged-in tap takes the cart path instead: one in stock adds one item, and
			// otherwise the dialog opens in cart mode.
			BaseUser seller = detailResult.product.seller;
			if (seller != null) {
				if (LoginUserManager.getInstance().isCurrentUserId(seller.id)) {
					YmToastUtils.showToast(this, "不能收藏自己发布的商品");
					return;
				}

				if (!LoginUserManager.getInstance().isLogin()) {
					logon(REQ_ADD_FAVORITE);
				} else {
					if (detailResult.product.isFav()) {
						cancelFavorite(detailResult.product.id);
					} else {
						addFavorite(detailResult.product.id);
					}
				}
			} else if (!LoginUserManager.getInstance().isLogin()) {
				logon(REQ_ADD_FAVORITE);
			} else if (detailResult.product.stockCount == 1) {
				addToCart(1, detailResult.product.id);
			} else {
				showBuyDialog(false);
			}
		} else if (view.getId() == R.id.buyBtn) {

			YmAnalysisUtils.customEventWithLable(this, "4", "立即购买");

			BaseUser seller = detailResult.product.seller;

			if (seller != null) {
				if (LoginUserManager.getInstance().isCurrentUserId(seller.id)) {
					YmToastUtils.showToast(this, "不能购买自己发布的商品");
					return;
				}
			}

			if (!LoginUserManager.getInstance().isLogin()) {
				logon(REQ_BUY);
			} else {
				// Same quantity rule as the REQ_BUY result: a stock of exactly 1 buys directly,
				// and any other count asks for a quantity.
				if (detailResult.product.stockCount == 1) {
					buyProduct(1, detailResult.product.id);
				} else {
					showBuyDialog(true);
				}
			}
		} else if (view.equals(backButton)) {
			finish();
		} else if (view.equals(brandText)) {
			BrandGoodsActivity.startActivity(this, detailResult.product.brand);
		} else if (view.equals(moreCommentsText)) {
			GoodsCommentActivity.startActivityForResult(this, detailResult.product, REQ_REPLY);
		} else if (view.equals(sellerAvatarView) || view.equals(sellerNameText)) {
			if (detailResult.product.seller != null) {
				UserProfileActivity.startActivity(this, detailResult.getProduct().getSeller().getId());
			}
		} else if (view.equals(backButton)) {
			finish();
		} else if (view.equals(moreButton)) {
			showMoreMenu();
		} else if (view.getId() == R.id.layout_bargain) {
			YmAnalysisUtils.customEventWithLable(this, "5", "侃价");

			// 该商品是否支持侃价
			if (detailResult.product.isSupportBargain) {
				BaseUser seller = detailResult.product.seller;
				if (seller != null) {
					if (LoginUserManager.getInstance().isCurrentUserId(seller.id)) {
						YmToastUtils.showToast(this, "不能对自己的商品侃价");
						return;
					}

					if (LoginUserManager.getInstance().isLogin()) {
						startBargain();
					} else {
						logon(REQ_BARGAIN);
					}
				}
			} else {
				YmToastUtils.showToast(this, "该商品不支持侃价");
			}
		} else if (view.equals(secondActionButton)) {
			if (!LoginUserManager.getInstance().isLogin()) {
				logon(REQ_PRIVATE_MESSAGE);
			} else {
				BaseUser seller = detailResult.product.seller;
				if (seller != null) {
					if (LoginUserManager.getInstance().isCurrentUserId(seller.id)) {
						YmToastUtils.showToast(this, "不能和自己聊天");
						return;
					}
				}

				startPrivateMessage();
			}
		} else if (view.getId() == R.id.bargainButton) {
			if (!LoginUserManager.getInstance().isLogin()) {
				// Login here returns with REQ_PRODUCT_CHANGING, which opens the exchange screen. A
				// user who is already logged in goes to the private chat instead.
				logon(REQ_PRODUCT_CHANGING);
			} else {
				BaseUser seller = detailResult.product.seller;
				if (seller != null) {
					if (LoginUserManager.getInstance().isCurrentUserId(seller.id)) {
						YmToastUtils.showToast(this, "不能和自己聊天");
						return;
					}
				}

				startPrivateMessage();
			}
		} else if (view.equals(reportButton)) {
			reportProduct();
		}
	}

	/**
	 * Login comes first, through gotoLogon with REQ_REPORT. After that the report screen opens
	 * unless the current user is the seller. A missing detailResult or product does nothing.
	 */
	private void reportProduct() {
		YmAnalysisUtils.customEventWithLable(this, "84", "举报");
		if (!LoginUserManager.getInstance().isLogin()) {
			gotoLogon();
		} else {
			if (detailResult != null && detailResult.product != null) {
				Product product = detailResult.product;
				if (product.seller != null
						&& LoginUserManager.getInstance().isCurrentUser(product.seller)) {
					YmToastUtils.showToast(this, "不能举报自己的商品");
				} else {
					ProductReportActivity.startActivity(this, product.getId());
				}

			}
		}
	}

	/**
	 * Same as logon(REQ_REPORT).
	 */
	private void gotoLogon() {
		Intent intent = new Intent(this, LogonActivity.class);
		startActivityForResult(intent, REQ_REPORT);
	}

	/**
	 * Builds a new product-detail menu on every tap and anchors it to the title bar background.
	 * The latest popup is kept in moreMenuPopup so onDestroy can dismiss it.
	 */
	private void showMoreMenu() {
		moreMenuPopup = new TitleBarMorePopupWindow.Builder(this)
				.setShowMoreType(ShowMoreType.productDetail)
				.build();
		moreMenuPopup.showAtLocation(titleBarBackgroundView);
		moreMenuPopup.setOnClickMoreItemListener( new ShareMenuListener(this));
	}

	/**
	 * Prepares the comment dialog for a new comment when comment is null, or as a reply to the
	 * given comment. Both bottom bars are hidden here; onActivityResult restores one of them on a
	 * non-OK result.
	 */
	final void showSendCommentDialog(YMComment comment) {
		DetailSendCommentDialog.SendCommentParam param = new DetailSendCommentDialog.SendCommentParam();
		param.comment = comment;
		param.productId = detailResult.product.id;
		buyLayout.setVisibility(View.GONE);
		soldOutLayout.setVisibility(View.GONE);
		commentDialog = new DetailSendCommentDialog(this, R.style.CustomDialog, param,
				new CommentSendCallback(this), ListView.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * False when nobody is logged in, no product is loaded, or the product has no seller.
	 */
	private boolean isCurrentUserSeller() {
		// A product without a seller has no seller to match, so the result is false then.
		return LoginUserManager.getInstance().isLogin() && detailResult != null && detailResult.product != null
				&& detailResult.product.seller != null
				&& LoginUserManager.getInstance().isCurrentUserId(detailResult.product.seller.id);
	}

	/**
	 * True only for a logged-in user whose id matches the comment author's id.
	 */
	private boolean isOwnComment(YMComment comment) {
		return LoginUserManager.getInstance().isLogin() && comment != null && comment.user != null
				&& LoginUserManager.getInstance().isCurrentUserId(comment.user.id);
	}

	/**
	 * Picks the list entries and records the layout in commentAction. The user's own comment gets
	 * Delete and Cancel. A viewer who is not the seller gets Reply and Cancel. The seller viewing
	 * someone else's comment gets Reply, Delete and Cancel. Because of this order, the seller's
	 * own comment still gets only Delete and Cancel.
	 */
	private String[] getCommentActionItems(YMComment comment) {
		String[] items = null;
		if (isOwnComment(comment)) {
			commentAction = CommentActionType.ONLY_DEL;
			items = new String[2];
			items[0] = getResources().getString(R.string.delete);
			items[1] = getResources().getString(R.string.cancel);
		} else if (!isCurrentUserSeller()) {
			commentAction = CommentActionType.ONLY_REPLY;
			items = new String[2];
			items[0] = getResources().getString(R.string.reply);
			items[1] = getResources().getString(R.string.cancel);
		} else {
			commentAction = CommentActionType.DEL_AND_REPLY;
			items = new String[3];
			items[0] = getResources().getString(R.string.reply);
			items[1] = getResources().getString(R.string.delete);
			items[2] = getResources().getString(R.string.cancel);
		}
		return items;

	}

	/**
	 * Asks for confirmation. Only the OK button has a listener, and that listener receives the
	 * comment.
	 */
	final void showDeleteCommentDialog(final YMComment comment) {
		DialogUtils.showDialog(this, R.string .message_title, R.string.delete_comment_message, R.string.cancel, null, R.string.ok,
				new DeleteCommentClickListener(this, comment)).setCancelable(true);
	}

	/**
	 * Sends the delete request by comment id; the result goes to DeleteCommentCallback.
	 */
	final void deleteComment(YMComment comment) {
		GoodsCommentApis.deleteComment(comment.id, new DeleteCommentCallback(this));
	}

	/**
	 * Calls getCommentActionItems first, so commentAction matches the list shown when the listener
	 * receives a position.
	 */
	void showCommentActionDialog(final YMComment comment) {
		DialogUtils.showListDialog(this, getString(R.string.product_comment_edit), getCommentActionItems(comment), null, null,
				-1, new CommentItemClickListener(this, comment)).setCancelable(true);
	}

	/**
	 * 买他
	 * 
	 * @param quantity
	 * @param productId
	 */
	final void buyProduct(int quantity, String productId) {
		// The loading indicator is shown before the request goes out; CheckoutResultCallback
		// receives the result.
		showLoadingProgress();
		CheckoutApis.buyProduct(productId, quantity, new CheckoutResultCallback(this));
	}

	/**
	 * 收藏
	 * 
	 * @param productId
	 */
	private void addFavorite(String productId) {
		YmAnalysisUtils.customEventWithLable(this, "19", "商品详情添加收藏");

		MyFavoriteApis.requestAddFavorite(productId, new AddFavCallback(this));
	}

	/**
	 * 取消收藏
	 * 
	 * @param productId
	 */
	private void cancelFavorite(String productId) {
		MyFavoriteApis.requestCancelFaorite(productId, new RemoveFavCallback(this));
	}

	/**
	 * 添加购物单
	 * 
	 * @param quantity
	 * @param productId
	 */
	final void addToCart(int quantity, String productId) {
		// Same pattern as buyProduct, but the item goes to the shopping cart with the chosen
		// quantity.
		showLoadingProgress();
		ShoppingCartApis.addShoppingCartItem(productId, quantity, new ProductDetailBuyDialogAddToCartCallback(this));
	}

	/**
	 * 加载
	 */
	private void loadMoreDetail() {
		ProductApis.getDetailMore(productId, new FindMoreCallback(this));
	}

	private void showAuthToGoDialog(BaseImage imageBase) {
		new AuthToGoDialog(this).builder().setImage(imageBase).show();
	}

	void showAssureTransactionDialog(BaseImage imageBase) {
		new AssureTransactionDialog(this).builder().setImage(imageBase).show();
	}

	/**
	 * Returns the seller's block flag, or false when any link in the result–product–seller chain
	 * is null. When the flag is true it also shows the blacklisted toast, so callers only need to
	 * stop.
	 */
	private boolean isSellerBlocked() {
		boolean result = false;
		if (detailResult != null) {
			if (detailResult.product != null) {
				if (detailResult.product.seller != null) {
					result = detailResult.product.seller.getBlockFlag();
					if (result) {
						showToast(R.string.user_has_blacklisted);
					}
				}

			}
		}

		return result;
	}

	/**
	 * Swaps the whole page for the error text by hiding the title bar, the bottom bar, the more
	 * button and the scrolling content.
	 */
	void showErrorMessage(String errorMessage) {
		moreButton.setVisibility(View.GONE);
		bottomBarLayout.setVisibility(View.GONE);
		titleBarView.setVisibility(View.GONE);
		pullPushLayout.setVisibility(View.GONE);
		errorText.setVisibility(View.VISIBLE);
		errorText.setText(errorMessage);
	}

	/**
	 * Shows the content and hides the error text. The title bar is not touched here.
	 */
	final void showContent() {
		moreButton.setVisibility(View.VISIBLE);
		bottomBarLayout.setVisibility(View.VISIBLE);
		pullPushLayout.setVisibility(View.VISIBLE);
		errorText.setVisibility(View.GONE);
	}

	/**
	 * Builds a new bottom dialog, as wide as the screen, on every call. The quantity editor runs
	 * from minBuyNumber up to the stock count; for example, with stock 5 it allows 1 to 5.
	 * isBuyNow goes to the confirm listener, which decides between buying and adding to the cart.
	 */
	private void showBuyDialog(boolean isBuyNow) {
		View buyView = RelativeLayout.inflate(this, R.layout.buy_dialog_layout, null);
		buyDialog = new Dialog(this, R.style.CustomDialog);
		buyDialog.setContentView(buyView);
		buyDialog.getWindow().setGravity(Gravity.BOTTOM);
		buyDialog.setCanceledOnTouchOutside(true); // 设置可以触摸对话框之外的地方取消对话框
		WindowManager.LayoutParams lp = buyDialog.getWindow().getAttributes();
		lp.width = DeviceInfoUtils.getScreenWidth(this);
		buyDialog.getWindow().setAttributes(lp);
		WebImageView imageView = (WebImageView) buyView.findViewById(R.id.img_product_img);
		imageView.setImageUrl(detailResult.product.mainImage.getImageUrl());
		NumberEditorView numberEditorView = (NumberEditorView) buyView.findViewById(R.id.numberEditorView);
		numberEditorView.setMaxNumber(detailResult.product.stockCount);
		numberEditorView.setMinNumber(minBuyNumber);
		TextView textView = (TextView) buyView.findViewById(R.id.txt_product_title);
		textView.setText(detailResult.product.title);
		TextView buyPriceView = (TextView) buyView.findViewById(R.id.txt_product_price);
		buyPriceView.setText(PriceUtils.formatPrice(detailResult.product.getPrice()));
		TextView buyBtn = (TextView) buyView.findViewById(R.id.btnBuy);
		TextView cancel = (TextView) buyView.findViewById(R.id.button_cancel);
		cancel.setClickable(true);
		cancel.setOnClickListener(new ProductDetailBuyDialogDismissListener(this));
		buyBtn.setClickable(true);
		buyBtn.setOnClickListener(new QuantityClickListener(this, numberEditorView, isBuyNow));
		numberEditorView.setEditTextChangedListener(new QuantityChangeListener(this));
		buyDialog.show();
	}

	/**
	 * Binds every product field to the views and wires the click listeners. It needs detailResult
	 * to be set. Most of the binding is skipped when the product is null, but the listener setup
	 * at the end still reads detailResult.product.seller.
	 */
	final void fillProductInfo() {

		if (detailResult.product != null) {
			showContent();
			loadMoreDetail();

			Product product = detailResult.product;
			// Makes the image area a square as wide as the screen, then moves it to index 0 so it
			// stays at the top of topLayout.
			RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(DeviceInfoUtils.getScreenWidth(this),
					DeviceInfoUtils.getScreenWidth(this));
			imageContainerLayout.setLayoutParams(imgLp);
			topLayout.removeView(imageContainerLayout);
			topLayout.addView(imageContainerLayout, 0);

			// Indicator dots are built only for two or more images. The first dot starts enabled,
			// and onPageSelected moves the enabled state from there.
			if (product.images != null && product.images.size() > 1) {
				int imgSize = getResources().getDimensionPixelSize(R.dimen.imageviewpaget_height);
				LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(imgSize, imgSize);
				dotLp.leftMargin = 8;
				dotLp.rightMargin = 8;
				for (int i = 0; i < product.images.size(); i++) {
					ImageView dot = new ImageView(this);
					dot.setLayoutParams(dotLp);
					dot.setScaleType(ScaleType.CENTER_CROP);
					dot.setImageResource(R.drawable.page_indicator_dot_selector);
					dot.setEnabled(i == 0 ? true : false);
					dot.setTag(Integer.valueOf(i));
					pageIndicatorLayout.addView(dot, i);
				}
			}

			bigPicAdapter = new BigPicAdapter(this, product.images, false);
			imageViewPager.setAdapter(bigPicAdapter);
			imageViewPager.setOnPageChangeListener(this);

			titleText.setText(product.title);

			if (!TextUtils.isEmpty(product.desc)) {
				descLayout.setVisibility(View.VISIBLE);
				descText.setText(product.desc);
			} else {
				descLayout.setVisibility(View.GONE);
			}

			locationText.setText(product.location);

			if (product.isFav()) {
				favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sys_tag_favorite, 0, 0);
			} else {
				favoriteButton.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.details_tag_favorite, 0, 0);
			}

			if (!TextUtils.isEmpty(product.updateTime)) {
				updateTimeText.setVisibility(View.VISIBLE);
				updateTimeText.setText(product.updateTime + "");
			} else {
				updateTimeText.setVisibility(View.GONE);
			}

			priceText.setText(product.getFormatPrice());
			// The original price is shown struck through only when it parses as a number greater
			// than 0. For example, "0.00" hides it, and text that is not a number hides it through
			// the catch.
			if (!TextUtils.isEmpty(product.getFormatOriPrice())) {
				try {
					if (Double.parseDouble(product.getFormatOriPrice()) > 0) {
						originalPriceLayout.setVisibility(View.VISIBLE);
						originalPriceText.setVisibility(View.VISIBLE);
						originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
						originalPriceText.setText(product.getFormatOriPrice());
					} else {
						originalPriceLayout.setVisibility(View.GONE);
						originalPriceText.setVisibility(View.GONE);
					}
				} catch (NumberFormatException e) {
					originalPriceLayout.setVisibility(View.GONE);
					originalPriceText.setVisibility(View.GONE);
				}
			} else {
				originalPriceLayout.setVisibility(View.GONE);
				originalPriceText.setVisibility(View.GONE);
			}

			int stock = product.stockCount;
			String stockLabel = "" + stock;
			// Caps the stock label: 150 in stock shows "99+件", and 7 shows "7件".
			if (stock > 99) {
				stockLabel = "99+";
			}
			stockText.setText(stockLabel + "件");

			if (detailResult.product.seller != null) {
				if (detailResult.product.seller.avatar != null) {
					sellerAvatarView.setImageUrl(detailResult.product.seller.avatar.getImageUrl(),
							R.drawable.avatar_bg, ProcessType.CIRCLE);
				}
			}
			sellerAvatarView.setClickable(true);
			sellerAvatarView.setOnClickListener(this);
			if (product.seller != null) {
				sellerNameText.setText(product.seller.nickname);
				sellerNameText.setClickable(true);
				sellerNameText.setOnClickListener(this);
				sellerInfoLayout.setVisibility(View.VISIBLE);
				saleOrderCountText.setText("" + product.seller.saleOrderCount);
				if (product.seller.authStatus == AuthStatus.AUTHED) {
					authIcon.setVisibility(View.VISIBLE);
				} else {
					authIcon.setVisibility(View.GONE);
				}
				sellerInfoLayout.setVisibility(View.VISIBLE);
				// With no good-evaluation count, the whole seller info block is hidden. The normal
				// and bad counts, the rating percent and the level icons are only filled when that
				// count is present.
				UserReliable goodEvaluate = product.seller.goodEvaluate;
				if (goodEvaluate != null) {
					goodEvaluateText.setVisibility(View.VISIBLE);
					goodEvaluateText.setText("" + goodEvaluate.count);
					UserReliable normalEvaluate = product.seller.normalEvaluate;
					if (normalEvaluate != null) {
						normalEvaluateText.setVisibility(View.VISIBLE);
						normalEvaluateText.setText("" + normalEvaluate.count);
					}
					UserReliable badEvaluate = product.seller.badEvaluate;
					if (badEvaluate != null) {
						badEvaluateText.setVisibility(View.VISIBLE);
						badEvaluateText.setText("" + badEvaluate.count);
					}
					evaluatePercentText.setText("" + product.seller.evaluatePercent);
					int level_spacing = getResources().getDimensionPixelSize(R.dimen.item_seller_level_spacing);
					int level_width = getResources().getDimensionPixelSize(R.dimen.item_seller_level_width);
					int level_height = getResources().getDimensionPixelSize(R.dimen.item_seller_level_height);
					if (product.seller.level != null) {
						sellerLevelLayout.removeAllViews();
						if (product.seller.level.showLevel != null) {
							sellerLevelLayout.setVisibility(View.VISIBLE);
							// The level arrives as a string and is drawn as that many copies of
							// the level image; for example, "3" adds three image views of
							// level_width by level_height. removeAllViews above stops icons from
							// piling up when the page is filled again.
							int showLevel = Integer.parseInt(product.seller.level.showLevel);
							for (int i = 0; i < showLevel; i++) {
								WebImageView webImageView = new WebImageView(this);
								webImageView.setImageUrl(product.seller.level.getImage().getImageUrl());
								LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(level_width, level_height);
								webImageView.setScaleType(ScaleType.FIT_CENTER);
								lp.setMargins(0, 0, level_spacing, 0);
								webImageView.setLayoutParams(lp);

								sellerLevelLayout.addView(webImageView);
							}
						}
					}
				} else {
					goodEvaluateText.setVisibility(View.GONE);
					normalEvaluateText.setVisibility(View.GONE);
					badEvaluateText.setVisibility(View.GONE);
					sellerInfoLayout.setVisibility(View.GONE);
				}
			}

			if (product.brand != null && !TextUtils.isEmpty(product.brand.name)) {
				brandText.setText(product.brand.name);
				brandText.setOnClickListener(this);
				brandLayout.setVisibility(View.VISIBLE);
			} else {
				brandLayout.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(product.recencyStr)) {
				recencyText.setVisibility(View.VISIBLE);
				String newness = String.format(getString(R.string.product_newness), product.recencyStr);
				recencyText.setText("" + product.recencyStr);

			} else {
				recencyText.setVisibility(View.GONE);
			}
			browseCountText.setText("浏览数 " + product.getBrowNum());

			updateComments(detailResult);

			// A stock of 0 or less shows the sold-out bar in place of the buy bar.
			if (product.stockCount <= 0) {
				soldOutLayout.setVisibility(View.VISIBLE);
				buyLayout.setVisibility(View.GONE);
			} else {
				soldOutLayout.setVisibility(View.GONE);
				buyLayout.setVisibility(View.VISIBLE);
			}
			// 初始化按钮的可选状态
			if (product.isSupportBargain) {
				bargainButton.setVisibility(View.VISIBLE);
			} else {
				bargainButton.setVisibility(View.GONE);
			}

			// For anyone other than the seller, "Buy now" goes on the first button when bargaining
			// is supported and on the second button when it is not. The other button becomes
			// "Contact seller". The view ids are swapped along with the labels, so onClick's id
			// checks follow the labels.
			if (!LoginUserManager.getInstance().isCurrentUser(detailResult.product.seller)) {
				secondActionButton.setVisibility(View.VISIBLE);
				if (!product.isSupportBargain) { // 如果商品不是侃价，就把顺序改变
					secondActionButton.setBackgroundColor(getResources().getColor(R.color.state_green));
					secondActionButton.setText("立即购买");
					secondActionButton.setId(R.id.buyBtn);

					firstActionButton.setBackgroundColor(getResources().getColor(R.color.bar_green_color));
					firstActionButton.setText("联系卖家");
					firstActionButton.setId(R.id.bargainButton);
				} else {
					firstActionButton.setBackgroundColor(getResources().getColor(R.color.state_green));
					firstActionButton.setText("立即购买");
					firstActionButton.setId(R.id.buyBtn);

					secondActionButton.setBackgroundColor(getResources().getColor(R.color.bar_green_color));
					secondActionButton.setText("联系卖家");
					secondActionButton.setId(R.id.bargainButton);
				}
			} else {
				secondActionButton.setVisibility(View.GONE);
			}
		}

		bargainButton.setClickable(true);
		bargainButton.setOnClickListener(this);

		commentLayout.setOnClickListener(this);
		sellerInfoLayout.setOnClickListener(new SellerClickListener(this));
		firstActionButton.setClickable(true);
		firstActionButton.setOnClickListener(this);
		secondActionButton.setClickable(true);
		secondActionButton.setOnClickListener(this);
		favoriteButton.setClickable(true);
		favoriteButton.setOnClickListener(this);
		moreCommentsText.setClickable(true);
		moreCommentsText.setOnClickListener(this);

		// 当前用户是seller的时候隐藏第二个按钮
		if (LoginUserManager.getInstance().isCurrentUser(detailResult.product.seller)) {
			secondActionButton.setVisibility(View.GONE);
		} else {
			secondActionButton.setVisibility(View.VISIBLE);
			secondActionButton.setClickable(true);
			secondActionButton.setOnClickListener(this);
		}

		reportButton.setOnClickListener(this);

		updateAdPosition(detailResult);
	}

	/**
	 * Shows the advert sized to the screen width when the result carries one, and hides it
	 * otherwise. A null result leaves the advert as it is.
	 */
	void updateAdPosition(DetailProductResult result) {
		if ((result != null)) {
			AdPosition adPosition = result.getAdPosition();
			if (adPosition != null) {
				adLayout.setVisibility(View.VISIBLE);
				int screenWidth = DeviceInfoUtils.getScreenWidth(this);
				adImageView.setAdPosition(adPosition, screenWidth);
				adImageView.setEventLabel("商品详情页");
			} else {
				adLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilds the comment list and shows at most five comments (indexes 0 to 4). Each row's
	 * more_layout is hidden only on the last comment when there are fewer than five. For example,
	 * with 3 comments the third row's is hidden; with 7 comments five rows are shown, every
	 * more_layout is visible, and so is the "more comments" link. With no comments the count is
	 * shown as 0 and the list is hidden.
	 */
	private void updateComments(DetailProductResult result) {
		if (result != null) {
			if (result.comments != null && result.comments.size() > 0) {
				String count = String.format(getResources().getString(R.string.product_comment_count),
						result.commentCount);
				commentCountText.setText(count);
				commentListLayout.removeAllViews();
				commentListLayout.setVisibility(View.VISIBLE);
				moreCommentsText.setVisibility(View.VISIBLE);
				moreCommentsDivider.setVisibility(View.VISIBLE);
				for (int i = 0; i < result.comments.size() && i <= 4; i++) {
					YMComment comment = result.comments.get(i);
					View replyLayout = addCommentView(comment);
					if (replyLayout != null) {
						if (result.comments.size() < 5 && i == result.comments.size() - 1) {
							replyLayout.setVisibility(View.GONE);
						} else {
							replyLayout.setVisibility(View.VISIBLE);
						}
					}
				}
				if (result.comments.size() >= 5) {
					moreCommentsText.setVisibility(View.VISIBLE);
					moreCommentsDivider.setVisibility(View.VISIBLE);
				} else {
					moreCommentsText.setVisibility(View.GONE);
					moreCommentsDivider.setVisibility(View.VISIBLE);
				}
			} else {
				String count = String.format(getResources().getString(R.string.product_comment_count), 0);
				commentCountText.setText(count);
				commentListLayout.setVisibility(View.GONE);
				moreCommentsText.setVisibility(View.GONE);
				moreCommentsDivider.setVisibility(View.GONE);
			}

		}
	}

	/**
	 * Inflates one comment row and appends it to commentListLayout. A reply gets the prefix "回复了"
	 * plus the nickname of the comment being replied to. The row's more_layout view is returned so
	 * the caller can decide whether to show it.
	 */
	private View addCommentView(final YMComment comment) {
		View child = RelativeLayout.inflate(this, R.layout.product_detail_comment_item, null);
		WebImageView avatar = (WebImageView) child.findViewById(R.id.avatar_view);
		TextView nicknameText = (TextView) child.findViewById(R.id.nickname_text);
		TextView createdTimeText = (TextView) child.findViewById(R.id.comment_time_text);
		TextView commentText = (TextView) child.findViewById(R.id.comment_text);
		View moreLayout = child.findViewById(R.id.more_layout);
		avatar.setImageUrl(comment.user.avatar.getImageUrl(), R.drawable.avatar_bg, ProcessType.CIRCLE);
		avatar.setOnClickListener(new ProductDetailCommentAvatarClickListener(this, comment));
		nicknameText.setText(comment.user.nickname);
		createdTimeText.setText(DateTimeUtils.periodBetween(comment.commentTime));
		StringBuilder builder = new StringBuilder();
		if (comment.replyComment != null) {
			builder.append("回复了" + comment.replyComment.user.nickname + ":");
		}
		builder.append(comment.content);
		commentText.setText(builder);
		child.setClickable(true);
		child.setOnClickListener(new CommentReplyClickListener(this, comment));
		commentListLayout.addView(child);
		return moreLayout;
	}

	/**
	 * The launching extras, when present, take the place of savedInstanceState, so the product id
	 * and tracing value come from the intent. With no result loaded, a non-empty id starts the
	 * request. An empty id shows a toast and closes the page.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		Injector.inject(this);

		Bundle bundle = null;
		Intent intent = getIntent();
		if (intent != null) {
			bundle = intent.getExtras();
		}
		if (bundle != null) {
			savedInstanceState = bundle;
		}
		if (savedInstanceState != null) {
			productId = savedInstanceState.getString("productId");
			tracing = savedInstanceState.getString("tracing");
			boolean isShowDialog = savedInstanceState.getBoolean(IS_SHOW_DIALOG_KEY, false);
			if (isShowDialog) {
				BaseImage auth_image_url = (BaseImage) savedInstanceState.getSerializable(AUTH_IMAGE_URL_KEY);
				showAuthToGoDialog(auth_image_url);
			}
		}
		bindListeners();
		if (detailResult != null) {
			fillProductInfo();
		} else {
			if (!TextUtils.isEmpty(productId)) {
				showLoadingProgress();
				ProductApis.getProductById(productId, tracing, new ProductDetailCallback(this));
			} else {
				YmToastUtils.showToast(this, "没有这个商品了");
				finish();
			}
		}
		sellerClickLayout.setOnClickListener(new SellerLayoutClickListener(this));
	}

	/**
	 * Sets up the title and bottom bar backgrounds and the title text fully transparent. mutate()
	 * gives this activity its own copy of each drawable's state, so the alpha change does not
	 * reach other views that share the same background.
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		pullPushLayout.setOnTouchEventMoveListenre(new OnSlideMoveListener(this));
		titleBarDrawable = titleBarBackgroundView.getBackground();
		titleBarDrawable.mutate().setAlpha(0);
		titleAlphaText.setAlpha(0f);
		bottomBarDrawable = bottomBarBackgroundView.getBackground();
		bottomBarDrawable.mutate().setAlpha(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the last menu popup so its window does not outlive the activity.
		if (moreMenuPopup != null) {
			moreMenuPopup.dismiss();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Enables only the dot whose index equals the selected page; every other dot is disabled.
	 */
	@Override
	public void onPageSelected(int position) {
		if (pageIndicatorLayout != null) {
			if (pageIndicatorLayout.getChildCount() > 0) {
				for (int i = 0; i < pageIndicatorLayout.getChildCount(); i++) {
					ImageView dot = (ImageView) pageIndicatorLayout.getChildAt(i);
					if (i == position) {
						dot.setEnabled(true);
					} else {
						dot.setEnabled(false);
					}
				}
			}
		}
	}

	/**
	 * Saves the product id and the loaded result into the outgoing state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("productId", productId);
		outState.putSerializable("detailProduct", detailResult);
	}

	@Override
	public void onStart() {
		super.onStart();
		LocalBcManager.registerReceiver(messageCountReceiver, new IntentFilter(
				SysConstant.INTENT_FILTER_FOR_MESSAGECOUNT_NAME));
	}

	@Override
	public void onStop() {
		super.onStop();
		LocalBcManager.unregisterReceiver(messageCountReceiver);
	}

	/**
	 * Callback used when an entry in a comment's action list is chosen. It receives the activity,
	 * the chosen position and the comment, and the meaning of the position depends on the
	 * commentAction layout that getCommentActionItems built.
	 */
	public interface OnCommentActionItemClickListener {

		void onCommentActionItemClick(ProductDetailActivity activity, int position, YMComment comment);
	
	}
}
