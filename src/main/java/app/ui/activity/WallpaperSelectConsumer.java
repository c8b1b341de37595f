package app.ui.activity;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

import com.cyrilio.rollicon.view.WallpaperSelectActivity;

/**
 * Reacts to a picked crop image and resolves its photo path through a further chain.
 */
public class WallpaperSelectConsumer extends c.a.a.f.c_2<c.a.a.f.a.e_2> {

    public final WallpaperSelectActivity activity;

    public WallpaperSelectConsumer(WallpaperSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(c.a.a.f.a.e_2 event) {
        // The crop bean comes from the event; the path emitter and consumer both hold this
        // instance.
        ImageCropBean imageCropEntity = event.a();
        f.a.p.a(new PhotoPathEmitter(this, imageCropEntity))
            .a(f.a.h.b_2.b())
            .a(new PhotoPathConsumer(this));
    }
}
