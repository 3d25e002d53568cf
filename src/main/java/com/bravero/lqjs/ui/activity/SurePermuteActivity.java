/*
 * Shows a swap (置换) between a seller's product and the products offered for it, either as a
 * confirmation page before the swap is submitted or as a detail page opened from the conversation
 * list. The two startActivity overloads put different extras, and onCreate reads the
 * "isFromDialog" extra to pick the mode. In detail mode the PermuteResult is fetched through
 * PermuteTalkApis, with SurePermuteInitCallback receiving the response. In confirm mode it is read
 * from the intent and passed straight to init. init fills the seller half and the offered half,
 * and swaps their labels and avatar visibility depending on whether the logged-in user is the
 * buyer. Click handling lives in separate listener classes that each receive this activity.
 */
package com.bravero.lqjs.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.PermuteTalkApis;
import com.bravero.lqjs.liequnet.api.login.LoginUserManager;
import com.bravero.lqjs.net.http.response.PermuteResult;
import com.bravero.lqjs.net.model.BaseUser;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.net.model.Permute;
import com.bravero.lqjs.net.model.Product;
import com.bravero.lqjs.net.model.SuerPermute;
import com.bravero.lqjs.ui.widget.SuerPermuteView;
import com.bravero.lqjs.ui.widget.YmTitleBar;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;
import com.bravero.ymsdk.widget.gridlayout.GridLayout;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认置换
 */
public class SurePermuteActivity extends BaseActivity {
    public FilterOptions options;
    public String key = "";
    public String labelWord = "";
    public String index = "";
    public String time = "";

    @From(R.id.titlebar)
    private YmTitleBar titleBar;
    @From(R.id.content_textview)
    private TextView confirmButton; //确认按钮
    @From(R.id.sure_permute_seller_products_textview)
    private TextView sellerProductsLabel;
    @From(R.id.sure_permute_seller_avatar)
    private WebImageView sellerAvatarView;
    @From(R.id.sure_permute_seller_name_textview)
    private TextView sellerNameText;
    @From(R.id.sure_permute_single_seller_product_image)
    private WebImageView sellerProductImage;
    @From(R.id.sure_permute_single_seller_product_name_textview)
    private TextView sellerProductNameText;
    @From(R.id.sure_permute_single_seller_product_price_textview)
    private TextView sellerProductPriceText;
    @From(R.id.sure_permute_buyer_label_textview)
    private TextView buyerProductsLabel;
    @From(R.id.sure_permute_buyer_avatar)
    private WebImageView buyerAvatarView;
    @From(R.id.sure_permute_buyer_name_textview)
    private TextView buyerNameText;
    @From(R.id.sure_permute_single_product_layout)
    private RelativeLayout singleBuyerProductLayout;
    @From(R.id.sure_permute_single_product_image)
    private WebImageView buyerProductImage;
    @From(R.id.sure_permute_single_product_name_textview)
    private TextView buyerProductNameText;
    @From(R.id.sure_permute_single_product_price_textview)
    private TextView buyerProductPriceText;
    @From(R.id.sure_permute_products_grid)
    private GridLayout buyerProductsGrid;
    @From(R.id.sure_permute_buyer_count_textview)
    private TextView buyerCountText;
    @From(R.id.sure_permute_buyer_total_price_textview)
    private TextView buyerTotalPriceText;


    /** 是否从会话列表界面过来 **/
    private boolean isFromDialog;
    /**
     * Set only in detail mode, from the "permuteId" extra; it is the single argument of the detail
     * request.
     */
    private String permuteId;

    /**
     * Package-private, so classes in the same package such as the listeners can read it; init
     * overwrites it only when given a non-null result.
     */
    PermuteResult permuteResult;

    /** 加载置换详情 **/
    private void loadPermuteDetail() {
        // The request is asynchronous, so the page keeps its layout defaults until
        // SurePermuteInitCallback handles the response.
        PermuteTalkApis.getPermuteDetail(permuteId, new SurePermuteInitCallback(this));
    }

    /**
     * 从会话列表点击置换消息进详情时调用
     */
    public static void startActivity(String permuteId, Context context) {
        Intent intent = new Intent(context, SurePermuteActivity.class);
        // These two keys must match the ones onCreate reads; isFromDialog=true hides the confirm
        // button and makes products clickable.
        intent.putExtra("permuteId", permuteId);
        intent.putExtra("isFromDialog", true);
        context.startActivity(intent);
    }

    /**
     * 确认置换时调用
     */
    public static void startActivity(String sellerId, String productId, ArrayList<String> productIds, PermuteResult permuteResult, Context context) {
        Intent intent = new Intent(context, SurePermuteActivity.class);
        intent.putExtra("sellerId", sellerId);
        intent.putExtra("productId", productId);
        intent.putStringArrayListExtra("productIds", productIds);
        // onCreate reads this back with getSerializableExtra and casts it, so PermuteResult has to
        // travel as a Serializable extra for confirm mode to get a non-null result.
        intent.putExtra("permuteResult", permuteResult);
        context.startActivity(intent);
    }

