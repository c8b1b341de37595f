/*
 * Routes every touch on its view into the activity's gesture detector. The detector's result is
 * returned, so the view gets the rest of a gesture only when the detector consumes its start.
 */
package app.launcher.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class LauncherTouchListener implements View.OnTouchListener {

    public final LauncherActivity activity;

    public LauncherTouchListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return LauncherActivity.getGestureDetector(activity).onTouchEvent(motionEvent);
    }
}
