package com.cyrilio.rollicon.database.entity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.core.common.util.AppUtils;

import g.d.b.Intrinsics;

/**
 * Row for one app, identified by packageName. A new instance starts with empty strings, unchecked
 * and iconSize 50.
 */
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
        Intrinsics.b(packageName, "<set-?>");
        this.packageName = packageName;
    }

    public String appName = "";

    public final String getAppName() {
        return this.appName;
    }

    public final void setAppName(String appName) {
        Intrinsics.b(appName, "<set-?>");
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
     * The icon is looked up from packageName on every call and not stored. An empty packageName is
     * passed through as is.
     */
    public final Drawable getAppIcon(Context context) {
        Intrinsics.b(context, "context");
        Drawable drawable = AppUtils.getAppIconByPackageName(context, packageName);
        Intrinsics.a(drawable, "AppUtils.getAppIconByPac\u2026ame(context, packageName)");
        return drawable;
    }
}
