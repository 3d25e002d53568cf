/*
 * One product card in the two-column list. initViews makes the picture square and hands the
 * picture, seller avatar, favourite area and share button to click listeners, each of which gets
 * this card. bindData then fills the card from a BaseProduct, which the favourite requests and
 * setFavNumber read and update. addFavorite and cancelFavorite send requests whose callbacks also
 * get this card, and the card offers a progress dialog plus the list context that setKey stores.
 */
package com.bravero.lqjs.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.MyFavoriteApis;
import com.bravero.lqjs.net.model.BaseProduct;
import com.bravero.lqjs.net.model.BaseProduct.ProductState;
import com.bravero.lqjs.net.model.FilterOptions;
import com.bravero.lqjs.ui.activity.LogonActivity;
import com.bravero.ymsdk.net.utils.PriceUtils;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.YmAnalysisUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;

/**
 * 2列微格局 的 商品
 */
public class TwoColumnProductViewItem extends RelativeLayout {

    private WebImageView productImage;
    private WebImageView sellerAvatar;
    private TextView stateText;
    TextView favCount;
    private TextView nameText;
    private TextView priceText;
    private TextView oriPriceText;
    private TextView locationText;
    private ImageView shareButton;
    private View favoriteLayout;
    /**
     * Null until bindData runs; addFavorite, cancelFavorite and setFavNumber use it without
     * checking.
     */
    BaseProduct product;
    public String key = null;
    public String labelWord = null;
    public String categoryId = null;
    /**
     * Kept as text, because setKey turns the int position into a string.
     */
    public String index = null;
    public String time = null;
    public FilterOptions options = null;
    private String searchWord = null;
    private String source;
    private String from;
    private String sort;
    protected ProgressDialog mProgressDialog;

    public TwoColumnProductViewItem(Context context) {
        super(context);
        initViews();
    }

