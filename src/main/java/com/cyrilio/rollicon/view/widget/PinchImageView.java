package com.cyrilio.rollicon.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import app.ui.linkchooser.PinchImageGestureListener;

/**
 * Shows its picture fitted to the view; two fingers or a double tap zoom it, one finger drags and
 * flings a zoomed picture inside the view, and taps and long presses go to the set listeners.
 * Pinch mode 0 is no finger down, 1 one finger, 2 two or more fingers.
 */
public class PinchImageView extends ImageView {
    public static final float MAX_SCALE = 4.0f;
    public static final float DOUBLE_TAP_SCALE = 2.0f;

    public int pinchMode;
    /**
     * Zoom and pan on top of the fitted picture.
     */
    public final Matrix outerMatrix = new Matrix();
    public ValueAnimator scaleAnimator;
    public ValueAnimator flingAnimator;
    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    public float lastX;
    public float lastY;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new PinchImageGestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public static int getPinchMode(PinchImageView view) {
        return view.pinchMode;
    }

    public static ValueAnimator getScaleAnimator(PinchImageView view) {
        return view.scaleAnimator;
    }

    public static View.OnClickListener getClickListener(PinchImageView view) {
        return view.clickListener;
    }

    public static View.OnLongClickListener getLongClickListener(PinchImageView view) {
        return view.longClickListener;
    }

    /**
     * A fitted picture zooms to DOUBLE_TAP_SCALE around the tap, a zoomed one back to fitted.
     */
    public static void doubleTap(final PinchImageView view, final float x, final float y) {
        view.scaleAnimator = ValueAnimator.ofFloat(view.getScale(), view.getScale() > 1.0f ? 1.0f : DOUBLE_TAP_SCALE);
        view.scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.zoomBy((float) animator.getAnimatedValue() / view.getScale(), x, y);
            }
        });
        view.scaleAnimator.start();
    }

    /**
     * The picture glides a quarter of a second's worth of the fling speed, slowing down.
     */
    public static void fling(final PinchImageView view, final float velocityX, final float velocityY) {
        view.flingAnimator = ValueAnimator.ofFloat(0.0f, 0.25f);
        view.flingAnimator.setInterpolator(new DecelerateInterpolator());
        view.flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float time = (float) animator.getAnimatedValue();
                view.moveBy(velocityX * (time - done), velocityY * (time - done));
                done = time;
            }
        });
        view.flingAnimator.start();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        longClickListener = l;
    }

    public final float getScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public final Matrix getCurrentMatrix() {
        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            matrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(outerMatrix);
        return matrix;
    }

    /**
     * The zoom stays between the fitted size and MAX_SCALE times it.
     */
    public final void zoomBy(float factor, float focusX, float focusY) {
        factor = Math.max(1.0f, Math.min(getScale() * factor, MAX_SCALE)) / getScale();
        outerMatrix.postScale(factor, factor, focusX, focusY);
        moveBy(0, 0);
    }

    /**
     * A side of the picture smaller than the view stays centred; a larger one keeps covering it.
     */
    public final void moveBy(float dx, float dy) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bound = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getCurrentMatrix().mapRect(bound);
        dx = bound.width() <= getWidth() ? (getWidth() - bound.width()) / 2 - bound.left
                : Math.max(Math.min(dx, -bound.left), getWidth() - bound.right);
        dy = bound.height() <= getHeight() ? (getHeight() - bound.height()) / 2 - bound.top
                : Math.max(Math.min(dy, -bound.top), getHeight() - bound.bottom);
        outerMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (flingAnimator != null) {
                    flingAnimator.cancel();
                }
                pinchMode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pinchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinchMode == 1) {
                    moveBy(event.getX() - lastX, event.getY() - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinchMode = 0;
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        // Runs after the mode is set: a double tap arrives with the second down (mode 1), a fling
        // with the up (mode 0).
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        setImageMatrix(getCurrentMatrix());
        super.onDraw(canvas);
    }
}
