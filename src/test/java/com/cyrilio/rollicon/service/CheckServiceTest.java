/*
 * Runs CheckService twice against a cleared database and a shadow package manager to check that
 * the first start imports launcher apps, emoji assets and one settings row, and that a later start
 * drops apps that are no longer installed. install registers a package plus a launcher-intent
 * resolve entry so the service can find it. The service works on Rx io threads, so each
 * expectation goes through await, which polls a query until a predicate holds. The database sits
 * in a process-wide holder, so the test clears all of its tables first.
 */
package com.cyrilio.rollicon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import app.data.dao.SettingRepository;
import app.data.dao.AppSearchQuery;
import app.data.dao.EmojiRepository;
import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CheckServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadows the same PackageManager the service queries, so packages installed here are the ones
     * it sees.
     */
    private final ShadowPackageManager packages = shadowOf(app.getPackageManager());
    private final Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);

    /**
     * The ResolveInfo, registered for the same action and category as launcher, is what puts the
     * app in a launcher query; nonLocalizedLabel becomes the name compared through getAppName.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        packages.addResolveInfoForIntent(launcher, resolve);
    }

    /** The service's Rx io work runs on real threads: poll its results. */
    private static <T> T await(Callable<T> query, Predicate<T> done) throws Exception {
        T value = query.call();
        for (int i = 0; i < 200 && !done.test(value); i++) {
            Thread.sleep(50);
            value = query.call();
        }
        return value;
    }

    private static List<String> packageNames() {
        List<String> names = new ArrayList<>();
        // blockingFirst takes one emission on an io thread; entries are written as package=name so
        // the whole list compares as one string.
        for (AppEntity app : AppSearchQuery.queryAll().subscribeOn(Schedulers.io()).blockingFirst()) {
            names.add(app.getPackageName() + "=" + app.getAppName());
        }
        return names;
    }

    @Test
    public void firstStartImportsEmojiAndAppsLaterStartsDropRemovedApps() throws Exception {
        // Clearing runs on an io thread and blocks until it finishes, so the test starts from
        // empty tables.
        Completable.fromAction(() -> DatabaseHolder.INSTANCE.getInstance().clearAllTables()).subscribeOn(Schedulers.io()).blockingAwait();
        install("com.example.alpha", "Alpha");
        install("com.example.beta", "Beta");
        // isFirstIn is true on the fresh application, which leads the first start into the full
        // import.
        assertTrue(AppSettings.isFirstIn(app));

        ServiceController<CheckService> first = Robolectric.buildService(CheckService.class).create().startCommand(0, 1);
        assertEquals("[com.example.alpha=Alpha, com.example.beta=Beta]", await(CheckServiceTest::packageNames, l -> l.size() == 2).toString());
        for (String group : new String[]{"emoji", "animal", "traffic", "food"}) {
            // Each of the four groups must end up with three assets, the first at
            // emoji/group/1.png.
            List<EmojiEntity> emoji = await(() -> EmojiRepository.loadByGroup(group).subscribeOn(Schedulers.io()).blockingFirst(), l -> l.size() == 3);
            assertEquals(3, emoji.size());
            assertEquals("emoji/" + group + "/1.png", emoji.get(0).getAssertPath());
        }
        assertEquals(1, await(() -> SettingRepository.loadAll().subscribeOn(Schedulers.io()).blockingFirst(), l -> !l.isEmpty()).size());
        assertFalse(await(() -> AppSettings.isFirstIn(app), firstIn -> !firstIn));
        // its live queries go with the service
        first.destroy();

        // Beta is removed both from the launcher resolve entries and as a package, so it no longer
        // appears in the launcher query.
        packages.removeResolveInfosForIntent(launcher, "com.example.beta");
        packages.deletePackage("com.example.beta");
        ServiceController<CheckService> later = Robolectric.buildService(CheckService.class).create().startCommand(0, 2);
        assertEquals("[com.example.alpha=Alpha]", await(CheckServiceTest::packageNames, l -> l.size() == 1).toString());
        // Still one row: the later start does not add a second settings entry.
        assertEquals(1, SettingRepository.loadAll().subscribeOn(Schedulers.io()).blockingFirst().size());
        later.destroy();
    }
}
