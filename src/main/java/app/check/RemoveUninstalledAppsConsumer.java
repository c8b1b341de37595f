/*
 * Deletes stored app rows whose package name is not in the keep list, issuing one deleteById per
 * such row and matching with List.contains; an empty keep list deletes every received row.
 */
package app.check;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.service.CheckService;

import app.data.dao.DatabaseHolder;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RemoveUninstalledAppsConsumer implements Consumer<List<AppEntity>> {

    public final CheckService service;
    public final List keepPackages;

    public RemoveUninstalledAppsConsumer(CheckService service, List packages) {
        this.service = service;
        this.keepPackages = packages;
    }

    @Override
    public void accept(List<AppEntity> appEntities) {
        for (AppEntity app : appEntities) {
            if (!keepPackages.contains(app.getPackageName())) {
                DatabaseHolder.appDao.deleteById(app.getId());
            }
        }
    }
}
