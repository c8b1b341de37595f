/*
 * Consumer that puts each emitted app list into the search results adapter. Each list replaces
 * whatever results the adapter held before.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import java.util.List;

public class SearchAdapterUpdater implements io.reactivex.functions.Consumer<List<AppEntity>> {

    public final LauncherActivity activity;

    public SearchAdapterUpdater(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<AppEntity> appEntities) {
        LauncherActivity.getSearchAdapter(activity).setNewData(appEntities);
    }
}
