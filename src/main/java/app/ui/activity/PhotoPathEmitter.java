package app.ui.activity;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class PhotoPathEmitter implements  io.reactivex.ObservableOnSubscribe<String> {
    public final WallpaperSelectConsumer owner;
    public final MediaBean media;

    public PhotoPathEmitter(WallpaperSelectConsumer owner, MediaBean media) {
        this.owner = owner;
        this.media = media;
    }

    /**
     * Hands the picked MediaBean's original path to the emitter's onNext, once per call.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) {
        emitter.onNext(media.getOriginalPath());
    }
}
