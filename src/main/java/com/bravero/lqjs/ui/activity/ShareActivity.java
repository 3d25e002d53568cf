/*
 * Presents a share sheet whose content comes from an intent extra: a product with its seller, a
 * payment-success result, a topic, or a banner ShareInfo. onCreate sets shareType from whichever
 * extra is present, checking in the order payment, topic, banner, product, and shows the report
 * button only for a product launched without a from value. onClick routes each platform button to
 * the share method that matches shareType. Each share method runs on WorkingThreadPool, loads a
 * thumbnail with Glide where needed, checks login, hands off to a WeChat or Weibo helper and
 * finishes. Results come back through a local broadcast on WXSHARE, or through onNewIntent and
 * onResponse for Weibo.
 */
package com.bravero.lqjs.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.boye.httpclientandroidlib.util.TextUtils;

import com.bumptech.glide.Glide;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.PaySuccessInfoResult;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.ShareInfo;
import com.bravero.lqjs.net.model.Topic;
import com.bravero.lqjs.thread.WorkingThreadPool;
import com.bravero.lqjs.utility.BaseWXShareUtil;
import com.bravero.lqjs.utility.ImageUtils;
import com.bravero.lqjs.utility.QZoneShareContent;
import com.bravero.lqjs.utility.SNSUtility;
import com.bravero.lqjs.utility.SnapShortUtility;
import com.bravero.ymsdk.utility.YmLog;
import com.bravero.ymsdk.utility.YmToastUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.utility.thirdparty.sinawb.SinaWBUtility;

//分享界面, 需要传Product, PaySuccessInfoResult, Topic 或 ShareInfo
@SuppressLint("HandlerLeak")
public class ShareActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response {
    /**
     * Action of the local broadcast this screen listens for. The sender is expected to put an int
     * errorType in the extras.
     */
    public static final String WXSHARE = "wxshare";
    public static final String TAG =ShareActivity.class.getSimpleName();
    /**
     * Message codes read by handler. Each one starts the matching product share method.
     */
    public static final int CLICK_WEIXIN = 1;
    public static final int CLICK_WEIXIN_CICLE = 2;
    public static final int CLICK_SINAWEIBO = 3;

    BroadcastReceiver shareReceiver;
    @From(R.id.tv_close_button)
    private TextView closeButton;
    @From(R.id.iv_weibo_share)
    private ImageView sinaWeiboButton;
    @From(R.id.iv_weixin_circle_share)
    private ImageView weixinCircleButton;
    @From(R.id.iv_weixin_share)
    private ImageView weixinButton;
    @From(R.id.iv_report)
    private ImageView reportButton;
    @From(R.id.ll_share_container)
    private LinearLayout shareContainer;

    //商品+卖家信息
    BaseProduct product;
    /**
     * Used for the self-report check and for the author name and avatar in composite images.
     * Product shares require it.
     */
    BaseUser seller;
    //分享数据源1  支付成功
    PaySuccessInfoResult paySuccessInfo;
    //分享数据源2 圈子
    Topic topic;
    //分享数据源3  分享banner
    ShareInfo shareInfo;

    /**
     * 0 means product, 1 payment success, 2 topic and 3 banner; the value is set once in onCreate.
     * onClick treats every value other than 0, 2 and 3 as payment success.
     */
    private int shareType = 0;
    /**
     * Only tested for emptiness in onCreate.
     */
    private String from;

