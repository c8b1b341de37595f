/*
 * Lets the user drag the apps page's top edge up and down while its bottom edge stays fixed.
 * Lifting the finger returns to the main page.
 */
package app.launcher.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.util.DensityUtils;

public class AppsPageDragListener implements View.OnTouchListener {

    public final LauncherActivity activity;

    public AppsPageDragListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int eventY = (int) event.getY();
        switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN: {
                // The start point is kept for the whole drag, so each move measures its offset
                // from the touch-down point rather than from the previous move.
                LauncherActivity.setDragStartY(activity, eventY);
                break;
            }
            // 移动
            case MotionEvent.ACTION_MOVE: {
                int offsetY = eventY - LauncherActivity.getDragStartY(activity);
                int padding = DensityUtils.dpToPx(activity, 12.0F);
                int topPadding = DensityUtils.dpToPx(activity, 30.0F);
                // The offset is added to the view's current top edge, so the page grows or shrinks
                // from the top.
                int top = view.getTop() + offsetY;
                // 向上移出顶部
                if (top < topPadding) {
                    // The top is clamped between 30 dp and the screen height minus the status bar
                    // minus 12 dp. At density 2.0, a drag that would put the top at 20 px stops at
                    // 60 px.
                    top = topPadding;
                }
                // 向下移出底部
                else if (top > (LauncherActivity.getScreenHeight(activity) - LauncherActivity.getStatusBarHeight(activity) - padding)) {
                    top = LauncherActivity.getScreenHeight(activity) - LauncherActivity.getStatusBarHeight(activity) - padding;
                }
                // 重设置位置
                view.layout(view.getLeft(), top, view.getRight(), LauncherActivity.getScreenHeight(activity) - padding);
                break;
            }
            // 抬起
            case MotionEvent.ACTION_UP: {
                // Lifting always returns to the main page, however far the page was dragged.
                LauncherActivity.switchToPage(activity, LauncherActivity.getMainContainer(activity));
                break;
            }
        }
        // Returning true consumes every event, which keeps the MOVE and UP events of the gesture
        // coming to this view.
        return true;
    }
}
