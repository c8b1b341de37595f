/*
 * Holds SettingsActivity for a native ad callback and overrides nothing, so every event gets
 * AdCallback's own handling.
 */
package app.ui.activity;

import app.adparam.AdCallback;

import com.cyrilio.rollicon.view.SettingsActivity;

public class SettingsNativeAdCallback extends AdCallback {
    public final SettingsActivity activity;

    public SettingsNativeAdCallback(SettingsActivity activity){
        this.activity=activity;
    }
}
