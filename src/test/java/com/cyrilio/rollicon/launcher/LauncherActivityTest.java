/*
 * Drives LauncherActivity under Robolectric. Before each test the database holds two installed
 * apps (only Alpha checked), one photo, two checked emoji (one linked to Beta, one with no link)
 * and a settings row, and storage permissions are granted. Database work runs on real Rx io
 * threads, so tests poll with await(), which idles the main looper between checks, until the UI
 * shows the result. The tests cover the physics pool of icons and its taps, page switching and
 * Back handling, search and the all-apps grid, and the order in which the background is chosen. A
 * shadow replaces WallpaperManager's getDrawable so each test can set the system wallpaper.
 */
package com.cyrilio.rollicon.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Array;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.database.entity.SettingEntity;
import com.cyrilio.rollicon.view.DeskIconsActivity;
import com.cyrilio.rollicon.view.EmojiActivity;
import com.cyrilio.rollicon.view.PhotoIconsActivity;
import com.cyrilio.rollicon.view.SettingsActivity;
import com.cyrilio.rollicon.view.WallpaperSelectActivity;
import com.mera.rollicon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;
import app.util.DensityUtils;
import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LauncherActivityTest.SystemWallpaper.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Robolectric's wallpaper shadow needs a class SDK 35 lacks; this one just holds the system wallpaper. */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaper {
        /**
         * Static, so background() sees whatever value the test set before building an activity.
         * Null means there is no system wallpaper.
         */
        static Drawable drawable;

        @Implementation
        protected Drawable getDrawable() {
            return drawable;
        }
    }

    private static void io(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** The Rx io work runs on real threads: idle the main looper until the condition holds. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Runs up to 200 rounds, each a 20 ms sleep plus 20 ms of looper time, which is about 4 s
        // of wall time. It stops early once the condition holds.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        // A final check, so running out of rounds fails the test instead of passing silently.
        assertTrue(done.call());
    }

    private AppEntity install(String packageName, String label) {
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = packageName;
        resolve.activityInfo.name = packageName + ".Main";
        resolve.activityInfo.applicationInfo = new ApplicationInfo();
        resolve.activityInfo.applicationInfo.packageName = packageName;
        // Registers a launcher resolve for exactly this package, so a launch lookup for it finds a
        // Main activity. Removing the resolve later makes the app look uninstalled.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), resolve);
        AppEntity entity = new AppEntity();
        entity.setPackageName(packageName);
        entity.setAppName(label);
        // Checked by default. The caller unchecks Beta.
        entity.setChecked(true);
        return entity;
    }

    private static EmojiEntity emoji(String file, String linkedPkg) {
        EmojiEntity emoji = new EmojiEntity();
        emoji.setAssertPath("emoji/food/" + file);
        emoji.setEmojiGroup("food");
        emoji.setLinkedPkg(linkedPkg);
        emoji.setChecked(true);
        return emoji;
    }

    @Before
    public void storeAppsPhotoAndEmoji() {
        AppEntity alpha = install("com.example.alpha", "Alpha");
        AppEntity beta = install("com.example.beta", "Beta");
        beta.setChecked(false);
        PhotoEntity photo = new PhotoEntity();
        photo.setPhotoPath("/sdcard/photo.png");
        photo.setPhotoOriginalPath("/sdcard/photo.png");
        io(() -> {
            DatabaseHolder.INSTANCE.getInstance().clearAllTables();
            DatabaseHolder.appDao.insertAll(Arrays.asList(alpha, beta));
            DatabaseHolder.photoDao.insertPhotos(Arrays.asList(photo));
            // The first emoji links to Beta, which is installed but unchecked. The second has an
            // empty link.
            DatabaseHolder.emojiDao.insertAll(Arrays.asList(emoji("1.png", "com.example.beta"), emoji("2.png", "")));
            DatabaseHolder.settingDao.insert(new SettingEntity());
        });
        // Granted after the database work. background() denies these again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Draws the pool count times and returns how far its views moved on average. */
    private static float frames(PoolBallView pool, int count, boolean alongX) {
        float sum = 0;
        for (int i = 0; i < pool.getChildCount(); i++) {
            // Starts the sum at minus each view's starting position. Adding the end positions
            // afterwards leaves the total displacement, which is divided by the child count to
            // give the mean. A negative result means the views moved up or left.
            sum -= alongX ? pool.getChildAt(i).getX() : pool.getChildAt(i).getY();
        }
        for (int i = 0; i < count; i++) {
            // An empty Canvas is enough, since only the drawing pass is needed to advance the
            // pool.
            pool.draw(new Canvas());
        }
        for (int i = 0; i < pool.getChildCount(); i++) {
            sum += alongX ? pool.getChildAt(i).getX() : pool.getChildAt(i).getY();
        }
        return sum / pool.getChildCount();
    }

    @Test
    public void thePoolHoldsTheCheckedAppsPhotosAndEmojiAsMovingBodies() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        PoolBallView pool = activity.poolBallView;
        // Four views: the checked app, the photo and both emoji. Beta is unchecked, so it has no
        // view.
        await(() -> pool.getChildCount() == 4);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // the checked app, then the photo, then the emoji, of the stored icon size; each gets a Box2D body
        Class<?>[] kinds = {ImageView.class, CircleImageView.class, ImageView.class, ImageView.class};
        for (int i = 0; i < 4; i++) {
            assertEquals(kinds[i], pool.getChildAt(i).getClass());
            // Every icon is the stored size in dp converted to pixels.
            assertEquals(DensityUtils.dpToPx(activity, AppSettings.getIconSize(activity)), pool.getChildAt(i).getLayoutParams().width);
            assertTrue(pool.getChildAt(i).getTag(R.id.body_tag) instanceof Body);
        }
        // every frame steps the world and moves the views with their bodies: gravity (0, -5) draws them up
        assertTrue(frames(pool, 60, false) < -20);
        for (int i = 0; i < 4; i++) {
            View icon = pool.getChildAt(i);
            // The body's y in world units times 50 equals the view's centre y, so the pool maps
            // one unit to 50 px. The tolerance is 0.5 px.
            assertEquals(((Body) icon.getTag(R.id.body_tag)).getPosition().y * 50, icon.getY() + icon.getHeight() / 2f, 0.5f);
        }
        // a fling to the left on the free part of the pool pushes them left
        long t = SystemClock.uptimeMillis();
        // 5 px above the bottom edge. The icons have risen away from there, so the swipe lands on
        // the pool itself.
        float y = pool.getHeight() - 5;
        for (int i = 0; i < 4; i++) {
            // The events go down at x 300, move to 200 and 100, and go up at 0, 10 ms apart: a 300
            // px swipe to the left in 30 ms.
            pool.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, i == 0 ? ACTION_DOWN : i == 3 ? ACTION_UP : ACTION_MOVE, 300 - 100 * i, y, 0));
        }
        // Over the next 10 frames the mean x must drop by more than 10 px.
        assertTrue(frames(pool, 10, true) < -10);

        // a new list rebuilds the pool
        long alpha = activity.appList.get(0).getId();
        io(() -> DatabaseHolder.appDao.setChecked(alpha, false));
        // With Alpha unchecked, the photo's circle becomes the first child.
        await(() -> pool.getChildCount() == 3 && pool.getChildAt(0) instanceof CircleImageView);
        io(() -> DatabaseHolder.appDao.setChecked(alpha, true));
        await(() -> pool.getChildCount() == 4);
        // and the old bodies leave the world: just the four icons' bodies move in it
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Array<Body> bodies = new Array<>();
        pool.getPhysics().world.getBodies(bodies);
        int moving = 0;
        // Counting only dynamic bodies leaves out the world's other bodies. More than four would
        // mean the bodies of the earlier list stayed in the world.
        for (Body body : bodies) {
            if (body.getType() == BodyDef.BodyType.DynamicBody) moving++;
        }
        assertEquals(4, moving);

        // a tapped app or linked emoji launches its app; an emoji with no link does nothing
        pool.getChildAt(0).performClick();
        assertEquals("com.example.alpha", started(activity).getPackageName());
        pool.getChildAt(2).performClick();
        assertEquals("com.example.beta", started(activity).getPackageName());
        pool.getChildAt(3).performClick();
        // No start is recorded for the unlinked emoji.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // nor does one whose linked app is gone
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.beta"), "com.example.beta");
        pool.getChildAt(2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // a tapped photo shows on the viewer page; a tap there returns
        pool.getChildAt(1).performClick();
        // Lets the switch to the viewer page finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertPage(activity, activity.viewerContainer);
        touch(activity.bigViewer, ACTION_DOWN, 100, 100);
        touch(activity.bigViewer, ACTION_UP, 100, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertPage(activity, activity.mainContainer);
        assertEquals(View.INVISIBLE, activity.viewerContainer.getVisibility());
    }

    private static ComponentName started(LauncherActivity activity) {
        // Takes the next started intent off the shadow's queue. Tests call this once per expected
        // start, so a start never carries over to a later check.
        return shadowOf(activity).getNextStartedActivity().getComponent();
    }

    private static void click(View view) {
        view.performClick();
        // One second of looper time lets the click's posted work and page changes finish before
        // the assertions.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void openMenu(LauncherActivity activity) {
        // A short down and up with no movement counts as a tap, which opens the assistant menu.
        touch(activity.touchHelper, ACTION_DOWN, 10, 10);
        touch(activity.touchHelper, ACTION_UP, 10, 10);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void back(LauncherActivity activity) {
        // Calls the key handler directly instead of dispatching the event through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void assertPage(LauncherActivity activity, View page) {
        assertEquals(page, activity.currentPage);
        assertEquals(View.VISIBLE, page.getVisibility());
        // homeShowing must be true only when the main page is the current one.
        assertEquals(page == activity.mainContainer, activity.homeShowing);
    }

    @Test
    public void pagesOpenAndCloseAndBackLeavesOnlyOnTheSecondPress() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Calendar day = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1. The expected label joins month and day with
        // the suffixes shown in the string.
        assertEquals((day.get(Calendar.MONTH) + 1) + "月" + day.get(Calendar.DAY_OF_MONTH) + "日", activity.dateText.getText().toString());
        // Short English weekday name, then the year.
        assertEquals(new SimpleDateFormat("EEE, yyyy", Locale.ENGLISH).format(day.getTime()), activity.weekdayText.getText().toString());
        // the calendar: prev/next turn a month, back-to-today shows only away from today
        String today = new SimpleDateFormat("yyyy年MM月").format(day.getTime());
        click(activity.timePart);
        assertPage(activity, activity.calendarContainer);
        assertEquals(today, activity.calendarDateText.getText().toString());
        click(activity.nextMonthButton);
        // Moves to the 1st before adding a month, so a date such as the 31st cannot clamp into a
        // different month.
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(day.getTime()), activity.calendarDateText.getText().toString());
        assertEquals(View.VISIBLE, activity.backTodayButton.getVisibility());
        click(activity.preMonthButton);
        click(activity.preMonthButton);
        // Next, previous, previous leaves the month before today's. Back-to-today then restores
        // today's header and hides the button.
        click(activity.backTodayButton);
        assertEquals(today, activity.calendarDateText.getText().toString());
        assertEquals(View.INVISIBLE, activity.backTodayButton.getVisibility());
        // Back on another page returns to the main page
        back(activity);
        assertPage(activity, activity.mainContainer);

        // the assistant button: dragged, it snaps to the nearer side; a short tap opens the menu
        ImageView helper = activity.touchHelper;
        touch(helper, ACTION_DOWN, 10, 10);
        // Event coordinates are relative to the view. The move and the up place the button near
        // the screen's left side, so on release it snaps to the left edge, 8 dp in.
        touch(helper, ACTION_MOVE, 10 - helper.getLeft(), 10);
        touch(helper, ACTION_UP, 10 - helper.getLeft() + 50, 10);
        assertEquals(DensityUtils.dpToPx(activity, 8), helper.getLeft());
        // its menu: each button returns to the main page, then opens its screen; settings also closes
        Class<?>[] screens = {DeskIconsActivity.class, PhotoIconsActivity.class, WallpaperSelectActivity.class, EmojiActivity.class, SettingsActivity.class};
        View[] buttons = {activity.iconsButton, activity.photosButton, activity.backgroundButton, activity.emotionsButton, activity.settingsButton};
        for (int i = 0; i < buttons.length; i++) {
            openMenu(activity);
            assertPage(activity, activity.assistantContainer);
            assertEquals(View.INVISIBLE, helper.getVisibility());
            click(buttons[i]);
            assertPage(activity, activity.mainContainer);
            assertEquals(View.VISIBLE, helper.getVisibility());
            assertEquals(screens[i].getName(), started(activity).getClassName());
            // Only the last button, settings, also finishes the activity.
            assertEquals(i == 4, activity.isFinishing());
        }
        // the home button closes the launcher
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        openMenu(activity);
        click(activity.homeButton);
        assertPage(activity, activity.mainContainer);
        // Home starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        // Back on the main page: the toast first, and a second press within 2 s leaves
        activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        back(activity);
        assertEquals("再按一次退出当前界面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2 s later the press counts as a first one again
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper();
        // Cleared so the next assertion sees a new toast, not the earlier one.
        ShadowToast.reset();
        back(activity);
        assertEquals("再按一次退出当前界面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFiltersByNameAndTheListsLaunchTheTappedApp() throws Exception {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        click(activity.searchIcon);
        assertPage(activity, activity.searchContainer);
        // Before any text is typed, the search list holds both apps.
        await(() -> activity.searchAdapter.getData().size() == 2);
        // "lph" appears only inside Alpha.
        activity.searchInput.setText("lph");
        await(() -> activity.searchAdapter.getData().size() == 1);
        assertEquals("Alpha", activity.searchAdapter.getData().get(0).getAppName());
        // Lets the RecyclerView lay out its rows so a child exists to click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.searchResultList.getChildAt(0).performClick();
        assertEquals("com.example.alpha", started(activity).getPackageName());
        // cancel clears the text, hides the keyboard and returns
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // Shows the keyboard first, so the test can check that cancel hides it.
        keyboard.showSoftInput(activity.searchInput, 0);
        click(activity.cancelSearchButton);
        assertEquals("", activity.searchInput.getText().toString());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertPage(activity, activity.mainContainer);
        // Clearing the text brings both apps back to the search list.
        await(() -> activity.searchAdapter.getData().size() == 2);

        // all apps, checked or not, 4 a row: a tap launches
        click(activity.allAppButton);
        assertPage(activity, activity.appsContainer);
        // The grid lists both apps, checked or not, and child 1 is Beta.
        await(() -> activity.appAdapter.getData().size() == 2);
        assertEquals(4, ((GridLayoutManager) activity.allAppsList.getLayoutManager()).getSpanCount());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.allAppsList.getChildAt(1).performClick();
        assertEquals("com.example.beta", started(activity).getPackageName());
        // dragging it down returns
        touch(activity.appsContainer, ACTION_DOWN, 100, 10);
        touch(activity.appsContainer, ACTION_MOVE, 100, 400);
        touch(activity.appsContainer, ACTION_UP, 100, 400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertPage(activity, activity.mainContainer);
    }

    private ImageView background(String path, boolean granted) throws Exception {
        // The path is stored before the activity is built, so its start-up reads it.
        io(() -> DatabaseHolder.settingDao.updatePath(path));
        if (!granted) {
            // Denied before the activity is built, so its start-up finds no storage permission.
            shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        if (!granted) {
            // Hands the activity a denial of both storage permissions, as if the user had refused
            // the request.
            activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        }
        // The sleep and the looper idle give the io load, and any image loading, time to finish.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity.wallpaperView;
    }

    @Test
    public void theBackgroundIsTheStoredPictureElseTheSystemWallpaperElseBg2() throws Exception {
        File picture = new File(app.getFilesDir(), "background.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView stored = background(picture.getPath(), true);
        // The stored picture arrives as a bitmap drawable through Glide.
        await(() -> stored.getDrawable() instanceof GlideBitmapDrawable);

        SystemWallpaper.drawable = new ColorDrawable(Color.BLUE);
        // An empty stored path makes the activity show the system wallpaper's drawable itself.
        assertEquals(SystemWallpaper.drawable, background("", true).getDrawable());
        SystemWallpaper.drawable = null;
        // With neither a stored path nor a system wallpaper, the bg2 resource is shown.
        assertEquals(R.drawable.bg2, shadowOf(background("", true).getDrawable()).getCreatedFromResId());

        // storage denied: bg2, and the stored picture is not read
        ImageView denied = background(picture.getPath(), false);
        // Both the background and the image show bg2, even though a stored picture exists.
        assertEquals(R.drawable.bg2, shadowOf(denied.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg2, shadowOf(denied.getDrawable()).getCreatedFromResId());
    }
}
