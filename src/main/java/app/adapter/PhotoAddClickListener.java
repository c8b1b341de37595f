/*
 * Lets the user pick one image and stores it as a new photo row. onClick sets up the picker and
 * registers this object as its result subscriber; the picker then calls onEvent, which builds the
 * entity and inserts it on RxJava's io scheduler.
 */
package app.adapter;

import android.view.View;

import com.cyrilio.rollicon.adapter.PhotoIconAdapter;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import app.data.dao.DatabaseHolder;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

/**
 * The add tile opens the image picker; the picked image is stored as a new photo off the main
 * thread.
 */
public class PhotoAddClickListener extends RxBusResultDisposable<ImageRadioResultEvent> implements View.OnClickListener {

    public final PhotoIconAdapter adapter;

    public PhotoAddClickListener(PhotoIconAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RxGalleryFinal picker = RxGalleryFinal.with(v.getContext());
        // Images only, and radio selects a single image, so the result arrives as one
        // ImageRadioResultEvent.
        picker.image();
        picker.radio();
        picker.imageLoader(ImageLoaderType.GLIDE);
        // Subscribed before the gallery opens, so this listener is in place when the result is
        // posted.
        picker.subscribe(this);
        picker.openGallery();
    }

    @Override
    public void onEvent(ImageRadioResultEvent event) {
        final PhotoEntity photo = new PhotoEntity();
        // Both path fields take the original path of the picked image.
        photo.setPhotoPath(event.getResult().getOriginalPath());
        photo.setPhotoOriginalPath(event.getResult().getOriginalPath());
        Completable.complete()
                .observeOn(Schedulers.io())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        DatabaseHolder.photoDao.insertPhotos(Collections.singletonList(photo));
                    }
                });
    }
}
