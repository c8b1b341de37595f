/*
 * Holds one photo record, with an id, two path strings and an icon size that defaults to 50. As a
 * MultiItemEntity it lets a multi-type adapter from the BaseRecyclerViewAdapterHelper library pick
 * its layout. The path setters throw on null.
 */
package com.cyrilio.rollicon.database.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoEntity implements MultiItemEntity {
    public long id;
    public String photoPath = "";
    public String photoOriginalPath = "";
    public int iconSize = 50;

    @Override
    public int getItemType() {
        // Every photo reports this same fixed type, so an adapter that shows mixed items must
        // register the photo layout under exactly this value.
        return 65296;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    public final void setPhotoPath(String photoPath) {
        Intrinsics.checkParameterIsNotNull(photoPath, "<set-?>");
        this.photoPath = photoPath;
    }

    public final String getPhotoOriginalPath() {
        return this.photoOriginalPath;
    }

    public final void setPhotoOriginalPath(String photoOriginalPath) {
        Intrinsics.checkParameterIsNotNull(photoOriginalPath, "<set-?>");
        this.photoOriginalPath = photoOriginalPath;
    }

    public final int getIconSize() {
        return this.iconSize;
    }

    public final void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }
}
