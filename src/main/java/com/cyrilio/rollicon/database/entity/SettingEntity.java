/*
 * Holds the settings record: an id, an icon size that defaults to 50, and a background path that
 * starts empty and rejects null.
 */
package com.cyrilio.rollicon.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingEntity {
    /**
     * Starts at 1 rather than 0, so new instances all carry id 1 unless setId changes it.
     */
    public long id = 1L;
    public int iconSize = 50;
    public String backgroundPath = "";

    public final String getBackgroundPath() {
        return this.backgroundPath;
    }

    public final void setBackgroundPath(String backgroundPath) {
        Intrinsics.checkParameterIsNotNull(backgroundPath, "<set-?>");
        this.backgroundPath = backgroundPath;
    }
    public final long getId() {
        return this.id;
    }
    public final void setId(long id) {
        this.id = id;
    }
    public final int getIconSize() {
        return this.iconSize;
    }
    public final void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }
    @Override
    public String toString() {
        // A path of a/b.png gives SettingEntity(id=1, iconSize=50, backgroundPath='a/b.png').
        return "SettingEntity(id=" + this.id + ", iconSize=" + this.iconSize + ", backgroundPath='" + this.backgroundPath + "')";
    }
}
