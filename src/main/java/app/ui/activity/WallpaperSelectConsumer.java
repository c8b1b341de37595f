/*
 * Handles a single-image result from the RxGalleryFinal picker. The crop result is wrapped in an
 * Observable fed by PhotoPathEmitter and consumed by PhotoPathConsumer. observeOn moves only the
 * consumer onto the io scheduler; no subscribeOn is set, so the emitter runs on the thread that
 * delivered the event.
 */
package app.ui.activity;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

public class WallpaperSelectConsumer extends cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable<cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent> {

    public final WallpaperSelectActivity activity;

    public WallpaperSelectConsumer(WallpaperSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent event) {
        ImageCropBean imageCropEntity = event.getResult();
        io.reactivex.Observable.create(new PhotoPathEmitter(this, imageCropEntity))
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(new PhotoPathConsumer(this));
    }
}
