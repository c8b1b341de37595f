/*
 * Exercises the Room data layer against an emptied database. Every write goes through io(), which
 * blocks the test until the DAO call has finished on an Rx io thread. Every read goes through
 * first(), which blocks for the first list a query or repository Flowable emits, so each assertion
 * sees all earlier writes. The small factories below fill in only the fields a test relies on. The
 * DAOs are reached through the static fields of DatabaseHolder, and the whole database through its
 * shared instance.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.cyrilio.rollicon.database.entity.SettingEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /** Room refuses writes on the main thread, so they run on Rx's io threads as in the app. */
    static void io(Action action) {
        // blockingAwait rethrows an error raised by the action, so a failing write fails the test
        // instead of passing unnoticed.
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    static <T> T first(Flowable<T> query) {
        // The tests rely on each query emitting its current rows when subscribed. Any later
        // emission is dropped, so every check after a write needs a fresh call to first().
        return query.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * Keeps the query's order, so comparing these lists also checks the order in which rows come
     * back.
     */
    static List<String> names(List<AppEntity> apps) {
        List<String> names = new ArrayList<>();
        for (AppEntity app : apps) {
            names.add(app.getAppName());
        }
        return names;
    }

    static AppEntity app(String packageName, String name) {
        // Only the package name and the label are set. The id stays unset until the database
        // assigns one on insert.
        AppEntity app = new AppEntity();
        app.setPackageName(packageName);
        app.setAppName(name);
        return app;
    }

    static EmojiEntity emoji(String group, String file) {
        EmojiEntity emoji = new EmojiEntity();
        // The asset path is derived from both arguments: emoji("food", "2.png") gives
        // "emoji/food/2.png". The linking test addresses that row by exactly this string.
        emoji.setAssertPath("emoji/" + group + "/" + file);
        emoji.setEmojiGroup(group);
        return emoji;
    }

    static PhotoEntity photo(String path) {
        PhotoEntity photo = new PhotoEntity();
        photo.setPhotoPath(path);
        // The stored path and the original path get the same value.
        photo.setPhotoOriginalPath(path);
        return photo;
    }

    @Before
    public void emptyTables() {
        // Runs before every test, so row counts and list positions start from empty tables
        // whatever an earlier test wrote.
        io(() -> DatabaseHolder.INSTANCE.getInstance().clearAllTables());
    }

    @Test
    public void appsAreSearchedByAnyPartOfTheirName() {
        io(() -> DatabaseHolder.appDao.insertAll(Arrays.asList(app("a.cam", "Camera"), app("a.web", "Webcam"), app("a.clk", "Clock"))));
        // "cam" matches the start of Camera and the end of Webcam but nothing in Clock. The two
        // matches come back in insertion order.
        assertEquals(Arrays.asList("Camera", "Webcam"), names(first(AppSearchQuery.search("cam"))));
        // queryAll returns every row, checked or not.
        assertEquals(3, first(AppSearchQuery.queryAll()).size());
        // a package is stored once: a second insert of it is ignored
        io(() -> DatabaseHolder.appDao.insertAll(Arrays.asList(app("a.cam", "Camera 2"))));
        // The label stays "Camera" and the count stays three. The conflicting row neither replaced
        // the stored one nor added a copy, and the order is still the insertion order.
        assertEquals(Arrays.asList("Camera", "Webcam", "Clock"), names(first(AppSearchQuery.queryAll())));
    }

    @Test
    public void toggledAppsGoToThePoolAndClearUnchecksThemAll() {
        io(() -> DatabaseHolder.appDao.insertAll(Arrays.asList(app("a.one", "One"), app("a.two", "Two"))));
        // The ids are read back from the database because the factory never sets them.
        List<AppEntity> apps = first(AppSearchQuery.queryAll());
        io(() -> DatabaseHolder.appDao.setChecked(apps.get(0).getId(), true));
        io(() -> DatabaseHolder.appDao.setChecked(apps.get(1).getId(), true));
        // Setting true and then false leaves Two unchecked, so setChecked writes the given value
        // rather than flipping the current one.
        io(() -> DatabaseHolder.appDao.setChecked(apps.get(1).getId(), false));
        assertEquals(Arrays.asList("One"), names(first(AppSearchQuery.queryChecked())));
        // The test checks only that no checked row remains afterwards, not whether any rows are
        // kept.
        io(() -> DatabaseHolder.appDao.clear());
        assertTrue(first(AppSearchQuery.queryChecked()).isEmpty());
    }

    @Test
    public void iconSizeReachesAllFourTables() {
        // Puts one row into each of the four tables, all inside one blocking action.
        io(() -> {
            DatabaseHolder.appDao.insertAll(Arrays.asList(app("a.one", "One")));
            DatabaseHolder.photoDao.insertPhotos(Arrays.asList(photo("/p/1.png")));
            DatabaseHolder.emojiDao.insertAll(Arrays.asList(emoji("food", "1.png")));
            DatabaseHolder.settingDao.insert(new SettingEntity());
        });
        // as the settings screen stores a new size
        io(() -> {
            // Each table keeps its own icon size, so every DAO is updated on its own. A table that
            // is left out keeps its old size.
            DatabaseHolder.appDao.updateIconSize(65);
            DatabaseHolder.photoDao.updateIconSize(65);
            DatabaseHolder.emojiDao.updateIconSize(65);
            DatabaseHolder.settingDao.updateIconSize(65);
        });
        // Each table is read back through a different query path, and each must report 65.
        assertEquals(65, first(AppSearchQuery.queryAll()).get(0).getIconSize());
        assertEquals(65, first(PhotoRepository.loadAll()).get(0).getIconSize());
        assertEquals(65, first(EmojiRepository.loadByGroup("food")).get(0).getIconSize());
        assertEquals(65, first(SettingRepository.loadAll()).get(0).getIconSize());
    }

    @Test
    public void photosAreAddedDeletedAndCleared() {
        io(() -> DatabaseHolder.photoDao.insertPhotos(Arrays.asList(photo("/p/1.png"), photo("/p/2.png"), photo("/p/3.png"))));
        List<PhotoEntity> photos = first(PhotoRepository.loadAll());
        assertEquals(3, photos.size());
        // Deletes the middle photo by the key read back above.
        io(() -> DatabaseHolder.photoDao.deletePhotoByKey(photos.get(1).getId()));
        List<PhotoEntity> left = first(PhotoRepository.loadAll());
        // The two photos left keep their insertion order: 1.png, then 3.png.
        assertEquals(Arrays.asList("/p/1.png", "/p/3.png"), Arrays.asList(left.get(0).getPhotoPath(), left.get(1).getPhotoPath()));
        io(() -> DatabaseHolder.photoDao.clear());
        assertTrue(first(PhotoRepository.loadAll()).isEmpty());
    }

    @Test
    public void emojiComeByGroupAndLinkToAnApp() {
        io(() -> DatabaseHolder.emojiDao.insertAll(Arrays.asList(emoji("food", "1.png"), emoji("food", "2.png"), emoji("animal", "1.png"))));
        // The group filter returns exactly the rows whose group is "food", which is two of the
        // three.
        List<EmojiEntity> food = first(EmojiRepository.loadByGroup("food"));
        assertEquals(2, food.size());
        assertEquals("emoji/animal/1.png", first(EmojiRepository.loadByGroup("animal")).get(0).getAssertPath());

        // This update finds its row by asset path, not by id, so the path must match the factory's
        // format.
        io(() -> DatabaseHolder.emojiDao.updateLinkedPkg("emoji/food/2.png", "com.example.maps"));
        // food.get(1) is the 2.png row given the insertion order, so the same emoji is linked and
        // then checked.
        io(() -> DatabaseHolder.emojiDao.updateChecked(food.get(1).getId(), true));
        List<EmojiEntity> checked = first(EmojiRepository.loadChecked());
        // Only that one emoji is checked, and it carries the linked package.
        assertEquals(1, checked.size());
        assertEquals("com.example.maps", checked.get(0).getLinkedPkg());
        // After clearAll the checked query returns nothing.
        io(() -> DatabaseHolder.emojiDao.clearAll());
        assertTrue(first(EmojiRepository.loadChecked()).isEmpty());
    }
}
