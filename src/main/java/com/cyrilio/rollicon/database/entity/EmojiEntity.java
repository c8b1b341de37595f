/*
 * Holds one emoji record: an id, an asset path, a linked package name, a group, a checked flag and
 * an icon size that defaults to 50. The four GROUP_ constants are the group names, but emojiGroup
 * is not checked against them here. getImage decodes the image from assets on each call instead of
 * keeping it in the object. The string setters throw on null, so the three strings start empty and
 * stay non-null.
 */
package com.cyrilio.rollicon.database.entity;

import android.content.Context;
import android.graphics.Bitmap;

import app.util.AssetBitmapLoader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiEntity {
    /**
     * Group names for emojiGroup, compared as plain strings.
     */
    public static final String GROUP_FOOD = "food";
    public static final String GROUP_TRAFFIC = "traffic";
    public static final String GROUP_ANIM = "animal";
    public static final String GROUP_EMOJI = "emoji";
    public static final EmojiEntity.Companion Companion = new EmojiEntity.Companion((DefaultConstructorMarker)null);
    public long id;
    public String assertPath = "";
    public String linkedPkg = "";
    public String emojiGroup = "";
    public boolean checked;
    public int iconSize = 50;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getAssertPath() {
        return this.assertPath;
    }

    public final void setAssertPath(String assertPath) {
        Intrinsics.checkParameterIsNotNull(assertPath, "<set-?>");
        this.assertPath = assertPath;
    }

    public final String getLinkedPkg() {
        return this.linkedPkg;
    }

    public final void setLinkedPkg(String linkedPkg) {
        Intrinsics.checkParameterIsNotNull(linkedPkg, "<set-?>");
        this.linkedPkg = linkedPkg;
    }

    public final String getEmojiGroup() {
        return this.emojiGroup;
    }

    public final void setEmojiGroup(String emojiGroup) {
        Intrinsics.checkParameterIsNotNull(emojiGroup, "<set-?>");
        this.emojiGroup = emojiGroup;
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
     * Passes assertPath to AssetBitmapLoader and returns the result unchecked, unlike getAppIcon
     * in AppEntity, so a caller should allow for null.
     */
    public final Bitmap getImage(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return AssetBitmapLoader.loadAssetBitmap(context, this.assertPath);
    }

    /**
     * Has no members; the group constants live on EmojiEntity itself.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
