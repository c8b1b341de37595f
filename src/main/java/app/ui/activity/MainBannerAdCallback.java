/*
 * Subclass of AdCallback that holds the main activity; it overrides nothing, so each callback
 * keeps the inherited behaviour.
 */
package app.ui.activity;

import com.cyrilio.rollicon.view.MainActivity;

public class MainBannerAdCallback extends app.adparam.AdCallback {

    public final MainActivity activity;

    public MainBannerAdCallback(MainActivity activity) {
        this.activity = activity;
    }

}
