/*
 * Click handler for a photo icon; it loads the photo's original path, not the photoPath used in
 * the grid, into the big viewer and then switches to the viewer page.
 */
package app.launcher.callbacks;

import android.view.View;

import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

public class PhotoEntryClickListener implements View.OnClickListener {
    public final IconGridConsumer owner;
    public final PhotoEntity entity;

    public PhotoEntryClickListener(IconGridConsumer iconGridConsumer, PhotoEntity photoEntity) {
        this.owner = iconGridConsumer;
        this.entity = photoEntity;
    }

    public void onClick(View view) {
        // The Glide load starts before the page switch and completes asynchronously.
        com.bumptech.glide.Glide.with(this.owner.activity).load(this.entity.getPhotoOriginalPath()).into(LauncherActivity.getBigViewer(this.owner.activity));
        LauncherActivity.switchToPage(this.owner.activity, LauncherActivity.getViewerContainer(this.owner.activity));
    }
}
