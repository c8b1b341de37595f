/*
 * Routes gestures detected on a PinchImageView back into that view. Double taps and flings are
 * forwarded only in a set pinch mode and only while no scale animation is running. Long presses
 * and confirmed single taps go to the view's listeners when they are set.
 */
package app.ui.linkchooser;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrilio.rollicon.view.widget.PinchImageView;

public class PinchImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PinchImageView view;

    public PinchImageGestureListener(PinchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap acts only in pinch mode 1, and is dropped while the scale animator exists
        // and is still running.
        if (PinchImageView.getPinchMode(view) == 1) {
            if (PinchImageView.getScaleAnimator(view) == null || !PinchImageView.getScaleAnimator(view).isRunning()) {
                PinchImageView.doubleTap(view, e.getX(), e.getY());
            }
        }
        // True is returned even when nothing was done, so the detector treats the event as
        // consumed.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // A fling is forwarded only in pinch mode 0; a null scale animator counts as not running.
        if (PinchImageView.getPinchMode(view) == 0 && (PinchImageView.getScaleAnimator(view) == null || !PinchImageView.getScaleAnimator(view).isRunning())) {
            PinchImageView.fling(view, velocityX, velocityY);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (PinchImageView.getLongClickListener(view) != null) {
            PinchImageView.getLongClickListener(view).onLongClick(view);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // onSingleTapConfirmed fires only after the detector rules out a double tap, so a double
        // tap never also triggers the click listener.
        if (PinchImageView.getClickListener(view) != null) {
            PinchImageView.getClickListener(view).onClick(view);
        }
        return true;
    }

}
