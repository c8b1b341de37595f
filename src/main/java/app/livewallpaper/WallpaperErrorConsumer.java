package app.livewallpaper;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error end of the wallpaper load chain: the error is only logged.
 */
public class WallpaperErrorConsumer implements Consumer<Throwable> {

    public final PhysicsWallpaper service;

    public WallpaperErrorConsumer(PhysicsWallpaper service) {
        this.service = service;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("LiveWallpaper", "accept: ", throwable);
    }

}
