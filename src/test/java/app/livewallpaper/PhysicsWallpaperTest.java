/*
 * Runs the live wallpaper end to end on a headless libGDX host whose GL calls go to a stub. The
 * test stores one checked app, whose icon is a 20x10 bitmap, a photo written from the same bitmap,
 * a photo whose file is missing, and one checked emoji. It then creates and resizes the wallpaper
 * and polls until four bodies exist, which means the missing photo still yields a body. Every read
 * of the bodies or the world goes through onGdx, so it runs on the render thread between frames
 * and never during a physics step. The checks cover sprite size, falling, rolling after a fling,
 * and the world's body count after a reload.
 */
package app.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.physics.box2d.Body;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.EmojiEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.data.dao.DatabaseHolder;
import app.prefs.AppSettings;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class PhysicsWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The headless host has no GL: each call does nothing; handles and status queries answer 1. */
    private static GL20 noGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            // Writing to slot 0 covers the GL calls that hand back their results through a buffer
            // instead of a return value.
            for (Object arg : args == null ? new Object[0] : args) if (arg instanceof IntBuffer) ((IntBuffer) arg).put(0, 1);
            Class<?> type = method.getReturnType();
            // Float calls return 0 and String calls return "". Object and void calls return null.
            return type == int.class ? 1 : type == boolean.class ? true : type == float.class ? 0f : type == String.class ? "" : null;
        });
    }

    private static void io(Action action) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** Runs on the wallpaper's render thread, between frames. */
    private static <T> T onGdx(Callable<T> call) throws Exception {
        // The FutureTask returns the call's result, or its exception, to the test thread.
        FutureTask<T> task = new FutureTask<>(call);
        Gdx.app.postRunnable(task);
        // Waits at most 10 s. A render loop that never runs the task ends in a TimeoutException.
        return task.get(10, TimeUnit.SECONDS);
    }

    /** The bodies' mean x (axis 0) or y (axis 1): they all weigh the same. */
    private static float mean(PhysicsWallpaper wallpaper, int axis) throws Exception {
        return onGdx(() -> {
            float sum = 0;
            for (Body body : wallpaper.bodies) sum += axis == 0 ? body.getPosition().x : body.getPosition().y;
            // This is only called after bodies exist. With none, the float division 0/0 would give
            // NaN.
            return sum / wallpaper.bodies.size();
        });
    }

    @Test
    public void storedAppsPhotosAndEmojiFallAsBodiesAndTurnWithAFling() throws Exception {
        // This one bitmap serves as the app's icon and as the photo file's content.
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), new BitmapDrawable(app.getResources(), picture));
        File photo = new File(app.getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppEntity checkedApp = new AppEntity();
        checkedApp.setPackageName(app.getPackageName());
        checkedApp.setChecked(true);
        PhotoEntity storedPhoto = new PhotoEntity();
        storedPhoto.setPhotoPath(photo.getPath());
        // a photo whose file is gone: as on a device, it decodes to null
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        PhotoEntity deletedPhoto = new PhotoEntity();
        deletedPhoto.setPhotoPath(new File(app.getFilesDir(), "deleted.png").getPath());
        EmojiEntity checkedEmoji = new EmojiEntity();
        checkedEmoji.setAssertPath("emoji/food/2.png");
        checkedEmoji.setChecked(true);
        io(() -> {
            // The tables are cleared in the same blocking action as the inserts, so the wallpaper
            // loads exactly these rows.
            DatabaseHolder.INSTANCE.getInstance().clearAllTables();
            DatabaseHolder.appDao.insertAll(Collections.singletonList(checkedApp));
            DatabaseHolder.photoDao.insertPhotos(Arrays.asList(storedPhoto, deletedPhoto));
            DatabaseHolder.emojiDao.insertAll(Collections.singletonList(checkedEmoji));
        });
        // The 65 dp icon size is checked later against each sprite's width.
        AppSettings.setIconSize(app, 65);

        // The stub is installed before the wallpaper and the host exist, so any GL use on the
        // render thread reaches it.
        Gdx.gl = Gdx.gl20 = noGl();
        PhysicsWallpaper wallpaper = new PhysicsWallpaper(app);
        HeadlessApplication host = new HeadlessApplication(wallpaper);
        onGdx(() -> {
            // Gives the wallpaper a 480x800 viewport on its own thread.
            wallpaper.resize(480, 800);
            return null;
        });
        // Loading is asynchronous, so the test polls at most 100 times, 50 ms apart, which is
        // about 5 s, and stops as soon as four bodies exist.
        for (int i = 0; i < 100 && onGdx(() -> wallpaper.bodies.size()) < 4; i++) Thread.sleep(50);
        assertEquals(4, (int) onGdx(() -> wallpaper.bodies.size()));
        for (Body body : onGdx(() -> new ArrayList<>(wallpaper.bodies))) {
            // Each sprite is 65 dp in pixels. At a density of 2 that is 130 px, with a tolerance
            // of 0.01.
            assertEquals(65 * app.getResources().getDisplayMetrics().density, ((Sprite) body.getUserData()).getWidth(), 0.01f);
        }

        float y = mean(wallpaper, 1);
        Thread.sleep(300);
        // Compares the mean y before and after 300 ms of frames.
        assertTrue("they fall", mean(wallpaper, 1) < y);

        // a fling to the right turns gravity to the right
        onGdx(() -> new WallpaperGestureListener(wallpaper).fling(500, 0, 0));
        float x = mean(wallpaper, 0);
        Thread.sleep(300);
        assertTrue("they roll right", mean(wallpaper, 0) > x);

        // a reload takes the old bodies out of the world before it adds the new ones
        int inWorld = onGdx(() -> {
            // The reload and the count happen in one render-thread task, so no frame runs between
            // them.
            new WallpaperLoadAction(new WallpaperEmojiConsumer(wallpaper), Collections.singletonList(checkedEmoji)).run();
            return wallpaper.world.getBodyCount();
        });
        assertEquals(4 + 4, inWorld);
        // Stops the headless host's loop.
        host.exit();
    }
}
