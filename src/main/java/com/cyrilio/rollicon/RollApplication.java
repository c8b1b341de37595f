/*
 * Installs multidex, keeps a static application context for global lookup, then initializes
 * LionSDK and the analytics SDK with the app key, channel and push secret returned by
 * AssetTextReader.parseUmengConfig.
 */
package com.cyrilio.rollicon;

import android.support.multidex.MultiDex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.check.ox.sdk.LionSDK;
import com.umeng.commonsdk.UMConfigure;

import app.util.AssetTextReader;

public class RollApplication extends MultiDexApplication {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    /**
     * Returns null until onCreate has run and assigned appContext.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing right after the base context is attached makes the secondary dex classes
        // loadable before onCreate and the SDK setup run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LionSDK.init(this);

        // umeng config
        AssetTextReader.UmengConfig config = AssetTextReader.parseUmengConfig(getApplicationContext());
        UMConfigure.init(this, config.getAppKey(), config.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, config.getPushSecret());

        // 开启友盟调试日志
        UMConfigure.setLogEnabled(true);
    }
}
