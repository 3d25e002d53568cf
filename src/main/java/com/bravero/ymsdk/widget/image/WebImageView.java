package com.bravero.ymsdk.widget.image;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory;
import com.bravero.ymsdk.widget.image.processer.ImageProcesserFactory.ProcessType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ImageView that shows an image from a URL or a local file through Universal Image Loader.
 * The default image (a drawable id, 0 for none) shows while loading, for an empty URL and on
 * failure; the process type says how the image is drawn (plain, circle, rounded).
 */
public class WebImageView extends ImageView {

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, 0, ProcessType.NONE);
    }

    public void setImageUrl(String url, int defaultResId) {
        setImageUrl(url, defaultResId, ProcessType.NONE);
    }

    public void setImageUrl(String url, int defaultResId, ProcessType type) {
        display(url, defaultResId, type, true);
    }

    /**
     * isLocal: url is a file path on the device.
     */
    public void setImageUrl(String path, boolean isLocal) {
        setImageUrl(path, 0, isLocal, true);
    }

    /**
     * isLocal: url is a file path on the device; cacheInMemory: keep the decoded image in the
     * memory cache (the disk cache is only used for remote images).
     */
    public void setImageUrl(String url, int defaultResId, boolean isLocal, boolean cacheInMemory) {
        String uri = isLocal && url != null && !url.contains("://") ? "file://" + url : url;
        display(uri, defaultResId, ProcessType.NONE, cacheInMemory);
    }

    private void display(String url, int defaultResId, ProcessType type, boolean cacheInMemory) {
        ImageHelper.initConfig(getContext());
        String uri = ImageHelper.toUri(url);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .resetViewBeforeLoading(defaultResId == 0)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(uri == null || !uri.startsWith("file://"))
                .considerExifParams(true)
                .displayer(ImageProcesserFactory.getDisplayer(type == null ? ProcessType.NONE : type))
                .build();
        if (TextUtils.isEmpty(uri)) {
            ImageLoader.getInstance().cancelDisplayTask(this);
            if (defaultResId != 0) {
                setImageResource(defaultResId);
            } else {
                setImageDrawable(null);
            }
            return;
        }
        ImageLoader.getInstance().displayImage(uri, this, options);
    }
}
