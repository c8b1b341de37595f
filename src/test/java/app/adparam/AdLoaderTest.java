/*
 * Robolectric tests drive AdLoader and TuiaAdLoader with a callback that records the name of each
 * result in order. They show that loads within their limits return results only after the main
 * looper idles, and that ADB being enabled gives limit with no banner view added. Each broken
 * parameter rule or reached count gives failure at once, with no view added. A received banner
 * raises its tag's count, and a new day resets it. Parameters are controlled by writing the JSON
 * cache file and setting the stored counts.
 */
package app.adparam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.widget.FrameLayout;

import com.check.ox.sdk.LionWallView;
import com.mera.rollicon.R;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit builds a fresh instance per test, so this log starts empty each time.
     */
    private final List<String> calls = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onFailure() {
            calls.add("failure");
        }

        @Override
        public void onLimitReached() {
            calls.add("limit");
        }
    };
    private final FrameLayout container;
    private final LionWallView wall;

    public AdLoaderTest() {
        // the views that MainActivity hands the loaders
        activity.setContentView(R.layout.activity_main);
        container = activity.findViewById(R.id.banner_container);
        wall = activity.findViewById(R.id.lion_float);
    }

    private void writeParams(String json) throws Exception {
        // The loaders read their params from this cache file, so writing it replaces what they
        // see.
        File cache = new File(activity.getFilesDir(), "ad_cache/ad_params.json");
        cache.getParentFile().mkdirs();
        Files.write(cache.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds one entity with a single unit, e.g. ("ok", 1, "tencent", "u", 1) gives
     * {"position":"ok","max":1,"units":[{"ad_app_id":"app","ad_unit_id":"u","platform":"tencent","quantity":1}]}.
     */
    private static String entity(String position, int max, String platform, String unitId, int quantity) {
        return "{\"position\":\"" + position + "\",\"max\":" + max + ",\"units\":[{\"ad_app_id\":\"app\",\"ad_unit_id\":\""
                + unitId + "\",\"platform\":\"" + platform + "\",\"quantity\":" + quantity + "}]}";
    }

    @Test
    public void withinTheLimitsTheSdkIsAskedAndItsNoAdComesBackAsFailure() {
        // the bundled params, with counts one below max (10)
        for (String tag : Arrays.asList("splash", "bottom_banner", "setting_native", "tuia_float", "tuia_interstitial")) {
            // A count of 9 is below the max of 10, so every load stays within its limit.
            AdParamUtils.setTagCount(activity, AdParamUtils.buildPreferenceKey(tag), 9);
        }
        AdLoader.loadSplashAd(activity, container, "splash", callback);
        AdLoader.loadNativeAd(activity, container, "setting_native", callback);
        AdLoader.loadBannerAd(activity, container, "bottom_banner", callback);
        TuiaAdLoader.loadWall(activity, "tuia_float", wall, callback);
        assertNotNull(TuiaAdLoader.loadScreen(activity, "tuia_interstitial", callback));
        // The banner view is added synchronously, before any result arrives.
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertTrue(calls.isEmpty());

        ShadowLooper.idleMainLooper();
        // Idling delivers one failure for each of the five loads, since no ad is served here.
        assertEquals(Collections.nCopies(5, "failure"), calls);
    }

    @Test
    public void adbEnabledGivesLimitReached() {
        // With this flag set, both loaders answer limit, loadScreen returns null and no banner
        // view is added.
        Settings.Global.putInt(activity.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        AdLoader.loadBannerAd(activity, container, "bottom_banner", callback);
        assertNull(TuiaAdLoader.loadScreen(activity, "tuia_interstitial", callback));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("limit", "limit"), calls);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void eachBrokenRuleGivesFailureWithoutAskingTheSdk() throws Exception {
        // An empty list, so splash has no entity and fails.
        writeParams("[]          ");
        AdLoader.loadSplashAd(activity, container, "splash", callback);
        // The entities are "Ok" (tencent only), "tuia_only" (no tencent unit), "blank" (blank unit
        // id), "zero" (quantity 0) and "no_max" (max 0).
        writeParams("[" + entity("Ok", 1, "tencent", "u", 1) + "," + entity("tuia_only", 1, "tuia", "t", 1) + ","
                + entity("blank", 1, "tencent", " ", 1) + "," + entity("zero", 1, "tuia", "t", 0) + ","
                + entity("no_max", 0, "tuia", "t", 1) + "]");
        // Together with the first splash, the nine failures are: splash, the unknown position,
        // tuia_only as native, blank, a wall on the tencent-only "Ok" (positions match
        // lower-cased), zero, no_max, ok and tuia_only at max.
        AdLoader.loadBannerAd(activity, container, "unknown", callback);
        AdLoader.loadNativeAd(activity, container, "tuia_only", callback);
        AdLoader.loadSplashAd(activity, container, "blank", callback);
        TuiaAdLoader.loadWall(activity, "ok", wall, callback);
        TuiaAdLoader.loadWall(activity, "zero", wall, callback);
        assertNull(TuiaAdLoader.loadScreen(activity, "no_max", callback));
        // a count that has reached max
        AdParamUtils.setTagCount(activity, AdParamUtils.buildPreferenceKey("ok"), 1);
        // A count of 1 equals max 1, so the limit is reached.
        AdLoader.loadBannerAd(activity, container, "ok", callback);
        AdParamUtils.setTagCount(activity, AdParamUtils.buildPreferenceKey("tuia_only"), 1);
        TuiaAdLoader.loadWall(activity, "tuia_only", wall, callback);
        // All nine results arrive synchronously, before the looper runs.
        assertEquals(Collections.nCopies(9, "failure"), calls);

        ShadowLooper.idleMainLooper();
        assertEquals(9, calls.size());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aReceivedBannerRaisesItsCountUntilANewDay() {
        BannerAdListener listener = new BannerAdListener(callback, activity, AdParamUtils.buildPreferenceKey("bottom_banner"));
        // Called directly, in place of the SDK reporting a received ad.
        listener.onADReceiv();
        assertEquals(Collections.singletonList("success"), calls);
        assertEquals(1, AdParamUtils.getTagCount(activity, AdParamUtils.buildPreferenceKey("bottom_banner")));

        // Stores a different day of year: day 100 gives 101, 365 gives 1 and 366 gives 2.
        PrefsHelper.putInt(activity, "ad_day", Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 365 + 1);
        AdParamUtils.resetDailyCounts(activity, "bottom_banner");
        assertEquals(0, AdParamUtils.getTagCount(activity, AdParamUtils.buildPreferenceKey("bottom_banner")));
    }
}
