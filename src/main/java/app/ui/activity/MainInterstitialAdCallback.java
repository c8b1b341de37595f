/*
 * Holds MainActivity for an ad callback and overrides nothing, so every ad event gets AdCallback's
 * own handling.
 */
package app.ui.activity;

import app.adparam.AdCallback;

import com.cyrilio.rollicon.view.MainActivity;

/**
 * 广告事件监听
 */
public class MainInterstitialAdCallback extends AdCallback {
        public final MainActivity activity;

        public MainInterstitialAdCallback(MainActivity activity){
            this.activity=activity;
        }
}
