/*
 * Makes a floating view draggable across the screen and treats a quick tap on it as a request for
 * the assistant page. The down position and time are stored on LauncherActivity, move events shift
 * the view by the offset from that stored point, and release either opens the assistant or snaps
 * the view to the nearer left or right edge. Positions are kept at least 8 dp inside the screen.
 */
package app.launcher.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.util.DensityUtils;
import com.cyrilio.rollicon.launcher.LauncherActivity;

public class DragTouchListener implements View.OnTouchListener {

    public final LauncherActivity activity;

    public DragTouchListener(LauncherActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // 8 dp converted to pixels; at density 3.0 this is 24 px.
        int padding = DensityUtils.dpToPx(this.activity, 8.0f);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LauncherActivity.setTouchDownX(this.activity, x);
                LauncherActivity.setTouchDownY(this.activity, y);
                LauncherActivity.setLastTouchTime(this.activity, System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                int dx = Math.abs(x - LauncherActivity.getTouchDownX(this.activity));
                int dy = Math.abs(y - LauncherActivity.getTouchDownY(this.activity));
                // A short tap opens the assistant page; otherwise the view snaps to the nearer side edge.
                if (System.currentTimeMillis() - LauncherActivity.getLastTouchTime(this.activity) <= 150 && dx < 20 && dy < 20) {
                    LauncherActivity.switchToPage(this.activity, LauncherActivity.getAssistantContainer(this.activity));
                    break;
                } else {
                    int left = view.getLeft();
                    int top = view.getTop();
                    // Compares the view's centre with the screen's centre. Example: screen 1080
                    // px, view 120 px, padding 24 px, left 500 gives centre 560 > 540, so left
                    // becomes 1080 - 120 - 24 = 936; left 300 gives centre 360, so left becomes
                    // 24.
                    if (left + (viewWidth / 2) > LauncherActivity.getScreenWidth(this.activity) / 2) {
                        left = (LauncherActivity.getScreenWidth(this.activity) - viewWidth) - padding;
                    } else {
                        left = padding;
                    }
                    view.layout(left, top, left + viewWidth, top + viewHeight);
                    break;
                }
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, so after layout moves the view under
                // the finger the offset from the stored down point drops back toward zero; each
                // move shifts the view only by the finger's new travel.
                int deltaX = x - LauncherActivity.getTouchDownX(this.activity);
                int deltaY = y - LauncherActivity.getTouchDownY(this.activity);
                int newLeft = view.getLeft() + deltaX;
                int newTop = view.getTop() + deltaY;
                if (newLeft < padding) {
                    newLeft = padding;
                } else if (newLeft + viewWidth > LauncherActivity.getScreenWidth(this.activity) - padding) {
                    newLeft = (LauncherActivity.getScreenWidth(this.activity) - padding) - viewWidth;
                }
                if (newTop < padding) {
                    newTop = padding;
                } else if (newTop + viewHeight > (LauncherActivity.getScreenHeight(this.activity) - LauncherActivity.getStatusBarHeight(this.activity)) - padding) {
                    newTop = ((LauncherActivity.getScreenHeight(this.activity) - viewHeight) - LauncherActivity.getStatusBarHeight(this.activity)) - padding;
                }
                view.layout(newLeft, newTop, newLeft + viewWidth, newTop + viewHeight);
                break;
        }
        // Returning true consumes every event, which keeps MOVE and UP events coming to this
        // listener after DOWN.
        return true;
    }
}
