/*
 * Follows the app's start-up chain one screen at a time. It grants every permission the manifest
 * requests and registers three fake launcher apps, so that app lists have entries. It then builds
 * each started activity, idles the main looper so the screen lays out and timed starts fire, saves
 * a picture of the screen, and takes the next started intent. Without the screen property the
 * chain begins at the app's launch intent and runs until nothing new starts; with it, the run
 * stops after that one screen.
 */
package com.cyrilio.rollicon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way a phone would, with Robolectric as the host (not part of the plain test
 * run): `mvn -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false`, optionally with
 * `-Dscreen=<activity class>` to start that screen instead. Each screen reached is saved to
 * target/screens/NAME.png and its name printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void start() throws Exception {
        // Grants exactly the permissions listed as requested in the package info, so the screens
        // find them granted.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        for (String name : new String[]{"com.example.camera", "com.example.mail", "com.example.music"}) {
            // Each fake package gets a Main activity with a MAIN/LAUNCHER filter, which is what
            // launcher-style queries look for.
            ComponentName main = new ComponentName(name, name + ".Main");
            packages.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(main, filter);
        }

        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen));
        // follows each started screen until none is started within the splash's 2 s
        while (intent != null) {
            // The intent must name an explicit component, since its class is loaded by name.
            // setup() drives the activity through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // One second of looper time lets layout and posted work finish before the screen is
            // drawn.
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            save(activity);
            // Three seconds is longer than the splash's 2 s delay, so a start the splash posts is
            // recorded before the check below.
            ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
            // Null when nothing was started, which ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
            if (!screen.isEmpty()) {
                break;
            }
        }
    }

    private static void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero width or
        // height, as a decor view that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String name = activity.getClass().getSimpleName();
        File file = new File("target/screens", name + ".png");
        // Creates the folder if it is missing. The path is relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + name + " -> " + file);
    }
}
