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

    public final PhysicsWallpaper service;

    public WallpaperPhotoMapper(PhysicsWallpaper service) {
        this.service = service;
    }

    @Override
    public Publisher<List<EmojiEntity>> apply(List<PhotoEntity> photos) {
        // Clear before addAll so the cache is replaced, not appended to; an empty list empties it.
        PhysicsWallpaper.getPhotos(service).clear();
        PhysicsWallpaper.getPhotos(service).addAll(photos);
        return DatabaseHolder.emojiDao.observeChecked();
    }

}