    public TwoColumnProductViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TwoColumnProductViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.two_column_product_view_item, this, true);
        productImage = (WebImageView)findViewById(R.id.two_column_product_product_image);
        sellerAvatar = (WebImageView)findViewById(R.id.two_column_product_seller_avatar);
        shareButton = (ImageView)findViewById(R.id.two_column_product_share_button);
        favoriteLayout = findViewById(R.id.two_column_product_favorite_layout);
        stateText = (TextView)findViewById(R.id.two_column_product_state);
        favCount = (TextView)findViewById(R.id.two_column_product_favorite_count);
        nameText = (TextView)findViewById(R.id.two_column_product_name);
        priceText = (TextView)findViewById(R.id.two_column_product_price);
        oriPriceText = (TextView)findViewById(R.id.two_column_product_ori_price);
        locationText = (TextView)findViewById(R.id.two_column_product_location);

        // The picture side is half the screen width after 34 dp of margins. On a 1080 px screen at
        // density 3 that is (1080 - 102) / 2 = 489 px, used for both width and height.
        int itemImageWidth = (DeviceInfoUtils.getScreenWidth(getContext()) - DeviceInfoUtils.dip2px(getContext(), 34)) / 2;
        // The cast expects the image to sit directly inside a RelativeLayout in the inflated
        // layout.
        RelativeLayout.LayoutParams itemLayoutParams = (RelativeLayout.LayoutParams) productImage.getLayoutParams();
        itemLayoutParams.height = itemImageWidth;
        itemLayoutParams.width = itemImageWidth;
        productImage.setLayoutParams(itemLayoutParams);
        productImage.setOnClickListener(new TwoColumnProductClickListener(this));
        sellerAvatar.setOnClickListener(new TwoColumnSellerClickListener(this));
        favoriteLayout.setOnClickListener(new TwoColumnFavoriteClickListener(this));
        shareButton.setOnClickListener(new TwoColumnShareClickListener(this));
    }


    final void clearPendingItem() {
        // Clears LogonActivity's static card reference whichever card it points at, not only this
        // one.
        if(LogonActivity.mTwoColumnProductViewItem != null){
            LogonActivity.mTwoColumnProductViewItem = null;
        }
    }

    final void setFavNumber(int favNum) {
        // Only a positive count is written back to the product. For 0 or less the text is blanked
        // and the product keeps its old number.
        if (favNum > 0) {
            product.setFavNum(favNum);
            favCount.setText(String.valueOf(favNum));
        } else {
            favCount.setText("");
        }
    }

    /**
     * Synchronized on this card, like cancelFavorite, so the same card never starts both requests
     * at the same moment.
     */
    public synchronized void addFavorite() {
        YmAnalysisUtils.customEventWithLable(getContext(), "18","两列列表添加收藏");
        MyFavoriteApis.requestAddFavorite(product.getId(), new TwoColumnProductAddFavoriteCallback(this));
    }

    public void bindData(BaseProduct product) {
        this.product = product;
        // A product without a main image passes a null URL.
        productImage.setImageUrl(this.product.mainImage == null ? null
                : this.product.mainImage.getImageUrl());
        // With no seller, or a seller without an avatar, an empty URL is passed together with the
        // small default avatar and circle processing.
        if (this.product.seller != null) {
            sellerAvatar.setImageUrl(
                    this.product.seller.getAvatar() == null ? "" : this.product.seller.getAvatar()
                            .getThumb_url(), R.drawable.li_default_avatar_small,
                    ImageProcesserFactory.ProcessType.CIRCLE);
        } else {
            sellerAvatar.setImageUrl("", R.drawable.li_default_avatar_small,
                    ImageProcesserFactory.ProcessType.CIRCLE);
        }
        // Falls back to the title when the name is null or empty.
        nameText.setText(TextUtils.isEmpty(this.product.getName()) ? this.product.getTitle() : this.product.getName());
        priceText.setText(String.valueOf(PriceUtils.formatPrice(this.product.getPrice(), true)));
        oriPriceText.setText(String.valueOf(PriceUtils.formatPrice(this.product.getOriPrice(), false)));

        setFavNumber(this.product.getFavNum());
        if (this.product.isFav()) {
            favCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_favour_on, 0, 0, 0);
        } else {
            favCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_favour_off, 0, 0, 0);
        }

        locationText.setText(this.product.getLocation());

        // A null state or ON_SELL hides the label. OFF_THE_SHELF shows the off-the-shelf text, and
        // any other state shows the sold text.
        if (this.product.productState != null && this.product.productState != BaseProduct.ProductState.ON_SELL) {
            stateText.setVisibility(VISIBLE);
            if (this.product.productState == BaseProduct.ProductState.OFF_THE_SHELF) {
                stateText.setText(getContext().getResources().getString(R.string.my_product_is_off_the_shelf));
            } else {
                stateText.setText(getContext().getResources().getString(R.string.my_product_is_sold));
            }
        } else {
            stateText.setVisibility(GONE);
        }
    }


    public synchronized void cancelFavorite() {
        MyFavoriteApis.requestCancelFaorite(product.getId(), new TwoColumnProductCancelFavoriteCallback(this));
    }

    public void showLoadingProgress(String message) {
        try{
            // The message is applied only while the dialog is already showing; the call that first
            // shows it leaves the message unchanged. The dialog is created once as indeterminate
            // and then reused.
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                if (mProgressDialog == null) {
                    mProgressDialog = new ProgressDialog(getContext());
                    mProgressDialog.setIndeterminate(true);
                }
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
            } else {
                if (!TextUtils.isEmpty(message))
                    mProgressDialog.setMessage(message);
            }
        }catch (Exception e)
        {
            // Exceptions while showing are printed and swallowed, so the caller carries on.
            e.printStackTrace();
        }
    }

    public void hideLoadingProgress() {
        try{
            // Dismisses only a showing dialog and keeps the instance for the next
            // showLoadingProgress.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setKey(String key, String labelWord,String categoryId,int index,FilterOptions options,
            String source,String from,String sort,String searchWord)
    {
        // Stores the list context handed down by TwoColumnProductView.setSort; nothing on the card
        // is redrawn.
        this.key = key;
        this.labelWord = labelWord;
        this.categoryId = categoryId;
        this.index = Integer.toString(index);
        this.options = options;
        this.source = source;
        this.from = from;
        this.sort = sort;
        this.searchWord = searchWord;
    }
}
