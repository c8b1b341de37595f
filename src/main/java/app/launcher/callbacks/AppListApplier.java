package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.data.dao.PhotoRepository;

import java.util.List;

/**
 * Stores the loaded app list on the activity, then switches to the stored photos whatever the
 * input was.
 */
public class AppListApplier implements io.reactivex.functions.Function<List<AppEntity>, org.reactivestreams.Publisher<List<PhotoEntity>>> {

    public final LauncherActivity activity;

    public AppListApplier(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public org.reactivestreams.Publisher<List<PhotoEntity>> apply(List<AppEntity> list) {
        // The list is cleared and refilled in place, so code that holds this list sees the new
        // apps; an empty input leaves it empty.
        LauncherActivity.getAppList(activity).clear();
        LauncherActivity.getAppList(activity).addAll(list);
        return PhotoRepository.loadAll();
    }
}
