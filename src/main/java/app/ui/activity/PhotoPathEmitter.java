package app.ui.activity;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class PhotoPathEmitter implements  f.a.s<String> {
    public final WallpaperSelectConsumer owner;
    public final MediaBean media;

    public PhotoPathEmitter(WallpaperSelectConsumer owner, MediaBean media) {
        this.owner = owner;
        this.media = media;
    }

    /**
     * Hands the picked MediaBean's i() value to the emitter's a(), once per call.
     */
    @Override
    public void a(f.a.q<String> emitter) {
        emitter.a(media.i());
    }
}
