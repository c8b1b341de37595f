/*
 * Error sink for the wallpaper's load stream: it logs the throwable with its stack trace under the
 * LiveWallpaper tag and does nothing else.
 */
package app.livewallpaper;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class WallpaperErrorConsumer implements Consumer<Throwable> {

    public final PhysicsWallpaper wallpaper;

    public WallpaperErrorConsumer(PhysicsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LiveWallpaper", "accept: ", throwable);
    }

}
