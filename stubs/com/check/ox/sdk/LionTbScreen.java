package com.check.ox.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Lion/Tuia interstitial ad (the ad service is not rebuilt here): a load answers
 * "no ad" once, on the main thread, unless the ad is destroyed first.
 */
public class LionTbScreen {
    private LionListener listener;

    public LionTbScreen(Activity activity) {
    }

    public void setAdListener(LionListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
