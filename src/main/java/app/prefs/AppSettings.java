/*
 * Reads and writes two preferences through PrefsHelper: a first-launch flag and an icon size.
 */
package app.prefs;

import android.content.Context;

public class AppSettings {

    public static void setFirstIn(Context context, boolean firstIn) {
        PrefsHelper.putBoolean(context, "first_in", firstIn);
    }

    public static int getIconSize(Context context) {
        // Returns 50 when no size has been saved.
        return PrefsHelper.getInt(context, "icon_size", 50);
    }

    public static boolean isFirstIn(Context context) {
        // Reports true until setFirstIn has stored a value.
        return PrefsHelper.getBoolean(context, "first_in", true);
    }

    public static void setIconSize(Context context, int size) {
        PrefsHelper.putInt(context, "icon_size", size);
    }
}
