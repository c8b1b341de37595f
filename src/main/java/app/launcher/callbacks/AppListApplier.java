package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import app.data.dao.EmptyAppResult;

import java.util.List;

/**
 * Stores the loaded app list on the activity, then returns an empty photo result whatever the
 * input was.
 */
public class AppListApplier implements f.a.d.e_2<List<AppEntity>, j.b.a_2<List<PhotoEntity>>> {

    public final LauncherActivity activity;

    public AppListApplier(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public j.b.a_2<List<PhotoEntity>> apply(List<AppEntity> list) {
        // The list is cleared and refilled in place, so code that holds this list sees the new
        // apps; an empty input leaves it empty.
        LauncherActivity.getAppList(activity).clear();
        LauncherActivity.getAppList(activity).addAll(list);
        return EmptyAppResult.getEmptyResult();
    }
}
