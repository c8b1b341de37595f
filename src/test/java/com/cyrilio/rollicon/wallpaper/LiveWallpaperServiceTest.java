/*
 * Checks that setLiveWallpaper starts the system live-wallpaper chooser with this service
 * preselected, that the manifest declares the service with the bind-wallpaper permission and the
 * livewallpaper XML as its wallpaper metadata, and that the service can be created and returns an
 * engine.
 */
package com.cyrilio.rollicon.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.service.wallpaper.WallpaperService;

import com.mera.rollicon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

    @Test
    public void setLiveWallpaperOpensTheChooserOnThisService() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LiveWallpaperService.setLiveWallpaper(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        // ComponentName equality compares both package and class, so the extra must name this
        // app's package as well as the service class.
        assertEquals(new ComponentName(activity, LiveWallpaperService.class), service);

        // the manifest makes it a wallpaper the system can bind
        ServiceInfo info = activity.getPackageManager().getServiceInfo(service, PackageManager.GET_META_DATA);
        assertEquals("android.permission.BIND_WALLPAPER", info.permission);
        assertEquals(R.xml.livewallpaper, info.metaData.getInt(WallpaperService.SERVICE_META_DATA));
        // the service starts and gives an engine; the engine's surface needs EGL, which the host lacks
        assertNotNull(Robolectric.buildService(LiveWallpaperService.class).create().get().onCreateEngine());
    }
}
