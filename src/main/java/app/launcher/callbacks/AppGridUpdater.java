/*
 * RxJava consumer that hands each emitted app list to the apps grid adapter. setNewData replaces
 * the whole dataset, so every emission fully replaces what the grid showed before.
 */
package app.launcher.callbacks;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.launcher.LauncherActivity;

import java.util.List;

public class AppGridUpdater implements io.reactivex.functions.Consumer<List<AppEntity>> {

    public final LauncherActivity activity;

    public AppGridUpdater(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<AppEntity> appEntities) {
        LauncherActivity.getAppAdapter(activity).setNewData(appEntities);
    }
}
