/*
 * Reads and writes single boolean and int values in the private preferences file named roll_icon.
 * Each call looks up the preferences by name itself, so callers need only a Context and share no
 * state with this class.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public static boolean getBoolean(Context context, String key, boolean aDefault) {
        SharedPreferences prefs = context.getSharedPreferences("roll_icon", Context.MODE_PRIVATE);

        // aDefault is returned when the key has no stored value.
        return prefs.getBoolean(key, aDefault);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("roll_icon", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value but a failed disk write is not reported.
        editor.apply();
    }

    public static int getInt(Context context, String key, int aDefault) {
        SharedPreferences prefs = context.getSharedPreferences("roll_icon", Context.MODE_PRIVATE);

        // aDefault is returned when the key has no stored value.
        return prefs.getInt(key, aDefault);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences("roll_icon", Context.MODE_PRIVATE);

        final SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // The write is asynchronous, as in putBoolean.
        editor.apply();
    }
}
