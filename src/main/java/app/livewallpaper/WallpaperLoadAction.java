/*
 * Rebuilds every physics body on the render thread. It first removes the current bodies from the
 * Box2D world, then creates one body for each stored app icon, each stored photo and each emoji in
 * its own list, all sized by the icon-size setting. The apps and photos come from lists that the
 * mapper steps filled in the wallpaper, while the emojis arrive with this action, so those lists
 * must be filled before it runs. The body list ends up ordered apps first, then photos, then
 * emojis.
 */
package app.livewallpaper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.prefs.AppSettings;

import java.util.List;

public class WallpaperLoadAction implements Runnable {

    public final WallpaperEmojiConsumer owner;

    public final List<EmojiEntity> emojis;

    public WallpaperLoadAction(WallpaperEmojiConsumer owner, List<EmojiEntity> emojis) {
        this.owner = owner;
        this.emojis = emojis;
    }

    @Override
    public void run() {
        // The size is read once, so every sprite in this pass has the same size.
        final int iconSize = AppSettings.getIconSize(PhysicsWallpaper.getContext(owner.wallpaper));

        // Each old body leaves the world before the list is cleared, because after the clear
        // those bodies can no longer be reached.
        for (Body body : PhysicsWallpaper.getBodies(owner.wallpaper)) {
            owner.wallpaper.world.destroyBody(body);
        }
        PhysicsWallpaper.getBodies(owner.wallpaper).clear();

        // Create rolling body
        for (AppEntity app : PhysicsWallpaper.getApps(owner.wallpaper)) {
            Sprite sprite = PhysicsWallpaper.loadSprite(owner.wallpaper, app.getPackageName(), iconSize);
            PhysicsWallpaper.getBodies(owner.wallpaper).add(PhysicsWallpaper.createBodyFor(owner.wallpaper, sprite));
        }

        // Create photo
        for (PhotoEntity photo : PhysicsWallpaper.getPhotos(owner.wallpaper)) {
            Sprite sprite = PhysicsWallpaper.loadBitmapSprite(owner.wallpaper, photo.getPhotoPath(), iconSize);
            PhysicsWallpaper.getBodies(owner.wallpaper).add(PhysicsWallpaper.createBodyFor(owner.wallpaper, sprite));
        }

        // Create emoji
        for (EmojiEntity e : emojis) {
            Sprite sprite = PhysicsWallpaper.loadTextureSprite(owner.wallpaper, e.getAssertPath(), iconSize);
            PhysicsWallpaper.getBodies(owner.wallpaper).add(PhysicsWallpaper.createBodyFor(owner.wallpaper, sprite));
        }
    }

}
