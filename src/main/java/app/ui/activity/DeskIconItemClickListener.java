package app.ui.activity;

import android.view.View;

import com.cyrilio.rollicon.database.entity.AppEntity;

public class DeskIconItemClickListener implements View.OnClickListener {
    public final DeskIconsAdapter adapter;
    public final AppEntity entity;

    public DeskIconItemClickListener(DeskIconsAdapter adapter, AppEntity entity){
        this.adapter=adapter;
        this.entity=entity;
    }
    @Override
    public void onClick(View v) {
        // Flips the stored checked flag for this row's app. Failures are only logged by
        // IconCheckErrorHandler.
        f.a.b_2.a().a(f.a.h.b_2.b())
                .a(new IconCheckRunnable(this),new IconCheckErrorHandler(this));
    }
}