    /**
     * Created on the thread that constructs the activity, so it handles messages on that thread's
     * looper. Any what value other than the three CLICK_ codes is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CLICK_WEIXIN:
                    shareProductToWeixin();
                    break;
                case CLICK_WEIXIN_CICLE:
                    shareProductToWeixinCircle();
                    break;
                case CLICK_SINAWEIBO:
                    shareProductToSinaWeibo();
                    break;
            }
        }
    };


    /**
     * The thumbnail comes from the topic's product main image, else the first image of its post,
     * else a fixed fallback URL. Glide's get() blocks, which is why the work runs on
     * WorkingThreadPool. A failed load throws into the catch, so nothing is shared and the sheet
     * stays open.
     */
    private void shareTopicToWeixin() {
        String url = "http://img.example/group1/M07/3B/A6/Cgo2EFQ06XWAaGiwAAAZB3TK5uI931.png";

        if (topic.product != null) {
            url = topic.product.mainImage.getUrl();
        } else {
            // A topic without a product must have a non-null post. Its image list may be null or
            // empty, in which case the fallback URL is kept.
            if (topic.post.getImages() != null && topic.post.getImages().size() > 0) {
                url = topic.post.getImages().get(0).getUrl();
            }
        }

        final String finalUrl = url;
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity.this).load(finalUrl).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        // Login is checked only after the image has been loaded and encoded. A
                        // logged-out user therefore costs a download, shares nothing, and the
                        // sheet stays open.
                        if (bitmapBuffer != null) {
                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }
                            // Without a product, the topic content becomes the description and the
                            // product id is an empty string.
                            String shareDes = topic.product != null ? topic.product.shareDesc : topic.getContent();
                            String productId = topic.product != null ? String.valueOf(topic.product.productId) : "";
                            BaseWXShareUtil.shareToWeChatFriend(true, shareDes, productId, bitmapBuffer);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }
            }
        });
    }

    /**
     * Unlike the friend variant, this one sends a composite image. QZoneShareContent.WX combines a
     * screenshot of this activity, the thumbnail bytes, the title, the content and the author
     * details into one byte buffer, which replaces the thumbnail as the payload. The call then
     * passes false where the friend variant passes true.
     */
    private void shareTopicToWeixinCircle() {
        String url = "http://img.example/group1/M07/3B/A6/Cgo2EFQ06XWAaGiwAAAZB3TK5uI931.png";
        if (topic.product != null) {
            url = topic.product.mainImage.getImageUrl();
        } else {
            if (topic.post.getImages() != null && topic.post.getImages().size() > 0) {
                url = topic.post.getImages().get(0).getImageUrl();
            }
        }
        final String finalUrl = url;
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity.this).load(finalUrl).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            String shareTitle = topic.getContent();
                            Bitmap screenshot = SnapShortUtility.screenshot(ShareActivity.this);
                            String userName = "";
                            String userImgUrl = "";
                            // Author name and avatar URL stay empty strings when the topic has no
                            // user or the user has no avatar.
                            if (topic.user != null) {
                                userName = topic.user.getNickname();
                                if (topic.user.avatar != null) {
                                    userImgUrl = topic.user.avatar.getImageUrl();
                                }
                            }

                            byte[] buffer = QZoneShareContent.WX.buildQZoneShareContent(screenshot, bitmapBuffer, shareTitle,
                                    topic.content, userName, userImgUrl);

                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            String productId = topic.product != null ? String.valueOf(topic.product.productId) : "";
                            BaseWXShareUtil.shareToWeChatFriend(false, shareTitle, productId, buffer);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }
            }
        });

    }

    /**
     * Builds the same composite as the circle share, but with the non-WX builder, which returns a
     * String. That String goes into the picture argument of shareToSinaWeibo, the position the
     * banner share fills with picUrl. The title argument is null, and the topic content is the
     * text.
     */
    private void shareTopicToSinaWeibo() {
        String url = "http://img.example/group1/M07/3B/A6/Cgo2EFQ06XWAaGiwAAAZB3TK5uI931.png";
        if (topic.product != null) {
            url = topic.product.mainImage.getImageUrl();
        } else {
            if (topic.post.getImages() != null && topic.post.getImages().size() > 0) {
                url = topic.post.getImages().get(0).getImageUrl();
            }
        }
        final String finalUrl = url;
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity.this).load(finalUrl).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            String shareTitle = topic.getContent();
                            Bitmap screenshot = SnapShortUtility.screenshot(ShareActivity.this);
                            String userName = "";
                            String userImgUrl = "";
                            if (topic.user != null) {
                                userName = topic.user.getNickname();
                                if (topic.user.avatar != null) {
                                    userImgUrl = topic.user.avatar.getImageUrl();
                                }
                            }
                            String path = QZoneShareContent.buildQZoneShareContent(screenshot, bitmapBuffer, shareTitle,
                                    topic.content, userName, userImgUrl);


                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            SNSUtility.getInstance().shareToSinaWeibo(ShareActivity.this, null, shareTitle, path, new Intent());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }
            }
        });
    }

    /**
     * The downloaded thumbnail is stored on shareInfo through setThumb, but the Weibo call itself
     * passes picUrl. The image field only decides which URL is downloaded.
     */
    private void shareBannerToSinaWeibo() {
        String url = "http://img.example/group1/M07/3B/A6/Cgo2EFQ06XWAaGiwAAAZB3TK5uI931.png";
        if (shareInfo.image != null) {
            url = shareInfo.image.getImageUrl();
        }
        final String finalUrl = url;
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity.this).load(finalUrl).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            shareInfo.setThumb(bitmapBuffer);

                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            SNSUtility.getInstance().shareToSinaWeibo(ShareActivity.this, shareInfo.title, shareInfo.description,
                                    shareInfo.picUrl, new Intent());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }
            }
        });
    }

    /**
     * A logged-out user is sent to login first, and the report resumes in onActivityResult. A user
     * reporting their own product gets a toast and the sheet closes.
     */
    private void reportProduct() {
        if (!LoginUserManager.getInstance().isLogin()) {
            startLogon();
            return;
        }
        // A null seller skips the self-report check and goes straight to the report screen.
        if (seller != null && LoginUserManager.getInstance().isCurrentUser(seller)) {
            YmToastUtils.showToast(this, "不能举报自己的商品");
            finish();
            return;
        }
        ProductReportActivity.startActivity(this, product.getId());
        finish();
    }

    /**
     * onActivityResult does not inspect requestCode, so any RESULT_OK is treated as a completed
     * login.
     */
    private void startLogon() {
        Intent intent = new Intent(this, LogonActivity.class);
        startActivityForResult(intent, 1);
    }

    /**
     * Payment shares pass an image URL instead of thumbnail bytes, so no Glide load happens here.
     * The five-argument shareToWeChatFriend receives the title, the description, the published
     * product's main image URL or null, and null. paySuccessInfo.shareInfo must be non-null.
     */
    private void sharePaySuccessToWeixin() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                //如果没有登录，返回
                if (!LoginUserManager.getInstance().isLogin()) {
                    return;
                }
                String imageUrl = null;
                if (paySuccessInfo.productPublishInfo != null && paySuccessInfo.productPublishInfo.mainImage != null) {
                    imageUrl = paySuccessInfo.productPublishInfo.mainImage.getImageUrl();
                }
                BaseWXShareUtil.shareToWeChatFriend(true, paySuccessInfo.shareInfo.title, paySuccessInfo.shareInfo.description, imageUrl, null);
                finish();
            }
        });
    }

    private void sharePaySuccessToWeixinCircle() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                //如果没有登录，返回
                if (!LoginUserManager.getInstance().isLogin()) {
                    return;
                }
                String imageUrl = null;
                if (paySuccessInfo.productPublishInfo != null && paySuccessInfo.productPublishInfo.mainImage != null) {
                    imageUrl = paySuccessInfo.productPublishInfo.mainImage.getImageUrl();
                }
                BaseWXShareUtil.shareToWeChatFriend(false, paySuccessInfo.shareInfo.title, paySuccessInfo.shareInfo.description, imageUrl, null);
                finish();
            }
        });
    }

    /**
     * Uses the same image URL choice as the WeChat payment shares. Weibo gets the title and
     * description as separate arguments.
     */
    private void sharePaySuccessToSinaWeibo() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                //如果没有登录，返回
                if (!LoginUserManager.getInstance().isLogin()) {
                    return;
                }
                String imageUrl = null;
                if (paySuccessInfo.productPublishInfo != null && paySuccessInfo.productPublishInfo.mainImage != null) {
                    imageUrl = paySuccessInfo.productPublishInfo.mainImage.getImageUrl();
                }
                SNSUtility.getInstance().shareToSinaWeibo(ShareActivity.this, paySuccessInfo.shareInfo.title, paySuccessInfo.shareInfo.description,
                        imageUrl, new Intent());
                finish();
            }
        });
    }

    /**
     * Loads the product main image as a 200x200 bitmap, converts it to bytes, and sends shareTitle
     * with the product id. A product without a main image passes a null URL to Glide. Any
     * exception from the load skips the share and leaves the sheet open.
     */
    private void shareProductToWeixin() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = product.mainImage != null ? product.mainImage.getImageUrl() : null;
                    Bitmap bitmap = Glide.with(ShareActivity.this).load(url).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            BaseWXShareUtil.shareToWeChatFriend(true, product.shareTitle, String.valueOf(product.productId), bitmapBuffer);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }
            }
        });
    }

    /**
     * The banner friend share sends the title, description and image URL directly, with no
     * download. Login is the only check.
     */
    private void shareBannerToWeixin() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                //如果没有登录，返回
                if (!LoginUserManager.getInstance().isLogin()) {
                    return;
                }
                String imageUrl = shareInfo.image != null ? shareInfo.image.getImageUrl() : null;
                BaseWXShareUtil.shareToWeChatFriend(true, shareInfo.title, shareInfo.description, imageUrl, null);
                finish();
            }
        });
    }

    private void shareBannerToWeixinCircle() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                //如果没有登录，返回
                if (!LoginUserManager.getInstance().isLogin()) {
                    return;
                }
                String imageUrl = shareInfo.image != null ? shareInfo.image.getImageUrl() : null;
                BaseWXShareUtil.shareToWeChatFriend(false, shareInfo.title, shareInfo.description, imageUrl, null);
                finish();
            }
        });
    }

    private void shareProductToWeixinCircle() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = product.mainImage != null ? product.mainImage.getImageUrl() : null;
                    Bitmap bitmap = Glide.with(ShareActivity.this).load(url).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            Bitmap screenshot = SnapShortUtility.screenshot(ShareActivity.this);
                            String userName = "";
                            String userImgUrl = "";
                            // TextUtils here is the httpclientandroidlib class, whose isEmpty
                            // treats null and zero-length strings alike. An empty nickname keeps
                            // userName as an empty string.
                            if (seller != null) {
                                if (!TextUtils.isEmpty(seller.nickname)) {
                                    userName = seller.nickname;
                                }

                                if (seller.avatar != null) {
                                    userImgUrl = seller.avatar.getImageUrl();
                                }
                            }

                            // The composite and the product id are built before the login check,
                            // so a logged-out user still pays for the screenshot and the
                            // composition.
                            String prdId = String.valueOf(product.productId);
                            byte[] buffer = QZoneShareContent.WX.buildQZoneShareContent(screenshot, bitmapBuffer, product.shareTitle,
                                    product.description, userName, userImgUrl);

                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            BaseWXShareUtil.shareToWeChatFriend(false, product.shareTitle, prdId, buffer);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }

            }
        });
    }

    /**
     * Weibo receives shareTitle and shareDesc as text. The composite, built from description, goes
     * into the picture argument.
     */
    private void shareProductToSinaWeibo() {
        WorkingThreadPool.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = product.mainImage != null ? product.mainImage.getImageUrl() : null;
                    Bitmap bitmap = Glide.with(ShareActivity.this).load(url).asBitmap().into(200, 200).get();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        byte[] bitmapBuffer = ImageUtils.bmpToByteArray(bitmap);
                        if (bitmapBuffer != null) {
                            Bitmap screenshot = SnapShortUtility.screenshot(ShareActivity.this);
                            String userName = "";
                            String userImgUrl = "";
                            if (seller != null) {
                                if (!TextUtils.isEmpty(seller.nickname)) {
                                    userName = seller.nickname;
                                }

                                if (seller.avatar != null) {
                                    userImgUrl = seller.avatar.getImageUrl();
                                }
                            }

                            String path = QZoneShareContent.buildQZoneShareContent(screenshot, bitmapBuffer, product.shareTitle,
                                    product.description, userName, userImgUrl);

                            //如果没有登录，返回
                            if (!LoginUserManager.getInstance().isLogin()) {
                                return;
                            }

                            SNSUtility.getInstance().shareToSinaWeibo(ShareActivity.this, product.shareTitle, product.shareDesc, path, new Intent());
                            finish();
                        }
                    }
                } catch (Exception e) {
                    //图片加载失败时不分享
                }

            }
        });
    }

    /**
     * Stored under "shareInfo", which onCreate reads into paySuccessInfo. The banner overload uses
     * the "banner" key instead.
     */
    public static void startAcitivty(Context ctx, PaySuccessInfoResult shareInfo) {
        Intent intent = new Intent(ctx, ShareActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInfo", shareInfo);
        intent.putExtras(bundle);

        ctx.startActivity(intent);
    }

    public static void startAcitivty(Context ctx, ShareInfo shareInfo) {
        Intent intent = new Intent(ctx, ShareActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("banner", shareInfo);
        intent.putExtras(bundle);

        ctx.startActivity(intent);
    }

    /**
     * A non-empty from hides the report button, but product and seller are still both required.
     */
    public static void startActivity(Context context, BaseProduct product, BaseUser user, String from) {
        Intent intent = new Intent(context, ShareActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("product", product);
        bundle.putSerializable("seller", user);
        bundle.putString("from", from);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Topic shares hide the report button and take the topic share paths in onClick.
     */
    public static void startActivity(Context context, Topic topic) {
        Intent intent = new Intent(context, ShareActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("topic", topic);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Resumes a report that was interrupted by login. Any RESULT_OK, whatever the request code,
     * re-runs the self-report check and opens the report screen for product. Any other result code
     * leaves the sheet open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (seller != null && LoginUserManager.getInstance().isCurrentUser(seller)) {
                YmToastUtils.showToast(this, "不能举报自己的商品");
                finish();
                return;
            }
            ProductReportActivity.startActivity(this, product.getId());
            finish();
        }
    }

    /**
     * Matches the clicked view against the injected fields. Tapping the container background
     * closes the sheet, just like the close button.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(sinaWeiboButton)) {
            if (shareType == 0) {
                shareProductToSinaWeibo();
            } else if (shareType == 2) {
                shareTopicToSinaWeibo();
            } else if (shareType == 3) {
                shareBannerToSinaWeibo();
            } else {
                sharePaySuccessToSinaWeibo();
            }
        } else if (v.equals(weixinCircleButton)) {
            if (shareType == 0) {
                shareProductToWeixinCircle();
            } else if (shareType == 2) {
                shareTopicToWeixinCircle();
            } else if (shareType == 3) {
                shareBannerToWeixinCircle();
            } else {
                sharePaySuccessToWeixinCircle();
            }
        } else if (v.equals(weixinButton)) {
            if (shareType == 0) {
                shareProductToWeixin();
            } else if (shareType == 2) {
                shareTopicToWeixin();
            } else if (shareType == 3) {
                shareBannerToWeixin();
            } else {
                sharePaySuccessToWeixin();
            }
        } else if (v.equals(closeButton)) {
            finish();
        } else if (v.equals(shareContainer)) {
            finish();
        } else if (v.equals(reportButton)) {
            reportProduct();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        Injector.inject(this);

        Intent intent = getIntent();
        Bundle extras = null;
        if (intent != null) {
            extras = intent.getExtras();
        }
        // Falls back to savedInstanceState only when the launching intent carries no extras
        // bundle.
        if (extras == null) {
            extras = savedInstanceState;
        }
        if (extras != null) {
            product = (BaseProduct) extras.getSerializable("product");
            seller = (BaseUser) extras.getSerializable("seller");
            paySuccessInfo = (PaySuccessInfoResult) extras.getSerializable("shareInfo");
            topic = (Topic) extras.getSerializable("topic");
            shareInfo = (ShareInfo) extras.getSerializable("banner");
            // from is written with putString but read with getSerializable. Because String
            // implements Serializable, the cast holds.
            from = (String) extras.getSerializable("from");
        }

        //如果是从支付完成页面的分享
        if (paySuccessInfo != null) {
            // This first branch wins when several extras are present: payment beats topic, topic
            // beats banner, and banner beats product.
            shareType = 1;
            reportButton.setVisibility(View.GONE);
        //如果是从圈子的分享
        } else if (topic != null) {
            reportButton.setVisibility(View.GONE);
            shareType = 2;
        //如果是banner的分享
        } else if (shareInfo != null) {
            reportButton.setVisibility(View.GONE);
            shareType = 3;
        } else if (!TextUtils.isEmpty(from)) {
            // Both product branches finish at once when product or seller is missing. They do so
            // before any listener or the broadcast receiver is set up.
            reportButton.setVisibility(View.GONE);
            shareType = 0;
            if (product == null || seller == null) {
                YmLog.e(TAG, "product or seller is null");
                finish();
                return;
            }
        //如果是商品详情
        } else {
            reportButton.setVisibility(View.VISIBLE);
            shareType = 0;
            if (product == null || seller == null) {
                YmLog.e(TAG, "product or seller is null");
                finish();
                return;
            }
        }


        closeButton.setOnClickListener(this);
        sinaWeiboButton.setOnClickListener(this);
        weixinCircleButton.setOnClickListener(this);
        weixinButton.setOnClickListener(this);

        shareContainer.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered only once onCreate gets past the product checks, and unregistered in
        // onDestroy.
        shareReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null)
                    return;
                // errorType 0 shows the success toast, any other value present shows the failure
                // toast, and a missing key (default -1) shows nothing. Every broadcast that has
                // extras closes the sheet, while one without extras is ignored.
                int errorType = bundle.getInt("errorType", -1);
                if (errorType == 0) {
                    YmToastUtils.showToast(ShareActivity.this, "分享成功");
                } else if (errorType != -1) {
                    YmToastUtils.showToast(ShareActivity.this, "分享失败");
                }
                finish();
            }
        };
        broadcastManager.registerReceiver(shareReceiver, new IntentFilter(WXSHARE));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shareReceiver is still null when onCreate returned early for a missing product or
        // seller. This guard skips unregistering a receiver that was never registered.
        if (shareReceiver != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
            broadcastManager.unregisterReceiver(shareReceiver);
        }
    }

    /**
     * Weibo results arrive as a new intent. SinaWBUtility parses the intent and is given this
     * activity as the IWeiboHandler.Response that receives the result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SinaWBUtility.getInstance().handleWeiboMsgResponse(this, "YOUR_WEIBO_APP_KEY", intent, this);
    }

    /**
     * errCode 0 shows the send-success toast and 2 shows the failure toast, while any other code
     * shows nothing. The sheet closes for every code.
     */
    @Override
    public void onResponse(BaseResponse response) {
        switch (response.errCode) {
            case 0:
                YmToastUtils.showToast(this, "发送成功");
                break;
            case 2:
                YmToastUtils.showToast(this, "分享失败");
                break;
            default:
                break;
        }
        finish();
    }
}
