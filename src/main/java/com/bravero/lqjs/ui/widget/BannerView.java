/*
 * Shows a looping, auto-scrolling strip of banner images with a row of page indicator dots, and
 * opens a product page or a web page depending on each banner's type. Only the one-argument
 * constructor calls requestBannerData, which hands a BannerResponseCallback to BannerAPi. setData
 * takes a banner list, builds the image views and the dots, and picks loop mode or single-page
 * mode by count. Auto-scroll runs on message 0: startAutoScroll and sendHandleMessage post it with
 * a 3000 ms delay, and stopHandler removes it.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.liequnet.api.BannerAPi;
import com.bravero.lqjs.net.model.Banner;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.activity.BannerProductActivity;
import com.bravero.lqjs.ui.activity.BaseActivity;
import com.bravero.lqjs.ui.activity.WebViewActivity;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.widget.image.WebImageView;
import com.bravero.ymsdk.widget.loopviewpager.LoopViewPager;

import java.util.ArrayList;
import java.util.Random;

public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener {
    public LoopViewPager viewPager;
    public ViewGroup mTipsGroup;
    public RelativeLayout viewPagerLayout;
    WebImageView[] imageViews;
    /**
     * Backing list for the pages; setData replaces it with the caller's list object itself, so
     * later growth inside setData also changes the caller's list.
     */
    ArrayList<Banner> banners = new ArrayList<Banner>();
    Context context;
    private ImageView[] tipsImages;
    private ArrayList<BaseImage> images = new ArrayList<BaseImage>();
    private int index = 0;
    /**
     * True from the start of a drag until the next idle state; while it is set, sendHandleMessage
     * skips advancing, so auto-scroll does not move the page under the user's finger.
     */
    private boolean isDragging;
    private int defaultLimit = 20;
    private Handler handler;
    /**
     * Set to 2 when setData enlarged a two-item list, and 0 otherwise; the dot count and
     * onPageSelected use it to map the enlarged list back onto two dots.
     */
    private int pageCount;

    public BannerView(Context context) {
        super(context);
        this.context = context;
        handler = new BannerHandler(this);

        requestBannerData();
        initView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        handler = new BannerHandler(this);

        initView();
    }

    /**
     * Removing any pending message 0 first keeps only one auto-scroll timer queued, so repeated
     * calls do not speed up the paging.
     */
    final void startAutoScroll() {
        handler.removeMessages(0);
        // 图片自动翻页时间
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Type 1 opens BannerProductActivity, which needs the view's context to be a BaseActivity;
     * type 2 opens WebViewActivity; any other type does nothing.
     */
    void handleBannerClick(Banner banner) {
        if (banner.getBannerType() == 1) {
            BannerProductActivity.startActivity(((BaseActivity) getContext()), banner, 1111);
        } else if (banner.getBannerType() == 2) {
            WebViewActivity.startActivity(getContext(), banner, 2);
        }
    }

    void loadBannerById(String id) {
        BannerAPi.getBannerById(id, new BannerDetailCallback(this));

    }

    /**
     * Marks only the dot at selectItems as focused; an index outside the array leaves every dot
     * unfocused.
     */
    private void setImageBackground(int selectItems) {
        for (int i = 0; i < tipsImages.length; i++) {
            if (i == selectItems) {
                tipsImages[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                tipsImages[i].setImageResource(R.drawable.page_indicator_unfocused);
            }
        }
    }

    /**
     * The height is 40% of the width, truncated to an int; for example, 1080 px wide gives 432 px.
     */
    private void setViewPageHeight(int screenWidth) {
        viewPager.getLayoutParams().height = ((int) (screenWidth * 0.4));
    }

    @SuppressLint("InflateParams")
    public void initView() {
        // The layout is inflated with no parent and then added to this FrameLayout, so it is
        // attached with addView's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_banner_view, null);
        viewPagerLayout = (RelativeLayout) view.findViewById(R.id.rl_loop_view_pager_layout);
        viewPager = (LoopViewPager) view.findViewById(R.id.pr_view);
        mTipsGroup = (ViewGroup) view.findViewById(R.id.lr_slid_show_tips_bar);
        addView(view);
    }

    /**
     * SETTLING leaves isDragging unchanged, so a flung page keeps auto-scroll paused until the
     * pager reaches IDLE.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                isDragging = false;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                isDragging = true;
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * With the list enlarged to 8 items and pageCount 2, position 5 maps to dot 1; otherwise the
     * raw position selects the dot.
     */
    @Override
    public void onPageSelected(int position) {
        setImageBackground(pageCount != 0 ? position % pageCount : position);
    }

    public void requestBannerData() {
        BannerAPi.getBanner(new BannerResponseCallback(this));
    }

    /**
     * Advances by one page unless the user is dragging or there are no banners, and re-posts
     * message 0 after 3000 ms in every case, so the cycle continues until stopHandler clears it.
     */
    public void sendHandleMessage() {
        if (!isDragging && banners.size() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    public void setData(ArrayList<Banner> list) {

        // Clearing banners before the reassignment also empties the previous list object; if the
        // caller passes that same list again, it arrives empty and the view hides.
        images.clear();
        banners.clear();
        mTipsGroup.removeAllViews();
        banners = list;

        // A two-item list is added to itself twice: 2 entries become 4, then 8 (A B A B A B A B),
        // while pageCount 2 keeps only two dots. The caller's list grows in place.
        if (list.size() == 2) {
            banners.addAll(list);
            banners.addAll(list);
            pageCount = 2;
        } else {
            pageCount = 0;
        }

        for (int i = 0; i < banners.size(); i++) {
            images.add(banners.get(i).newBannerImages);
        }

        // There is one dot per image normally, or two when the list was enlarged; the first dot
        // starts focused.
        tipsImages = new ImageView[pageCount == 0 ? images.size() : pageCount];
        for (int i = 0; i < tipsImages.length; i++) {
            tipsImages[i] = new ImageView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 0, 10, 0);
            tipsImages[i].setLayoutParams(params);
            if (i == 0) {
                tipsImages[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                tipsImages[i].setImageResource(R.drawable.page_indicator_unfocused);
            }

            mTipsGroup.addView(tipsImages[i]);
        }

        imageViews = new WebImageView[images.size()];

        int screenWidth = DeviceInfoUtils.getScreenWidth(context);

        // Every image gets a view and its own BannerClickListener; a null image or a null URL
        // still yields a view, just with no URL loaded.
        for (int i = 0; i < imageViews.length; i++) {
            WebImageView view = new WebImageView(context);
            imageViews[i] = view;
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (images.get(i) != null && images.get(i).getUrl() != null) {
                view.setImageUrl(images.get(i).getUrl());
            }
            BannerClickListener bannerListener = new BannerClickListener(this);
            view.setOnClickListener(bannerListener);
        }
        viewPager.setId(new Random().nextInt(100));
        setViewPageHeight(screenWidth);

        // With more than one banner, the dots show, looping is on and auto-scroll starts; with
        // exactly one, there are no dots, no loop and no auto-scroll; with none, both the pager
        // and the dots are hidden.
        if (banners.size() > 1) {
            viewPager.setVisibility(View.VISIBLE);
            mTipsGroup.setVisibility(View.VISIBLE);

            viewPager.enableLoop(true);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(new BannerPagerAdapter(this));
            viewPager.setCurrentItem(0);
            startAutoScroll();
        } else if (banners.size() == 1) {
            mTipsGroup.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);

            viewPager.enableLoop(false);
            viewPager.setOnPageChangeListener(this);
            viewPager.setAdapter(new BannerPagerAdapter(this));
        } else {
            viewPager.setVisibility(View.GONE);
            mTipsGroup.setVisibility(View.GONE);
        }

    }

    public void stopHandler() {
        handler.removeMessages(0);
    }
}
