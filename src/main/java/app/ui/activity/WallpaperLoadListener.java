package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperLoadListener implements d.b.a.h.d_2<String, d.b.a.d.d.b.b_2> {
    public final WallpaperLoadCallback owner;

    public WallpaperLoadListener(WallpaperLoadCallback owner){
        this.owner=owner;
    }
    /**
     * Called with an exception. It falls back to the empty state by hiding the picture and showing
     * the background selector.
     */
    @Override
    public boolean a(Exception e, String model, d.b.a.h.b.j_2<d.b.a.d.d.b.b_2> target, boolean isFirstResource) {

        WallpaperSelectActivity.getWallpaperPic(owner.activity).setVisibility(View.GONE);
        WallpaperSelectActivity.getSelectBackground(owner.activity).setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * Nothing further is done on this callback.
     */
    @Override
    public boolean a(d.b.a.d.d.b.b_2 resource, String model, d.b.a.h.b.j_2<d.b.a.d.d.b.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
