/*
 * Stand-in for PhotoView's PhotoViewAttacher: attached to an ImageView, it watches its touches and
 * reports each confirmed single tap, with its position, to the view-tap listener; a long press
 * goes on to the view's long-click listener.
 */
package uk.co.senab.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final GestureDetector detector;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.detector = new GestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claims the gesture so that the later events of it come here too.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The touches stay here, so the view's own long-click listener is called from here.
        imageView.performLongClick();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, e.getX(), e.getY());
            return true;
        }
        return false;
    }
}
