/*
 * Reads asset files as text and parses umeng_config.json into a holder of three strings.
 * readAssetText opens the asset and hands the stream to readStreamText. parseUmengConfig builds on
 * both and turns any failure into empty fields rather than an exception.
 */
package app.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

/**
 * 读取 asset 中的 json
 */
public class AssetTextReader {

    public static String readAssetText(Context context, String file) {
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing asset leaves is null; readStreamText then fails inside its own try and returns
        // an empty string.
        return readStreamText(is);
    }

    public static String readStreamText(InputStream is) {
        String json = "";
        InputStreamReader reader = null;
        BufferedReader buffer = null;
        try {
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            reader = new InputStreamReader(is);
            buffer = new BufferedReader(reader);
            String line;
            // readLine drops line terminators and the lines are joined with nothing between them,
            // so "a\nb" becomes "ab"; JSON still parses, but line breaks are lost.
            while ((line = buffer.readLine()) != null) {
                json += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return json;
    }

    public static UmengConfig parseUmengConfig(Context context) {
        String key = "";
        String channel = "";
        String pushSecret = "";
        try {
            // Each getString throws when its key is missing, which skips the remaining lookups: if
            // "channel" is absent, the key stays set but channel and pushSecret stay empty.
            String json = readAssetText(context, "umeng_config.json");
            key = new JSONObject(json).getString("app_key");
            channel = new JSONObject(json).getString("channel");
            // The package-name fallback applies only to a present but empty channel, not to a
            // missing key or unreadable file.
            if (channel.length() == 0) {
                channel = context.getPackageName();
            }
            pushSecret = new JSONObject(json).getString("push_secret");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A config object is returned in every case; fields not reached keep their empty-string
        // defaults.
        return new UmengConfig(key, channel, pushSecret);
    }

    public static class UmengConfig {
        public String appKey;
        public String channel;
        public String pushSecret;

        public UmengConfig(String appKey, String channel, String pushSecret) {
            this.appKey = appKey;
            this.channel = channel;
            this.pushSecret = pushSecret;
        }

        public String getAppKey() {
            return appKey;
        }

        public String getChannel() {
            return channel;
        }

        public String getPushSecret() {
            return pushSecret;
        }
    }

}
