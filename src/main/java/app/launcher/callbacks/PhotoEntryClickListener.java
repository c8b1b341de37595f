package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

public class PhotoEntryClickListener implements View.OnClickListener {
    public final IconGridConsumer adapter;
    public final PhotoEntity entity;

    public PhotoEntryClickListener(IconGridConsumer iconGridConsumer, PhotoEntity photoEntity) {
        this.adapter = iconGridConsumer;
        this.entity = photoEntity;
    }

    public void onClick(View view) {
        // Loads the original path, not the thumbnail path used in the grid, into the big viewer,
        // then shows the viewer page.
        com.bumptech.glide.Glide.with(this.adapter.activity).load(this.entity.getPhotoOriginalPath()).into(LauncherActivity.getBigViewer(this.adapter.activity));
        LauncherActivity.switchToPage(this.adapter.activity, LauncherActivity.getViewerContainer(this.adapter.activity));
    }
}
