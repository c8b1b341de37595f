/*
 * Turns single taps found by a GestureDetector into click handling on a WeekView, passing the tap
 * position in pixels.
 */
package app.calendar.week;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrilio.rollicon.calendar.week.WeekView;

/**
 * 将单击事件分发给 WeekView
 */
public final class WeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final WeekView weekView;

    public WeekGestureListener(WeekView weekView) {
        this.weekView = weekView;
    }

    /**
     * Returning true reports the down event as handled, which keeps the later events of the
     * gesture coming when the view returns this result.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The tap position is truncated to whole pixels.
        weekView.handleClick((int) e.getX(), (int) e.getY());
        return true;
    }
}
