/*
 * Checks PinchImageView's gestures with touch events built at chosen times. Two taps 150 ms apart
 * must zoom to 2.0 about the tapped point without a click, and a later single tap must reach the
 * click listener. Idling the main looper for a second lets posted zoom work and the delayed
 * single-tap decision finish before the asserts.
 */
package com.cyrilio.rollicon.view.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PinchImageViewTest {

    /**
     * A down at (100, 200) and an up 50 ms later, both with the same down time, so the view sees
     * one short tap.
     */
    private static void tap(PinchImageView view, long time) {
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void aDoubleTapZoomsAndATapReachesTheClickListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PinchImageView view = new PinchImageView(activity, null);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
        final int[] clicks = {0};
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });

        long time = SystemClock.uptimeMillis();
        tap(view, time);
        tap(view, time + 150);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2.0f, view.getScale(), 0.01f);
        assertEquals(0, clicks[0]);
        // the point under the tap stays put: image x 50 was at 100 px (fitted 2x), and still is
        assertEquals(100.0f, mapX(view, 50), 0.5f);

        // A fresh timestamp, long after the second tap, so this tap is not joined to the double
        // tap and counts as a single tap.
        tap(view, SystemClock.uptimeMillis());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, clicks[0]);
    }

    /**
     * Maps image point (x, 50) through the view's current matrix and returns its screen x; y 50 is
     * the middle of the 100-pixel-high bitmap.
     */
    private static float mapX(PinchImageView view, float x) {
        float[] point = {x, 50};
        view.getCurrentMatrix().mapPoints(point);
        return point[0];
    }
}
