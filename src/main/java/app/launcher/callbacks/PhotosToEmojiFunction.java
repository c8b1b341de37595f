/*
 * Maps each emitted photo list to the checked-emoji stream, storing the photos on the activity
 * first so IconGridConsumer finds them when the emoji list arrives.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.data.dao.DatabaseHolder;

import java.util.List;

public class PhotosToEmojiFunction implements io.reactivex.functions.Function<List<PhotoEntity>, org.reactivestreams.Publisher<List<EmojiEntity>>> {
    public final LauncherActivity activity;

    public PhotosToEmojiFunction(LauncherActivity activity) {
        this.activity = activity;
    }

    public org.reactivestreams.Publisher<List<EmojiEntity>> apply(List<PhotoEntity> list) {
        // Clear then addAll replaces the list contents in place, so code holding the same list
        // object sees the new photos without duplicates.
        LauncherActivity.getPhotoList(this.activity).clear();
        LauncherActivity.getPhotoList(this.activity).addAll(list);
        return DatabaseHolder.emojiDao.observeChecked();
    }
}
