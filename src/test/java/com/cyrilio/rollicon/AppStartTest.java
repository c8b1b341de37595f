/*
 * Checks under Robolectric that the application instance is a RollApplication and that its static
 * context accessor returns that very instance. It also checks that parsing the bundled config
 * yields the test key and the push secret, with the package name filling the empty channel.
 */
package com.cyrilio.rollicon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.AssetTextReader;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsApplicationAndReadsTheUmengConfig() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(RollApplication.class, app.getClass());
        assertSame(app, RollApplication.getAppContext());

        AssetTextReader.UmengConfig config = AssetTextReader.parseUmengConfig(app);
        assertEquals("test_umeng_app_key", config.getAppKey());
        // the bundled channel is empty, so the package name stands in
        assertEquals(app.getPackageName(), config.getChannel());
        assertEquals("test_umeng_push_secret", config.getPushSecret());
    }
}
