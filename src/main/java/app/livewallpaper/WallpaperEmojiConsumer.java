/*
 * Takes the emoji list and queues a WallpaperLoadAction for it with libGDX's postRunnable, so the
 * physics world is rebuilt on the render thread and not on the stream's thread.
 */
package app.livewallpaper;

import com.badlogic.gdx.Gdx;
import com.cyrilio.rollicon.database.entity.EmojiEntity;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 载入贴纸
 *
 */
public class WallpaperEmojiConsumer implements Consumer<List<EmojiEntity>> {

    public final PhysicsWallpaper wallpaper;

    public WallpaperEmojiConsumer(PhysicsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public void accept(List<EmojiEntity> emojis) {
        Gdx.app.postRunnable(new WallpaperLoadAction(this, emojis));
    }

}
