package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for Tencent's splash ad listener (the ad service is not rebuilt here).
 */
public interface SplashADListener {
    void onADPresent();

    void onADClicked();

    void onADTick(long remaining);

    void onADExposure();

    void onADDismissed();

    void onNoAD(AdError adError);
}
