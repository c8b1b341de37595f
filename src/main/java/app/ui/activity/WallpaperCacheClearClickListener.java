package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperCacheClearClickListener implements View.OnClickListener {
    public final WallpaperSelectActivity activity;

    public WallpaperCacheClearClickListener(WallpaperSelectActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        // Resets the photo path through PhotoCacheClearRunnableAction. The displayed picture is
        // not changed here.
        f.a.b_2.a()
                .a(f.a.h.b_2.b())
                .a(new PhotoCacheClearRunnableAction(this));

    }
}
