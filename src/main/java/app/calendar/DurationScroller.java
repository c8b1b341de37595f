/*
 * A Scroller whose scrolls run for the duration given at construction, whatever duration a caller
 * asks for.
 */
package app.calendar;

import android.content.Context;
import android.widget.Scroller;

/**
 * 以固定时长滚动的 Scroller
 */
public final class DurationScroller extends Scroller {
    public int duration = 0;

    public DurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    // 忽略传入的时长，始终使用固定时长
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: built with 600, startScroll(0, 0, 100, 0, 250) still scrolls for 600 ms.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
