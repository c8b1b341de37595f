package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics SDK set-up (not rebuilt here): it accepts the calls the app
 * makes and does nothing.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
