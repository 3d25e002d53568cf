/*
 * Stand-in for PhotoView's PhotoView: an ImageView with a PhotoViewAttacher for taps, and
 * setImageUrl, which loads a picture through Universal Image Loader.
 */
package uk.co.senab.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    /**
     * Shows defaultImage (a drawable id, 0 for none) while loading and on failure; cache keeps the
     * picture in memory and on disk.
     */
    public void setImageUrl(String url, int defaultImage, boolean cache) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultImage)
                .showImageOnFail(defaultImage)
                .showImageForEmptyUri(defaultImage)
                .cacheInMemory(cache)
                .cacheOnDisk(cache)
                .build();
        ImageLoader.getInstance().displayImage(url, this, options);
    }
}
