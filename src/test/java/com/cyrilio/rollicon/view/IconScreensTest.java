/*
 * Exercises the desk icon, emoji and photo icon screens and the link chooser dialog against the
 * app database, which is emptied before each test. Rows are seeded on an io thread through io,
 * each activity is started with Robolectric, and await idles the main looper and lays the window
 * out at 480 by 1600 until a condition holds, so Rx results reach the RecyclerViews and count
 * labels before anything is checked. stored reads the database directly to confirm that clicks
 * were saved and not only shown on screen.
 */
package com.cyrilio.rollicon.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.view.widget.LinkChooseDialogFragment;
import com.mera.rollicon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.dao.AppSearchQuery;
import app.data.dao.EmojiRepository;
import app.data.dao.DatabaseHolder;
import app.data.dao.PhotoRepository;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class IconScreensTest {

    /**
     * Blocks until the action finishes on an io thread, so seeded rows exist before an activity
     * starts querying.
     */
    private static void io(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Rx io results reach the screen through the main looper: idle it and lay out until done. */
    private static void await(Activity activity, Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 1600);
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    /**
     * Takes the first emission of a Flowable query on an io thread, which gives the table's
     * current contents.
     */
    private static <T> List<T> stored(io.reactivex.Flowable<List<T>> query) {
        return query.subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * An id of 0 returns the whole row item, used for clicking it; any other id returns that child
     * view, or null if the row lacks it. A position with no view holder throws, so callers await
     * layout first.
     */
    private static View row(RecyclerView list, int position, int id) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Builds an unsaved EmojiEntity with an asset path of the form emoji/group/file; an empty
     * linkedPkg means no linked app, which the link tests compare against.
     */
    private static EmojiEntity emoji(String group, String file, String linkedPkg) {
        EmojiEntity emoji = new EmojiEntity();
        emoji.setAssertPath("emoji/" + group + "/" + file);
        emoji.setEmojiGroup(group);
        emoji.setLinkedPkg(linkedPkg);
        return emoji;
    }

    @Before
    public void emptyTables() {
        // The database holder is shared by all tests, so rows from one test would otherwise carry
        // into the next.
        io(() -> DatabaseHolder.INSTANCE.getInstance().clearAllTables());
    }

    private ActivityController<DeskIconsActivity> deskIcons;

    /**
     * Inserts three apps one call each, then waits until the grid shows all three and the count
     * label reads 3; the controller is kept so a test can destroy the activity later.
     */
    private DeskIconsActivity startDeskIcons() throws Exception {
        io(() -> {
            for (String name : Arrays.asList("Camera", "Clock", "Webcam")) {
                AppEntity app = new AppEntity();
                app.setPackageName("a." + name);
                app.setAppName(name);
                DatabaseHolder.appDao.insertAll(Arrays.asList(app));
            }
        });
        deskIcons = Robolectric.buildActivity(DeskIconsActivity.class).setup();
        DeskIconsActivity activity = deskIcons.get();
        await(activity, () -> activity.desk_icons.getChildCount() == 3 && text(activity, R.id.icon_count).equals("3"));
        return activity;
    }

    @Test
    public void deskIconsTogglePoolAppsAndClearUnchecksAll() throws Exception {
        DeskIconsActivity activity = startDeskIcons();
        assertEquals(4, ((GridLayoutManager) activity.desk_icons.getLayoutManager()).getSpanCount());
        // Clicking row 1, Clock, toggles its checked state; the check mark is awaited before the
        // database is read, and a second click must clear it again.
        row(activity.desk_icons, 1, 0).performClick();
        await(activity, () -> row(activity.desk_icons, 1, R.id.check_state).getVisibility() == View.VISIBLE);
        assertEquals("Clock", stored(AppSearchQuery.queryChecked()).get(0).getAppName());
        row(activity.desk_icons, 1, 0).performClick();
        await(activity, () -> row(activity.desk_icons, 1, R.id.check_state).getVisibility() != View.VISIBLE);
        row(activity.desk_icons, 0, 0).performClick();
        row(activity.desk_icons, 2, 0).performClick();
        await(activity, () -> stored(AppSearchQuery.queryChecked()).size() == 2);
        // After rows 0 and 2 are checked, delete_icon is expected to leave no app checked in the
        // database.
        activity.delete_icon.performClick();
        await(activity, () -> stored(AppSearchQuery.queryChecked()).isEmpty());
    }

    @Test
    public void deskIconsSearchByNameAndEmptyTextShowsAllAgain() throws Exception {
        DeskIconsActivity activity = startDeskIcons();
        EditText search = activity.search_content;
        // cam matches both Camera and Webcam despite the capital C, so two results remain, with
        // Webcam second.
        search.setText("cam");
        await(activity, () -> activity.adapter.getData().size() == 2);
        assertEquals("Webcam", activity.adapter.getData().get(1).getAppName());
        search.setText("");
        await(activity, () -> activity.adapter.getData().size() == 3);
        assertEquals("3", text(activity, R.id.icon_count));

        // leaving the screen ends its list and count queries
        deskIcons.destroy();
        assertTrue(activity.disposable.isDisposed());
        assertTrue(activity.countDisposable.isDisposed());
    }

    @Test
    public void emojiGroupsToggleCountAndClear() throws Exception {
        // Two assets in the emoji group and one in food, none of them linked.
        io(() -> DatabaseHolder.emojiDao.insertAll(Arrays.asList(emoji("emoji", "1.png", ""), emoji("emoji", "2.png", ""), emoji("food", "1.png", ""))));
        EmojiActivity activity = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        // The screen opens on the emoji group with its two tiles and a checked count of 0.
        await(activity, () -> activity.emoji_list.getChildCount() == 2 && text(activity, R.id.icon_count).equals("0"));
        assertEquals("emoji", activity.currentGroup);
        row(activity.emoji_list, 1, 0).performClick();
        await(activity, () -> text(activity, R.id.icon_count).equals("1") && row(activity.emoji_list, 1, R.id.check_state).getVisibility() == View.VISIBLE);
        activity.group_food.performClick();
        await(activity, () -> activity.adapter.getData().size() == 1 && activity.emoji_list.getChildCount() == 1);
        row(activity.emoji_list, 0, 0).performClick();
        // The count spans all groups: one emoji checked earlier plus one food item now gives 2,
        // not 1 for the visible group.
        await(activity, () -> text(activity, R.id.icon_count).equals("2"));
        activity.delete_icon.performClick();
        await(activity, () -> text(activity, R.id.icon_count).equals("0"));
        // Clearing unchecks across groups, which is confirmed directly in the database.
        assertTrue(stored(EmojiRepository.loadChecked()).isEmpty());
    }

    /**
     * Registers a launchable app a.maps, seeds one emoji linked to linkedPkg, opens EmojiActivity,
     * clicks the row's link button and waits until the chooser exists and its emoji image is
     * loaded.
     */
    private LinkChooseDialogFragment openLinkChooser(String linkedPkg) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = "a.maps";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "a.maps";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = "a.maps";
        resolve.activityInfo.name = "a.maps.Main";
        resolve.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), resolve);
        io(() -> DatabaseHolder.emojiDao.insertAll(Arrays.asList(emoji("emoji", "1.png", linkedPkg))));
        EmojiActivity activity = Robolectric.buildActivity(EmojiActivity.class).setup().get();
        await(activity, () -> activity.emoji_list.getChildCount() == 1);
        row(activity.emoji_list, 0, R.id.emoji_linked).performClick();
        await(activity, () -> chooser(activity) != null && LinkChooseDialogFragment.getEmojiView(chooser(activity)).getDrawable() != null);
        return chooser(activity);
    }

    /**
     * Returns null when no chooser is shown, which the tests use to detect that it was dismissed.
     */
    private static LinkChooseDialogFragment chooser(FragmentActivity activity) {
        return (LinkChooseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LinkChooseDialogFragment");
    }

    private static String linkedPkg() {
        // Reads the single seeded emoji's linked package straight from the database.
        return stored(EmojiRepository.loadByGroup("emoji")).get(0).getLinkedPkg();
    }

    @Test
    public void linkChooserLinksTheChosenApp() throws Exception {
        LinkChooseDialogFragment fragment = openLinkChooser("");
        FragmentActivity activity = fragment.getActivity();
        // With no linked app, the linked-app image is the default drawable resource.
        assertEquals(R.drawable.ic_emoji_default, shadowOf(LinkChooseDialogFragment.getLinkedAppView(fragment).getDrawable()).getCreatedFromResId());
        RecyclerView apps = fragment.getView().findViewById(R.id.link_apps);
        await(activity, () -> apps.getChildCount() == 1);
        // Picking the only listed app should dismiss the chooser and store a.maps as the link.
        row(apps, 0, 0).performClick();
        await(activity, () -> chooser(activity) == null && "a.maps".equals(linkedPkg()));
    }

    @Test
    public void linkChooserClosesAndClearsTheLink() throws Exception {
        LinkChooseDialogFragment fragment = openLinkChooser("a.maps");
        FragmentActivity activity = fragment.getActivity();
        // With a.maps linked, the image changes from the default drawable to that app's icon once
        // it loads.
        await(activity, () -> shadowOf(LinkChooseDialogFragment.getLinkedAppView(fragment).getDrawable()).getCreatedFromResId() != R.drawable.ic_emoji_default);
        fragment.getView().findViewById(R.id.close_dialog).performClick();
        await(activity, () -> chooser(activity) == null);
        // Closing only dismisses the chooser; the stored link is left as it was.
        assertEquals("a.maps", linkedPkg());
        ((EmojiActivity) activity).emoji_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.emoji_linked).performClick();
        await(activity, () -> chooser(activity) != null && chooser(activity).getView() != null);
        // clear_link resets the link to the empty string and dismisses the chooser.
        chooser(activity).getView().findViewById(R.id.clear_link).performClick();
        await(activity, () -> chooser(activity) == null && "".equals(linkedPkg()));
    }

    private static PhotoEntity photo(String path) {
        PhotoEntity photo = new PhotoEntity();
        photo.setPhotoPath(path);
        photo.setPhotoOriginalPath(path);
        return photo;
    }

    @Test
    public void photoIconsDeleteOneAndClearAll() throws Exception {
        io(() -> DatabaseHolder.photoDao.insertPhotos(Arrays.asList(photo("/p/1.png"), photo("/p/2.png"))));
        PhotoIconsActivity activity = Robolectric.buildActivity(PhotoIconsActivity.class).setup().get();
        // Two photos give three children because position 0 is the add tile, which has no
        // delete_photo button.
        await(activity, () -> activity.photo_list.getChildCount() == 3 && text(activity, R.id.icon_count).equals("2"));
        assertEquals(3, ((GridLayoutManager) activity.photo_list.getLayoutManager()).getSpanCount());
        assertNull(row(activity.photo_list, 0, R.id.delete_photo));
        // Deleting the tile at position 1, the first photo, leaves /p/2.png as the only stored
        // row.
        row(activity.photo_list, 1, R.id.delete_photo).performClick();
        await(activity, () -> text(activity, R.id.icon_count).equals("1"));
        assertEquals("/p/2.png", stored(PhotoRepository.loadAll()).get(0).getPhotoPath());
        activity.delete_icon.performClick();
        // After clearing, only the add tile remains and the count reads 0.
        await(activity, () -> text(activity, R.id.icon_count).equals("0") && activity.photo_list.getChildCount() == 1);
    }

    @Test
    public void photoIconsAddTileStoresThePickedPhoto() throws Exception {
        // A real 4 by 4 PNG in the public pictures directory gives the picker a file to offer; its
        // absolute path is what must be stored as the original path.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoIconsActivity activity = Robolectric.buildActivity(PhotoIconsActivity.class).setup().get();
        await(activity, () -> activity.photo_list.getChildCount() == 1 && text(activity, R.id.icon_count).equals("0"));
        // Clicking the add tile opens an AlertDialog; choosing item 0 should store the picked file
        // as a new photo and raise the count to 1.
        row(activity.photo_list, 0, 0).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(picker).clickOnItem(0);
        await(activity, () -> activity.photo_list.getChildCount() == 2 && text(activity, R.id.icon_count).equals("1"));
        assertEquals(png.getAbsolutePath(), stored(PhotoRepository.loadAll()).get(0).getPhotoOriginalPath());
    }
}
