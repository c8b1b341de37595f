/*
 * On click, opens the hard-coded web address through SettingsActivity.openBrowserPage, passing the
 * same activity as both of its first two arguments.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsPrivacyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsPrivacyClickListener(SettingsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        SettingsActivity.openBrowserPage(activity,activity, "https://note.youdao.com/ynoteshare1/index.html?id=YOUR_NOTE_ID&type=note");
    }
}
