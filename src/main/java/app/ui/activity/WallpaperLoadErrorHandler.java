/*
 * Logs a Throwable from the wallpaper settings stream at error level under the
 * "WallpaperSelectActivity" tag; both views keep their current visibility.
 */
package app.ui.activity;

import android.util.Log;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperLoadErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
       public final WallpaperSelectActivity activity;

       public WallpaperLoadErrorHandler(WallpaperSelectActivity activity){
           this.activity=activity;
       }
    @Override
    public void accept(Throwable throwable) {
        Log.e("WallpaperSelectActivity","accept: ",throwable);

    }
}
