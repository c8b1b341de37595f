/*
 * Robolectric tests for the settings screen and the wallpaper picker screen, checked through
 * stored database rows, button backgrounds, view visibility and started intents. Each test starts
 * from empty tables, seeds rows through the DAOs with io, builds the activity, and then uses await
 * to run main-looper tasks until asynchronous loads have reached the views. Database writes made
 * while a screen is open, such as updatePath, are expected to reach the views with no further
 * call, so the tests only wait for the view to change. setting reads the stored settings row back
 * for the final checks.
 */
package com.cyrilio.rollicon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.request.Request;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.mera.rollicon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.data.dao.SettingRepository;
import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    /**
     * Runs the action on the io scheduler and blocks until it ends, so database work runs off the
     * test thread but is finished before the next line; an exception or failed assertion inside
     * the action is rethrown here and fails the test.
     */
    private static void io(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Rx io results and Glide callbacks reach the main looper later: idle it until done. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, each running pending main-looper tasks
        // before checking again; the assert after the loop fails the test if the condition never
        // held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    private static SettingEntity setting() {
        // Blocks for the first emitted list and takes row 0, so an empty settings table throws
        // IndexOutOfBoundsException instead of returning null.
        return SettingRepository.loadAll().subscribeOn(Schedulers.io()).blockingFirst().get(0);
    }

    private static boolean marked(View button, int drawable) {
        // Compares the resource id that Robolectric records for the background drawable, so
        // selected and unselected states are told apart by drawable id, not by pixels.
        return shadowOf(button.getBackground()).getCreatedFromResId() == drawable;
    }

    /**
     * Inserts one settings row with the given background path and icon size; the tests pass an
     * empty path when no background should show.
     */
    private static void storeSetting(String backgroundPath, int iconSize) {
        SettingEntity setting = new SettingEntity();
        setting.setBackgroundPath(backgroundPath);
        setting.setIconSize(iconSize);
        io(() -> DatabaseHolder.settingDao.insert(setting));
    }

    @Before
    public void emptyTables() {
        // Clears every table before each test so each test sees only the rows it inserts;
        // setting() and the row-0 reads rely on there being exactly those rows.
        io(() -> DatabaseHolder.INSTANCE.getInstance().clearAllTables());
    }

    @Test
    public void settingsMarkTheStoredSizeSaveANewOneEverywhereAndShowTheBackgroundThumb() throws Exception {
        // Stored size 65 must light the large button; one app, photo and emoji row each are added
        // so the later size change can be checked in every table.
        storeSetting("", 65);
        io(() -> DatabaseHolder.appDao.insertAll(Collections.singletonList(new AppEntity())));
        io(() -> DatabaseHolder.photoDao.insertPhotos(Collections.singletonList(new PhotoEntity())));
        io(() -> DatabaseHolder.emojiDao.insertAll(Collections.singletonList(new EmojiEntity())));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Waits because the stored size reaches the buttons only after the settings row has loaded
        // asynchronously.
        await(() -> marked(activity.large_icon, R.drawable.right_circle_select));
        assertTrue(marked(activity.little_icon, R.drawable.left_circle_unselect));
        assertEquals(View.GONE, activity.background_thumb.getVisibility());

        activity.middle_icon.performClick();
        // The preference value is set at once on click, while the database rows change
        // asynchronously and are awaited below.
        assertEquals(50, AppSettings.getIconSize(activity));
        assertTrue(marked(activity.middle_icon, R.drawable.middle_select));
        assertTrue(marked(activity.large_icon, R.drawable.right_circle_unselect));
        await(() -> setting().getIconSize() == 50);
        io(() -> {
            assertEquals(50, DatabaseHolder.appDao.loadAll().blockingFirst().get(0).getIconSize());
            assertEquals(50, DatabaseHolder.photoDao.getAll().blockingFirst().get(0).getIconSize());
            assertEquals(50, DatabaseHolder.emojiDao.observeByPath("").blockingFirst().get(0).getIconSize());
        });

        // a stored background shows its thumbnail; the row opens the wallpaper screen
        io(() -> DatabaseHolder.settingDao.updatePath("/sdcard/bg.png"));
        // Only the path update is made here, so the thumbnail appearing shows the screen reacts to
        // changes in the settings row.
        await(() -> activity.background_thumb.getVisibility() == View.VISIBLE);
        activity.background_container.performClick();
        assertEquals(WallpaperSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyOpensItsPageAndShareWithNoStoreAppIsCaught() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.privacy.performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https", browser.getData().getScheme());

        // checkActivities(true) makes Robolectric throw ActivityNotFoundException when no activity
        // resolves an intent; with no store app installed, the like click passes only if the
        // screen catches that exception.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.like.performClick();
        // no store app: the launch fails and is caught
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wallpaperIsPickedStoredAndClearedAndABrokenOneFallsBackToTheTile() throws Exception {
        // A real 4x4 PNG in the public Pictures folder gives the picker a file to list, and it is
        // the only one, so it is item 0 in the dialog.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bg.png");
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        storeSetting("", 50);
        WallpaperSelectActivity activity = Robolectric.buildActivity(WallpaperSelectActivity.class).setup().get();
        // The picker tile shows once the empty stored path has been loaded.
        await(() -> activity.select_background.getVisibility() == View.VISIBLE);

        activity.select_background.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Tapping the first listed file hands its path to the screen, which must save it as the
        // background path.
        shadowOf(picker).clickOnItem(0);
        await(() -> picture.getPath().equals(setting().getBackgroundPath()));
        // the picked picture replaces the tile once Glide (its request is the view's tag) has loaded it
        await(() -> activity.wallpaper_pic.getTag() instanceof Request && ((Request) activity.wallpaper_pic.getTag()).isComplete());
        assertEquals(View.VISIBLE, activity.wallpaper_pic.getVisibility());
        assertEquals(View.GONE, activity.select_background.getVisibility());

        // a stored picture that can't be loaded falls back to the picker tile
        picture.delete();
        // With the file deleted and a path that names no file stored, Glide's next request fails,
        // and the view's tag then holds that failed request.
        io(() -> DatabaseHolder.settingDao.updatePath(picture.getPath() + ".gone"));
        await(() -> ((Request) activity.wallpaper_pic.getTag()).isFailed());
        assertEquals(View.GONE, activity.wallpaper_pic.getVisibility());
        assertEquals(View.VISIBLE, activity.select_background.getVisibility());

        activity.delete_background.performClick();
        // The delete button must clear the stored path to an empty string, not leave the old path.
        await(() -> setting().getBackgroundPath().isEmpty());
        activity.backward.performClick();
        assertTrue(activity.isFinishing());
    }
}
