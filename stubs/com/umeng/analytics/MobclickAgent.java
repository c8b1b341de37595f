package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's page analytics (not rebuilt here): it accepts the calls the app makes and
 * does nothing.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
