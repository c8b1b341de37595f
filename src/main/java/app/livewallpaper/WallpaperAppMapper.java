/*
 * Replaces the wallpaper's app list with the apps just loaded, then switches the stream to every
 * photo row from the photo table. Its output type matches the input of WallpaperPhotoMapper.
 */
package app.livewallpaper;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.List;

/**
 * 载入应用
 *
 */
public class WallpaperAppMapper implements Function<List<AppEntity>, Publisher<List<PhotoEntity>>> {

    public final PhysicsWallpaper wallpaper;

    public WallpaperAppMapper(PhysicsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public Publisher<List<PhotoEntity>> apply(List<AppEntity> apps) {
        // The list is cleared before it is filled, so a repeated emission replaces the apps
        // instead of adding duplicates.
        PhysicsWallpaper.getApps(wallpaper).clear();
        PhysicsWallpaper.getApps(wallpaper).addAll(apps);
        return DatabaseHolder.photoDao.getAll();
    }

}
