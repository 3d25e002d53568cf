/*
 * A SurfaceView meant to sit above other content. It registers itself as its own holder's
 * callback, asks for a transparent pixel format and puts itself on top of the window's Z order, so
 * only what is drawn on it covers the views beneath. It records the surface size on each change
 * and does nothing on creation or destruction.
 */
package com.bravero.lqjs.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** 置于顶层的透明 SurfaceView */
public class CameraTopSurfaceview extends SurfaceView implements SurfaceHolder.Callback {
    @SuppressWarnings("unused")
    private int surfaceWidth,surfaceHeight;
    
    /**
     * The holder is fetched during field initialisation, which runs before the constructor body
     * registers the callback on it.
     */
    private SurfaceHolder holder = getHolder();
    
    public CameraTopSurfaceview(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder.addCallback((SurfaceHolder.Callback) this);

        holder.setFormat(PixelFormat.TRANSPARENT);
        setZOrderOnTop(true);
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Holds the latest size given by surfaceChanged.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

}
