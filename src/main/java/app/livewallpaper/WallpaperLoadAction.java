package app.livewallpaper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.prefs.AppSettings;

import java.util.List;

/**
 * Rebuilds every wallpaper body from the cached apps, the cached photos and the given emojis.
 */
public class WallpaperLoadAction implements Runnable {

    public final WallpaperEmojiConsumer service;

    public final List emojis;

    public WallpaperLoadAction(WallpaperEmojiConsumer service, List emojis) {
        this.service = service;
        this.emojis = emojis;
    }

    @Override
    public void run() {
        // Every sprite is built at the same icon size read from settings.
        final int iconSize = AppSettings.getIconSize(PhysicsWallpaper.getContext(service.service));

        // Each old body leaves the world before the list is cleared, because after the clear
        // those bodies can no longer be reached.
        for (Body b : (List<Body>) PhysicsWallpaper.getBodies(service.service)) {
            service.service.world.destroyBody(b);
        }
        PhysicsWallpaper.getBodies(service.service).clear();

        // Create rolling body
        for (AppEntity app : (List<AppEntity>) PhysicsWallpaper.getApps(service.service)) {
            Sprite sprite = PhysicsWallpaper.loadSprite(service.service, app.getPackageName(), iconSize);
            PhysicsWallpaper.getBodies(service.service).add(PhysicsWallpaper.createBodyFor(service.service, sprite));
        }

        // Create photo
        for (PhotoEntity photo : (List<PhotoEntity>) PhysicsWallpaper.getPhotos(service.service)) {
            Sprite sprite = PhysicsWallpaper.loadBitmapSprite(service.service, photo.getPhotoPath(), iconSize);
            PhysicsWallpaper.getBodies(service.service).add(PhysicsWallpaper.createBodyFor(service.service, sprite));
        }

        // Create emoji
        for (Object obj : emojis) {
            // Every entry must be an EmojiEntity, or the cast throws.
            EmojiEntity e = (EmojiEntity) obj;
            Sprite sprite = PhysicsWallpaper.loadTextureSprite(service.service, e.getAssertPath(), iconSize);
            PhysicsWallpaper.getBodies(service.service).add(PhysicsWallpaper.createBodyFor(service.service, sprite));
        }
    }

}
