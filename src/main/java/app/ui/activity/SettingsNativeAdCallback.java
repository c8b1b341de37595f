package app.ui.activity;

import app.adparam.AdCallback;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsActivityHolder extends AdCallback {
    public final SettingsActivity activity;

    /**
     * Ad callback tied to SettingsActivity. All AdCallback methods keep their inherited behaviour.
     */
    public SettingsActivityHolder(SettingsActivity activity){
        this.activity=activity;
    }
}
