/*
 * Listens to the animation that brings a page into view and keeps the activity's page state and
 * the touch helper's visibility in step with it.
 */
package app.launcher.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class ViewSwitchAnimationListener implements Animation.AnimationListener {
    public final LauncherActivity activity;
    public final View view;

    public ViewSwitchAnimationListener(LauncherActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The target page is shown as soon as the animation starts; the floating touch helper is
     * hidden while the assistant page animates in.
     */
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
        if (this.view == LauncherActivity.getAssistantContainer(this.activity)) {
            LauncherActivity.getTouchHelper(this.activity).setVisibility(View.INVISIBLE);
        }
    }

    public void onAnimationEnd(Animation animation) {
        // The old page is hidden before currentPage is reassigned; in the other order the page
        // just shown would be hidden. The touch helper reappears only when the main container
        // becomes the current page.
        LauncherActivity.getCurrentPage(this.activity).setVisibility(View.INVISIBLE);
        LauncherActivity.setCurrentPage(this.activity, this.view);
        LauncherActivity.setHomeShowing(this.activity, LauncherActivity.getCurrentPage(this.activity) == LauncherActivity.getMainContainer(this.activity));
        if (LauncherActivity.isHomeShowing(this.activity)) {
            LauncherActivity.getTouchHelper(this.activity).setVisibility(View.VISIBLE);
        }
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
