package com.check.ox.sdk;

/**
 * Stand-in for the Lion/Tuia ad listener (the ad service is not rebuilt here): what a Lion ad
 * reports to the app.
 */
public interface LionListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onAdClick();

    void onCloseClick();
}
