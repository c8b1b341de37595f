/*
 * Puts the results of the query started by SearchTextWatcher into the search adapter. The activity
 * is reached through the owning watcher.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import java.util.List;

public class SearchDataConsumer implements io.reactivex.functions.Consumer<List<AppEntity>> {

    public final SearchTextWatcher owner;

    public SearchDataConsumer(SearchTextWatcher owner) {
        this.owner = owner;
    }

    @Override
    public void accept(List<AppEntity> appEntities) {
        LauncherActivity.getSearchAdapter(owner.activity).setNewData(appEntities);
    }
}
