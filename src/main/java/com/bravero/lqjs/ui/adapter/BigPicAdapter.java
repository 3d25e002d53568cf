/*
 * Supplies ViewPager pages that each show one image from picList, in one of two modes fixed at
 * construction. In simple mode a page is a center-cropped WebImageView bound to the image URL,
 * with a BigPicOpenListener made for that position. Otherwise it is a PhotoView whose URL is
 * picked from the original and normal URLs using showOriginal, the Wi-Fi state and the picture
 * setting, and whose load is posted to handler. Inflated pages are held in viewCache by position
 * from instantiateItem until destroyItem. The page's root view is also the key object that
 * isViewFromObject compares.
 */
package com.bravero.lqjs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bravero.lqjs.R;
import com.bravero.lqjs.net.model.BaseImage;
import com.bravero.lqjs.ui.model.PictureSetting;
import com.bravero.lqjs.utility.NetworkUtils;
import com.bravero.lqjs.utility.PictureSettingUtils;
import com.bravero.ymsdk.widget.image.WebImageView;

import java.util.ArrayList;
import java.util.HashMap;

import uk.co.senab.photoview.PhotoView;

public class BigPicAdapter extends PagerAdapter {
    final Context context;
    ArrayList<BaseImage> picList;
    /**
     * True gives the cropped, clickable WebImageView page; false gives the PhotoView page. The
     * three-argument constructor always sets true.
     */
    private boolean simpleMode;
    /**
     * Stored by setPicTapListener; nothing in this class calls it.
     */
    PicTapListener picTapListener;

    /**
     * Only read in the PhotoView branch, where it decides whether the original URL is used when
     * Wi-Fi with a non-Normal picture setting does not apply.
     */
    private boolean showOriginal = false;

    /**
     * 大图查看适配器
     *
     * @param context
     * @param picList    图片列表
     * @param simpleMode 是否简单模式 true 为简单模式，false为拖拽查看模式
     */
    public BigPicAdapter(Context context, ArrayList<BaseImage> picList, boolean simpleMode, boolean showOriginal) {
        // Instance field initializers, including viewCache and handler, run before this body even
        // though they are declared further down, so the map already exists here.
        super();
        this.context = context;
        this.picList = picList;
        this.simpleMode = simpleMode;
        this.showOriginal = showOriginal;
        viewCache.clear();
    }
    /**
     * Same as the four-argument constructor with simpleMode fixed to true.
     */
    public BigPicAdapter(Context context, ArrayList<BaseImage> picList, boolean showOriginal) {
        super();
        this.context = context;
        this.picList = picList;
        this.simpleMode = true;
        this.showOriginal = showOriginal;
        viewCache.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        // Dropping the cache entry makes the next instantiateItem for this position inflate a
        // fresh view and add it to the container.
        container.removeView((View) object);
        viewCache.remove(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than a NullPointerException.
        return (picList != null ? picList.size() : 0);
    }

    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, View> viewCache = new HashMap<>();
    Handler handler = new BigPicHandler(this);

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View view;
        // A cached view is returned as is, and only a newly inflated view is added to the
        // container.
        if (viewCache.get(position) != null) {
            view = viewCache.get(position);
        } else {
            view = LinearLayout.inflate(context, R.layout.l_big_pic_imageview,
                    null);
            viewCache.put(position, view);
            container.addView(view);
        }
        // Both branches read picList.get(position), so position must be within getCount().
        if (simpleMode) {
            WebImageView imageView = (WebImageView) view.findViewById(R.id.detail_item_view_detail);
            imageView.setBackgroundColor(context.getResources().getColor(R.color.background_dark_gray));
            imageView.setImageUrl(picList.get(position).getImageUrl());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setClickable(simpleMode);
            imageView.setOnClickListener(new BigPicOpenListener(this, position, context));

        } else {
            PhotoView photoView = (PhotoView) view.findViewById(R.id.detail_item_view_fragment);
            String target_url;
            // Example: with showOriginal true, on Wi-Fi and a non-Normal setting, an empty ori_url
            // falls back to getUrl(). Off Wi-Fi or with the Normal setting, ori_url is used even
            // if empty. Only this branch also sets the URL on the PhotoView directly, before the
            // posted load.
            if (showOriginal) {
                if (NetworkUtils.isWIfi()&& PictureSetting.SettingType.Normal != PictureSettingUtils.getPictureSetting()){
                    if(!TextUtils.isEmpty(picList.get(position).getOri_url())){
                        target_url = picList.get(position).getOri_url();
                    }else {
                        target_url = picList.get(position).getUrl();
                    }
                } else {
                    target_url = picList.get(position).getOri_url();
                }
                photoView.setImageUrl(target_url, 0, true);
            } else {
                // With showOriginal false, ori_url is preferred only on Wi-Fi with a non-Normal
                // setting; every other case uses getUrl().
                if (NetworkUtils.isWIfi()&& PictureSetting.SettingType.Normal != PictureSettingUtils.getPictureSetting()){
                    if(!TextUtils.isEmpty(picList.get(position).getOri_url())){
                        target_url = picList.get(position).getOri_url();
                    }else {
                        target_url = picList.get(position).getUrl();
                    }
                } else {
                    target_url = picList.get(position).getUrl();
                }
            }
            // The load is posted to the handler and starts at once, whatever the page position.
            handler.post(new BigPicImageLoader(this,photoView,target_url));
            // simpleMode is always false in this branch, so the PhotoView is made non-clickable.
            photoView.setClickable(simpleMode);
            photoView.setOnViewTapListener(new BigPicTapListener(this));
            // The long-press listener receives the same URL that was chosen for loading.
            photoView.setOnLongClickListener(new ImageLongPressListener(this, target_url));
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;

    }

    // 单击事件的接口
    public void setPicTapListener(PicTapListener listener) {
        this.picTapListener = listener;
    }

    /**
     * Callback type for single taps; setPicTapListener stores it in picTapListener.
     */
    public interface PicTapListener {
        void onPicTap();
    }
}
