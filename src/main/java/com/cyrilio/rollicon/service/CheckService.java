/*
 * Runs as a started service with two jobs. When AppSettings.isFirstIn reports true, it builds one
 * EmojiEntity for each file under four asset folders and hands the list to CheckAction on an io
 * thread. On every start command it also replaces two background subscriptions. The first maps the
 * current launcher package list through AppEntityMapper into RemoveUninstalledAppsConsumer; the
 * second loads all settings into EmptySettingInserter. Both handles are kept in fields so the next
 * start command or onDestroy can dispose them.
 */
package com.cyrilio.rollicon.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;

import com.cyrilio.rollicon.database.entity.EmojiEntity;

import app.check.AppEntityMapper;
import app.check.CheckAction;
import app.check.CheckErrorLogger;
import app.check.SettingCheckErrorLogger;
import app.check.EmptySettingInserter;
import app.check.RemoveUninstalledAppsConsumer;
import app.data.dao.SettingRepository;
import app.prefs.AppSettings;
import app.util.AppInfoUtils;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

// Imports the bundled emoji assets and starts the app list and settings subscriptions
public class CheckService extends Service {

    /**
     * Created only inside the isFirstIn branch of onStartCommand, so it stays null until a start
     * command has run that branch.
     */
    public Random random;
    /**
     * Handle of the launcher-package subscription and of the settings subscription, in that order.
     */
    public Disposable loadApp, loadWall;

    /**
     * Static accessor for the random field; it returns null until the first-launch branch has run.
     */
    public static Random getRandom(CheckService service) {
        return service.random;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each start command releases the previous pair before it reassigns both fields, so only
        // the latest pair is left to release here; disposeQuietly skips either one if never set.
        disposeQuietly(loadApp);
        disposeQuietly(loadWall);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; MainActivity starts the service with
        // startService instead.
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the emoji import depends on this check; the package and settings work below runs on
        // every start command.
        if (AppSettings.isFirstIn(this)) {
            random = new Random();
            try {
                List<EmojiEntity> emojiIcons = new ArrayList<>();
                AssetManager assets = getResources().getAssets();
                // assets.list returns bare file names, not full paths, so each loop below adds the
                // folder prefix. An IOException from any of the four calls skips the whole import,
                // including the CheckAction step.
                String[] emojiAssets = assets.list("emoji/emoji");
                String[] animalAssets = assets.list("emoji/animal");
                String[] trafficAssets = assets.list("emoji/traffic");
                String[] foodAssets = assets.list("emoji/food");
                for (String emojiAsset : emojiAssets) {
                    EmojiEntity emojiIcon = new EmojiEntity();
                    emojiIcon.setAssertPath("emoji/emoji/" + emojiAsset);
                    emojiIcon.setEmojiGroup("emoji");
                    emojiIcons.add(emojiIcon);
                }
                for (String animalAsset : animalAssets) {
                    EmojiEntity emojiIcon = new EmojiEntity();
                    emojiIcon.setAssertPath("emoji/animal/" + animalAsset);
                    emojiIcon.setEmojiGroup("animal");
                    emojiIcons.add(emojiIcon);
                }
                for (String trafficAsset : trafficAssets) {
                    EmojiEntity emojiIcon = new EmojiEntity();
                    emojiIcon.setAssertPath("emoji/traffic/" + trafficAsset);
                    emojiIcon.setEmojiGroup("traffic");
                    emojiIcons.add(emojiIcon);
                }
                for (String foodAsset : foodAssets) {
                    EmojiEntity emojiIcon = new EmojiEntity();
                    emojiIcon.setAssertPath("emoji/food/" + foodAsset);
                    emojiIcon.setEmojiGroup("food");
                    emojiIcons.add(emojiIcon);
                }
                // Observing an already completed Completable on Schedulers.io() hands control to
                // CheckAction on an io thread, so the entity list is handled off the main thread.
                // The returned Disposable is not kept.
                Completable.complete()
                        .observeOn(Schedulers.io())
                        .subscribe(new CheckAction(this, emojiIcons));
            } catch (IOException e) {
                // The error is only printed and nothing here retries the import; the subscriptions
                // below still start.
                e.printStackTrace();
            }
        }
        // Disposes the subscriptions from a previous start command before replacing them, so
        // repeated startService calls don't leave older ones running.
        disposeQuietly(loadApp);
        disposeQuietly(loadWall);
        final List<String> packageNames = AppInfoUtils.getLauncherPackageNames(this);
        // Held in a one-element array so that one counter object can be passed to AppEntityMapper
        // and changed through that reference.
        final int[] checkedCount = {0};
        // The same packageNames list goes to the mapper and to RemoveUninstalledAppsConsumer, so both
        // work from one snapshot of launcher packages.
        loadApp = Flowable.just(packageNames)
                .flatMap(new AppEntityMapper(this, checkedCount))
                .subscribeOn(Schedulers.io())
                .subscribe(new RemoveUninstalledAppsConsumer(this, packageNames), new CheckErrorLogger(this));
        // Like loadApp, this chain has subscribeOn but no observeOn, so EmptySettingInserter and
        // SettingCheckErrorLogger also run off the main thread.
        loadWall = SettingRepository.loadAll()
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySettingInserter(this), new SettingCheckErrorLogger(this));
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // may then get a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * The null check lets the first start command and onDestroy call this before the fields have
     * been assigned.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
