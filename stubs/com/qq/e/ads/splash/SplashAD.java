package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for Tencent's splash ad (the ad service is not rebuilt here): creating one loads it,
 * and the load answers "no ad" once, on the main thread.
 */
public class SplashAD {
    public SplashAD(Activity activity, ViewGroup container, String appId, String posId, final SplashADListener listener, int fetchDelay) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "no ad"));
            }
        });
    }
}
