/*
 * Glide listener for the wallpaper load that WallpaperLoadCallback starts; when loading fails it
 * hides the picture and shows the select-background view again.
 */
package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {
    public final WallpaperLoadCallback owner;

    public WallpaperLoadListener(WallpaperLoadCallback owner){
        this.owner=owner;
    }
    @Override
    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {

        WallpaperSelectActivity.getWallpaperPic(owner.activity).setVisibility(View.GONE);
        WallpaperSelectActivity.getSelectBackground(owner.activity).setVisibility(View.VISIBLE);

        // Returning true tells Glide the failure is handled, so Glide does not apply its own
        // failure handling to the target.
        return true;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Returning false lets Glide put the loaded drawable into the picture view as usual.
        return false;
    }
}