    /**
     * 初始化页面
     * @param permuteResult 置换结果
     */
    protected void init(PermuteResult permuteResult) {
        // A null result, or a result without a Permute, leaves every view as the layout defines
        // it.
        if (permuteResult != null) {
            this.permuteResult = permuteResult;
            Permute permute = permuteResult.getPermute();

            if (permute != null) {
                /** 这里要区分是查看别人给我们的置换，还是查看我们自己提交的置换 **/
                BaseUser seller = permute.getSeller();
                BaseUser buyer = permute.getBuyer();
                // Decides both the seller-side and buyer-side blocks further down: when true, the
                // buyer half shows the user's own goods and the seller half shows the other party.
                boolean isCurrentUserBuyer = LoginUserManager.getInstance().isCurrentUser(buyer);

                /** 卖家商品，也可能是用户自己的商品 **/
                List<Product> sellerProducts = permute.getSellerProducts();
                // Only the first seller product is shown; product.mainImage and seller.avatar are
                // dereferenced directly, so they must be non-null here.
                if (sellerProducts != null && sellerProducts.size() > 0) {
                    Product product = sellerProducts.get(0);
                    sellerProductNameText.setText(product.name);
                    sellerProductImage.setImageUrl(product.mainImage.getImageUrl());
                    sellerProductPriceText.setText(PriceUtils.formatPrice(product.getPrice()));
                    /** 有可能是自己的商品 **/
                    sellerProductsLabel.setText("对方的商品");
                    sellerNameText.setText(seller.nickname);
                    sellerAvatarView.setImageUrl(seller.avatar.getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);

                    /** 从会话列表进入时，商品图片可点击 **/
                    if (isFromDialog) {
                        sellerProductImage.setClickable(true);
                        sellerProductImage.setOnClickListener(new SurePermuteProductClickListener(this, product));
                    }

                    sellerAvatarView.setClickable(true);
                    sellerAvatarView.setOnClickListener(new SurePermuteUserProfileListener(SurePermuteActivity.this, seller));
                }

                // Both branches set sellerProductsLabel again, so the label set in the block above
                // never stays on screen; in the true branch the avatar listener also replaces the
                // one set just before.
                if (isCurrentUserBuyer) {
                    sellerProductsLabel.setText("对方提供的商品");
                    sellerNameText.setVisibility(View.VISIBLE);
                    sellerAvatarView.setVisibility(View.VISIBLE);
                    sellerNameText.setText(seller.nickname);
                    sellerAvatarView.setImageUrl(seller.avatar.getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
                    sellerAvatarView.setOnClickListener(new SurePermuteUserClickListener(SurePermuteActivity.this, seller));
                } else {
                    // The seller here is the current user, so the seller's own name and avatar are
                    // hidden instead of shown.
                    sellerProductsLabel.setText("我提供的商品");
                    sellerNameText.setVisibility(View.GONE);
                    sellerAvatarView.setVisibility(View.GONE);
                }

                List<Product> buyerProducts = permute.getBuyerProducts();
                /** 提供的商品 **/
                if (buyerProducts != null && buyerProducts.size() > 0) {
                    // With a single product the total price equals that product's price, and the
                    // '*' placeholder in the product_count string becomes "1".
                    if (buyerProducts.size() == 1) {
                        singleBuyerProductLayout.setVisibility(View.VISIBLE);
                        singleBuyerProductLayout.setClickable(true);
                        buyerProductsGrid.setVisibility(View.GONE);
                        Product product = buyerProducts.get(0);
                        buyerProductImage.setImageUrl(product.getMainImage().getImageUrl());
                        buyerProductNameText.setText(product.getName());
                        buyerProductPriceText.setText(PriceUtils.formatPrice(product.getPrice()));
                        buyerTotalPriceText.setText(PriceUtils.formatPrice(product.getPrice()));
                        String format = getResources().getString(R.string.product_count);
                        buyerCountText.setText(format.replace("*", "1"));
                        /** 从会话列表进入时，商品可点击 **/
                        if (isFromDialog) {
                            singleBuyerProductLayout.setOnClickListener(new SurePermuteProductClickListener(this, product));
                        }
                    } else {
                        // Several products go into the grid as SuerPermuteView items of up to two
                        // products each instead of into the single-product layout.
                        singleBuyerProductLayout.setVisibility(View.GONE);
                        buyerProductsGrid.setVisibility(View.VISIBLE);
                        buyerProductsGrid.setRowCount(2);
                        SuerPermuteView permuteView;
                        SuerPermute suerPermute = null;
                        /** 每两个商品一组显示，同时计算总价 **/
                        double totalPrice = 0;
                        // Even indices start a new pair in slot 0 and odd indices fill slot 1 and
                        // add the view; for 3 products, i=1 adds [p0,p1] and i=2 adds [p2] alone
                        // because it is the last, giving two views.
                        for (int i = 0; i < buyerProducts.size(); i++) {
                            if (i % 2 == 0) {
                                suerPermute = new SuerPermute();
                                suerPermute.products[0] = buyerProducts.get(i);
                                /** 需要判断一下是不是最后一个 **/
                                if (i == buyerProducts.size() - 1) {
                                    // A trailing odd product is added alone here, because no odd
                                    // index follows to add its pair.
                                    permuteView = new SuerPermuteView(this);
                                    permuteView.bindData(suerPermute);
                                    permuteView.setClickable(true);
                                    buyerProductsGrid.addView(permuteView);
                                    /** 从会话列表进入时，商品可点击 **/
                                    if (isFromDialog) {
                                        // Half-filled items use SurePermuteViewClickListener,
                                        // while full pairs below use
                                        // SurePermuteViewClickListenerTwo.
                                        permuteView.setOnClickListener(new SurePermuteViewClickListener(this, permuteView));
                                    }
                                }
                            } else {
                                // suerPermute is never null here, because each odd index directly
                                // follows an even one that created it.
                                suerPermute.products[1] = buyerProducts.get(i);
                                permuteView = new SuerPermuteView(this);
                                permuteView.bindData(suerPermute);
                                permuteView.setClickable(true);
                                buyerProductsGrid.addView(permuteView);
                                /** 从会话列表进入时，商品可点击 **/
                                if (isFromDialog) {
                                    permuteView.setOnClickListener(new SurePermuteViewClickListenerTwo(this, permuteView));
                                }
                            }
                            // Summed for every product whatever its slot; for prices 10, 20 and 5
                            // the total is 35 before PriceUtils formats it.
                            totalPrice += buyerProducts.get(i).getPrice();
                        }

                        buyerTotalPriceText.setText(PriceUtils.formatPrice(totalPrice));
                        String format = getResources().getString(R.string.product_count);
                        buyerCountText.setText(format.replace("*", String.valueOf(buyerProducts.size())));
                    }
                }

                // Mirrors the seller-side block; buyer.getAvatar() is dereferenced when the buyer
                // is the other party, so it must be non-null.
                if (isCurrentUserBuyer) {
                    buyerProductsLabel.setText("我提供的商品");
                    buyerAvatarView.setVisibility(View.GONE);
                    buyerNameText.setVisibility(View.GONE);
                } else {
                    buyerProductsLabel.setText("对方提供的商品");
                    buyerAvatarView.setVisibility(View.VISIBLE);
                    buyerNameText.setVisibility(View.VISIBLE);
                    buyerNameText.setText(buyer.getNickname());
                    buyerAvatarView.setImageUrl(buyer.getAvatar().getImageUrl(), R.drawable.default_avatar, ImageProcesserFactory.ProcessType.CIRCLE);
                    buyerAvatarView.setClickable(true);
                    buyerAvatarView.setOnClickListener(new SurePermuteUserClickListener(this, buyer));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records an analytics event with event id "41" and the page label, before the layout is
        // set.
        YmAnalysisUtils.customEventWithLable(this, "41","置换详情页");

        setContentView(R.layout.activity_sure_permute);
        /** 注入，别忘了顺序 **/
        Injector.inject(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.yellow));
        titleBar.setLeftBtnListener(new SurePermuteBackClickListener(this));
        // Adds the title bar's "more" button through the BaseActivity helper.
        showRightMore(titleBar);

        Intent intent = getIntent();

        if (intent != null) {
            // Defaults to false, so an intent without this extra opens the confirm mode.
            isFromDialog = intent.getBooleanExtra("isFromDialog", false);
            if (isFromDialog) {
                permuteId = intent.getStringExtra("permuteId");
                // The detail view is read-only, so the confirm button is hidden before the request
                // goes out.
                confirmButton.setVisibility(View.GONE);
                /** 从会话列表点击置换消息进来的 **/
                loadPermuteDetail();
                titleBar.setTitle("置换详情");
            } else {
                // A missing extra yields null, and init then leaves the page empty.
                permuteResult = (PermuteResult) intent.getSerializableExtra("permuteResult");
                confirmButton.setVisibility(View.VISIBLE);
                titleBar.setTitle("确认置换");
                init(permuteResult);
            }
        } else {
            // Without an intent there is nothing to show; the confirm listener below is still
            // attached before the activity closes.
            finish();
        }

        /** 发起置换 **/
        confirmButton.setOnClickListener(new SurePermuteConfirmClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // No state of its own to release.
        super.onDestroy();

    }

}
