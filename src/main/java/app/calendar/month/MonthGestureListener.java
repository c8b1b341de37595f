/*
 * Turns single taps found by a GestureDetector into cell clicks on a MonthView, passing the tap
 * position in pixels.
 */
package app.calendar.month;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrilio.rollicon.calendar.month.MonthView;

/**
 * 将单击事件分发给 MonthView
 */
public final class MonthGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MonthView monthView;

    public MonthGestureListener(MonthView monthView) {
        this.monthView = monthView;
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
        monthView.onCellClick((int) e.getX(), (int) e.getY());
        return true;
    }
}
