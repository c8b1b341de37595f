/*
 * Receives the appDao.search results that DeskIconsSearchWatcher delivers on the main thread, and
 * replaces the adapter's whole data set with them, reaching the activity through the watcher.
 */
package app.ui.activity;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class DeskIconsListCallback implements Consumer<List<AppEntity>> {
    public final DeskIconsSearchWatcher watcher;

    public DeskIconsListCallback(DeskIconsSearchWatcher watcher){
        this.watcher=watcher;
    }
    @Override
    public void accept(List<AppEntity> appEntityList) {
      DeskIconsActivity.getAdapter(watcher.activity).setNewData(appEntityList);

    }
}
