/*
 * Holds one app record: an id, a package name, an app name, a checked flag and an icon size that
 * defaults to 50. The icon is not stored; getAppIcon looks it up by package name on each call
 * through AppInfoUtils. The string setters throw on null, so both names start as empty strings and
 * stay non-null.
 */
package com.cyrilio.rollicon.database.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.util.AppInfoUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AppEntity {
    public long id;
    public String packageName = "";
    public boolean checked;
    public int iconSize = 50;

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setPackageName(String packageName) {
        Intrinsics.checkParameterIsNotNull(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public String appName = "";

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String appName) {
        Intrinsics.checkParameterIsNotNull(appName, "<set-?>");
        this.appName = appName;
    }

    public final boolean getChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    public final void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    /**
     * Throws instead of returning null when AppInfoUtils yields no drawable, so a caller always
     * receives an icon or an exception.
     */
    public final Drawable getAppIcon(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Drawable drawable = AppInfoUtils.getAppIcon(context, packageName);
        Intrinsics.checkExpressionValueIsNotNull(drawable, "AppInfoUtils.getAppIcon(context, packageName)");
        return drawable;
    }
}
