/*
 * Builds one tile for a captured photo: it inflates the tile layout, looks up its thumbnail and
 * delete images, sizes the thumbnail and shows the bitmap in it, then sets click listener objects
 * on both images, each built with this view. The owner stores the tile's position with setIndex.
 * ThumbListener receives the bitmap, the tile and a position.
 */
package com.bravero.lqjs.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravero.lqjs.R;
import com.bravero.ymsdk.utility.DeviceInfoUtils;
import com.bravero.ymsdk.utility.inject.From;
import com.bravero.ymsdk.utility.inject.Injector;

/**
 *  拍照产生图的view 
 */
@SuppressLint("ViewConstructor")
public class CameraThumbImageView extends RelativeLayout {
    int index;
    @From(R.id.thumb_image) private ImageView thumbImage;
    @From(R.id.delete_image) private ImageView deleteImage;
    
    final Bitmap bitmap;
    final ThumbListener listener;
    public CameraThumbImageView(Context context, int width, int height, Bitmap bitmap, ThumbListener listener) {
        super(context);
        // Inflated with a null parent, so the root's own XML layout params are not applied; the
        // root is added as a child of this layout further down.
        View root = LinearLayout.inflate(context, R.layout.layout_camera_image, null);
        Injector.inject(this, root, false);
        // These lookups run after Injector.inject, so both fields end up holding the views from
        // this root whatever the injector assigned.
        thumbImage = (ImageView) root.findViewById(R.id.thumb_image);
        deleteImage = (ImageView) root.findViewById(R.id.delete_image);
        
        // set thumbImage's width and height
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        // Both margins are 10dp, converted to pixels for the current screen density.
        params.setMargins(DeviceInfoUtils.dip2px(context, 10), DeviceInfoUtils.dip2px(context, 10), 0, 0);
        // The same params object is then reused for the tile itself, so the tile and its thumbnail
        // get the same width, height and margins.
        thumbImage.setLayoutParams(params);
        
        // set cameraImageView's width and height
        this.setLayoutParams(params);
        
        this.addView(root);
        this.bitmap=bitmap;
        thumbImage.setImageBitmap(bitmap);
        this.listener=listener;
        deleteImage.setOnClickListener( new CameraThumbDeleteClickListener(this));
        
        thumbImage.setOnClickListener( new CameraThumbClickListener(this));
    }

    public void setIndex(int i){
        this.index = i;
    }

    public interface ThumbListener {
        public void del(Bitmap bitmap,CameraThumbImageView view,int position );

        public void click(CameraThumbImageView view,int position);
    }
    
}
