/*
 * Closes SettingsActivity when the bound view is clicked by calling finish() on the activity
 * passed to the constructor.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsFinishClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsFinishClickListener(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
