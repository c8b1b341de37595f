/*
 * Second step of the wallpaper load: it replaces the wallpaper's photo list with the photos just
 * read, then switches the stream to the emoji query observeChecked, whose list type
 * WallpaperEmojiConsumer accepts. The list is cleared first, so a repeated emission replaces the
 * photos instead of adding to them.
 */
package app.livewallpaper;

import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.List;

/**
 * 载入图片
 *
 */
public class WallpaperPhotoMapper implements Function<List<PhotoEntity>, Publisher<List<EmojiEntity>>> {

    public final PhysicsWallpaper wallpaper;

    public WallpaperPhotoMapper(PhysicsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public Publisher<List<EmojiEntity>> apply(List<PhotoEntity> photos) {
        PhysicsWallpaper.getPhotos(wallpaper).clear();
        PhysicsWallpaper.getPhotos(wallpaper).addAll(photos);
        return DatabaseHolder.emojiDao.observeChecked();
    }

}
