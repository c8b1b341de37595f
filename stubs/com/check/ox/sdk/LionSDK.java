package com.check.ox.sdk;

import android.content.Context;

/**
 * Stand-in for the Lion/Tuia ad SDK's set-up (the ad service is not rebuilt here): init accepts
 * the call and does nothing.
 */
public class LionSDK {

    public static void init(Context context) {
    }
}
