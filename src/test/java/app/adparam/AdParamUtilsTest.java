/*
 * Tests AdParamUtils parameter loading and daily counts. The first load returns the bundled
 * default params and requests a download that is saved to the cache file. Later loads read that
 * cache, and malformed JSON gives an empty list. The second test shows that resetDailyCounts keeps
 * a count on the stored day and, on another day, clears it and stores today.
 */
package app.adparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.demo.kuky.thirdadpart.entities.AdEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefsHelper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AdParamUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same cache file that AdLoaderTest writes to set params.
     */
    private final File cache = new File(context.getFilesDir(), "ad_cache/ad_params.json");

    @Test
    public void paramsComeFromTheDefaultThenTheDownloadAndMalformedJsonGivesNone() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "[{\"position\":\"Fetched\",\"max\":2,\"units\":[{\"platform\":\"tencent\",\"ad_unit_id\":\"u1\",\"quantity\":1}]}]"));
        // ad_configs.json points ad_param_url at this port on this machine
        server.start(8089);
        try {
            // The first load returns the bundled params, which include splash, while the download
            // runs.
            List<AdEntity> bundled = AdParamUtils.loadAdParams(context);
            assertNotNull(AdParamUtils.findEntityByPosition(bundled, "splash"));
            assertEquals("/ad_params.json", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            // Polls up to 100 × 50 ms, 5 s, until the cache holds at least 10 bytes, so the next
            // load sees the download.
            for (int i = 0; i < 100 && cache.length() < 10; i++) {
                Thread.sleep(50);
            }
        } finally {
            server.shutdown();
        }
        // Now read from the cache: only the fetched entity, with splash gone.
        List<AdEntity> fetched = AdParamUtils.loadAdParams(context);
        assertEquals(1, fetched.size());
        // positions are matched lower-cased
        AdEntity entity = AdParamUtils.findEntityByPosition(fetched, "fetched");
        assertEquals("u1", AdParamUtils.findUnitByPlatform(entity, "tencent").getAd_unit_id());
        assertNull(AdParamUtils.findUnitByPlatform(entity, "tuia"));
        assertNull(AdParamUtils.findEntityByPosition(fetched, "splash"));

        Files.write(cache.toPath(), "{ not json at all".getBytes(StandardCharsets.UTF_8));
        // Unparseable cache content yields an empty list rather than an exception.
        assertTrue(AdParamUtils.loadAdParams(context).isEmpty());
    }

    @Test
    public void dailyCountsResetOnlyOnANewDay() {
        String key = AdParamUtils.buildPreferenceKey("splash");
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        PrefsHelper.putInt(context, "ad_day", today);
        AdParamUtils.setTagCount(context, key, 3);
        AdParamUtils.resetDailyCounts(context, "splash");
        // The stored day equals today, so the count of 3 survives.
        assertEquals(3, AdParamUtils.getTagCount(context, key));

        // Any day but today; on day 1 it stores 2 instead of 0.
        PrefsHelper.putInt(context, "ad_day", today == 1 ? 2 : today - 1);
        AdParamUtils.resetDailyCounts(context, "splash");
        assertEquals(0, AdParamUtils.getTagCount(context, key));
        // The reset also records today as the stored day.
        assertEquals(today, PrefsHelper.getInt(context, "ad_day", 0));
    }
}
