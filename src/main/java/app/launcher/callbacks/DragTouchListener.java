package app.launcher.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.util.DensityUtils;
import com.cyrilio.rollicon.launcher.LauncherActivity;

/**
 * Lets a floating view be dragged within the screen, snapped to a side edge on release, or tapped.
 */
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
        // Margin of 8 dp kept between the view and every screen edge.
        int padding = DensityUtils.dpToPx(this.activity, 8.0f);
        switch (motionEvent.getAction()) {
            // ACTION_DOWN stores the touch point and time used by the tap test and the drag
            // deltas.
            case 0:
                LauncherActivity.setTouchCurrentX(this.activity, x);
                LauncherActivity.setTouchCurrentY(this.activity, y);
                LauncherActivity.setLastTouchTime(this.activity, System.currentTimeMillis());
                break;
            case 1:
                int abs = Math.abs(x - LauncherActivity.getTouchCurrentX(this.activity));
                int abs2 = Math.abs(y - LauncherActivity.getTouchCurrentY(this.activity));
                // A short tap opens the assistant page; otherwise the view snaps to the nearer side edge.
                if (System.currentTimeMillis() - LauncherActivity.getLastTouchTime(this.activity) <= 150 && abs < 20 && abs2 < 20) {
                    LauncherActivity.switchToPage(this.activity, LauncherActivity.getAssistantContainer(this.activity));
                    break;
                } else {
                    int left = view.getLeft();
                    int top = view.getTop();
                    // Compares view center with screen center. Example: screen 1080, view 200 wide
                    // at left 500, padding 21: center 600 > 540, so left becomes 1080 - 200 - 21 =
                    // 859.
                    if (left + (viewWidth / 2) > LauncherActivity.getScreenWidth(this.activity) / 2) {
                        left = (LauncherActivity.getScreenWidth(this.activity) - viewWidth) - padding;
                    } else {
                        left = padding;
                    }
                    view.layout(left, top, left + viewWidth, top + viewHeight);
                    break;
                }
            case 2:
                // getX and getY are relative to the view, which moves with the finger, so the
                // offset from the down point is the movement since the last layout.
                int currentX = x - LauncherActivity.getTouchCurrentX(this.activity);
                int currentY = y - LauncherActivity.getTouchCurrentY(this.activity);
                int left2 = view.getLeft() + currentX;
                int top2 = view.getTop() + currentY;
                if (left2 < padding) {
                    left2 = padding;
                } else if (left2 + viewWidth > LauncherActivity.getScreenWidth(this.activity) - padding) {
                    left2 = (LauncherActivity.getScreenWidth(this.activity) - padding) - viewWidth;
                }
                if (top2 < padding) {
                    top2 = padding;
                } else if (top2 + viewHeight > (LauncherActivity.getScreenHeight(this.activity) - LauncherActivity.getStatusBarHeight(this.activity)) - padding) {
                    top2 = ((LauncherActivity.getScreenHeight(this.activity) - viewHeight) - LauncherActivity.getStatusBarHeight(this.activity)) - padding;
                }
                view.layout(left2, top2, left2 + viewWidth, top2 + viewHeight);
                break;
        }
        // Consumes every event so the up and move events keep arriving.
        return true;
    }
}
