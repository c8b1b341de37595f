/*
 * Turns a list of package names into AppEntity rows, stores them and returns the DAO's publisher
 * of all stored apps, so it can sit inside a flatMap of an Rx stream. For each package it looks up
 * the label through AppInfoUtils and may give the row a random checked state. A counter shared
 * through a one-element array limits that random choice across calls.
 */
package app.check;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.service.CheckService;

import app.data.dao.DatabaseHolder;
import app.util.AppInfoUtils;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.List;

public class AppEntityMapper implements Function<List<String>, Publisher<List<AppEntity>>> {

    public final CheckService service;
    /**
     * One-element array so the creator and this mapper share one mutable count that persists
     * across apply calls; it counts apps given a random choice, not apps actually checked.
     */
    public final int[] checkedCount;

    public AppEntityMapper(CheckService service, int[] checkedCount) {
        this.service = service;
        this.checkedCount = checkedCount;
    }

    @Override
    public Publisher<List<AppEntity>> apply(List<String> packageNames) {
        List<AppEntity> apps = new ArrayList<>();
        for (String packageName : packageNames) {
            AppEntity app = new AppEntity();
            app.setPackageName(packageName);
            String appName = AppInfoUtils.getAppLabel(service, packageName);
            app.setAppName(appName);
            // Randomly pre-check about half of the first 20 apps
            if (CheckService.getRandom(service) != null && checkedCount[0] < 20) {
                // nextInt(10) yields 0 to 9, five of which are even, so each candidate is checked
                // with probability one half; later apps keep the entity's default.
                app.setChecked(CheckService.getRandom(service).nextInt(10) % 2 == 0);
                checkedCount[0]++;
            }
            apps.add(app);
        }
        // The insert is issued inside apply, before loadAll is called.
        DatabaseHolder.appDao.insertAll(apps);
        return DatabaseHolder.appDao.loadAll();
    }
}
