/*
 * Shows the all-apps page when its view is clicked. The apps container is given its position and
 * size first, and only then is it made the current page through the activity's page switch.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.util.DensityUtils;

public class AllAppsClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public AllAppsClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The insets are converted from dp so they scale with screen density. At density 3.0 the
        // sides and bottom get 36 px and the top gets 90 px.
        int padding = DensityUtils.dpToPx(activity, 12.0F);
        int topPadding = DensityUtils.dpToPx(activity, 30.0F);
        // 重设置位置和宽高
        LauncherActivity.getAppsContainer(activity).layout(padding, topPadding, LauncherActivity.getScreenWidth(activity) - padding, LauncherActivity.getScreenHeight(activity) - padding);
        LauncherActivity.switchToPage(activity, LauncherActivity.getAppsContainer(activity));
    }
}
