/*
 * Decides whether a Tencent ad may be shown at a named position and, if so, builds the splash,
 * banner or native-express SDK object that shows it. Each static load method runs the same gate in
 * order: the AdParamUtils adb check, the ad parameters loaded from the context, the entity for
 * positionTag, its "tencent" unit, and the per-position counter against the entity's max. The
 * first failed check ends the call with a single callback. A request that passes goes to a show
 * method, and the listener classes then report the result and increment that counter.
 */
package app.adparam;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.demo.kuky.thirdadpart.entities.AdUnit;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdLoader {
    public static final AdLoader INSTANCE = new AdLoader();

    /**
     * Entry point for a splash ad. Each rejected request calls exactly one AdCallback method:
     * onLimitReached for the adb check and onFailure for the rest. An accepted request gets its
     * outcome later from SplashAdListener.
     */
    public static final void loadSplashAd(Activity activity, ViewGroup adContainer, String positionTag, AdCallback adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");

        // Checked before any parameters are read, so this path reports onLimitReached rather than
        // onFailure.
        if (AdParamUtils.INSTANCE.isAdbEnabled(activity)) {
            adListener.onLimitReached();
            return;
        }

        List<AdEntity> entities = AdParamUtils.loadAdParams(activity);

        if (entities.isEmpty()) {
            adListener.onFailure();
            return;
        }

        AdEntity target = AdParamUtils.findEntityByPosition(entities, positionTag);
        if (target == null) {
            adListener.onFailure();
            return;
        }


        // Only the unit for the "tencent" platform is used. It must have non-blank app and unit
        // ids and a positive quantity, because both ids go straight into the SDK constructor.
        AdUnit unit = AdParamUtils.findUnitByPlatform(target, "tencent");
        if (unit == null || StringsKt.isBlank(unit.getAd_unit_id()) || StringsKt.isBlank(unit.getAd_app_id()) || unit.getQuantity() <= 0) {
            adListener.onFailure();
            return;
        }

        // The counter is read under the key built from positionTag, not under the raw tag.
        String positionKey = AdParamUtils.buildPreferenceKey(positionTag);
        int quantity = AdParamUtils.getTagCount(activity, positionKey);
        int maxLimit = target.getMax();
        // Rejects once the stored count has reached the entity's max, or when max is zero or
        // negative. With max 3, a count of 3 fails and a count of 2 proceeds; a max of 0 blocks
        // the position entirely.
        if (quantity >= maxLimit || maxLimit <= 0) {
            adListener.onFailure();
            return;
        }

        if (unit.getQuantity() == 0) {
            adListener.onFailure();
            return;
        }


        // The fourth argument is the built preference key, not positionTag itself, so the listener
        // increments the same counter that was read above.
        INSTANCE.showSplash(activity, unit, adContainer, AdParamUtils.buildPreferenceKey(positionTag), adListener);
    }


    /**
     * Banner variant of the same gate. It also rejects an entity whose units list is empty before
     * looking up the tencent unit, and it hands off to showBanner.
     */
    public static final void loadBannerAd(Activity activity, ViewGroup adContainer, String positionTag, AdCallback adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");

        if (AdParamUtils.INSTANCE.isAdbEnabled(activity)) {
            adListener.onLimitReached();
            return;
        }

        List<AdEntity> entities = AdParamUtils.loadAdParams(activity);

        if (entities.isEmpty()) {
            adListener.onFailure();
            return;
        }

        AdEntity target = AdParamUtils.findEntityByPosition(entities, positionTag);
        if (target == null || target.getUnits().isEmpty()) {
            adListener.onFailure();
            return;
        }

        AdUnit unit = AdParamUtils.findUnitByPlatform(target, "tencent");
        if (unit == null || StringsKt.isBlank(unit.getAd_unit_id()) || StringsKt.isBlank(unit.getAd_app_id()) || unit.getQuantity() <= 0) {
            adListener.onFailure();
            return;
        }

        String positionKey = AdParamUtils.buildPreferenceKey(positionTag);
        int quantity = AdParamUtils.getTagCount(activity, positionKey);
        int maxLimit = target.getMax();
        if (quantity >= maxLimit || maxLimit <= 0) {
            adListener.onFailure();
            return;
        }

        if (unit.getQuantity() == 0) {
            adListener.onFailure();
            return;
        }


        INSTANCE.showBanner(activity, unit, adContainer, AdParamUtils.buildPreferenceKey(positionTag), adListener);
    }


    /**
     * Native-express variant. It takes any Context rather than an Activity because showNative and
     * NativeExpressAdListener work with a Context, and its result arrives through
     * NativeExpressAdListener.
     */
    public static final void loadNativeAd(Context activity, ViewGroup adContainer, String positionTag, AdCallback adListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(adContainer, "adContainer");
        Intrinsics.checkNotNullParameter(positionTag, "positionTag");
        Intrinsics.checkNotNullParameter(adListener, "adListener");


        if (AdParamUtils.INSTANCE.isAdbEnabled(activity)) {
            adListener.onLimitReached();
            return;
        }

        List<AdEntity> entities = AdParamUtils.loadAdParams(activity);

        if (entities.isEmpty()) {
            adListener.onFailure();
            return;
        }

        AdEntity target = AdParamUtils.findEntityByPosition(entities, positionTag);
        if (target == null) {
            adListener.onFailure();
            return;
        }


        AdUnit unit = AdParamUtils.findUnitByPlatform(target, "tencent");
        if (unit == null || StringsKt.isBlank(unit.getAd_unit_id()) || StringsKt.isBlank(unit.getAd_app_id()) || unit.getQuantity() <= 0) {
            adListener.onFailure();
            return;
        }

        String positionKey = AdParamUtils.buildPreferenceKey(positionTag);
        int quantity = AdParamUtils.getTagCount(activity, positionKey);
        int maxLimit = target.getMax();
        if (quantity >= maxLimit || maxLimit <= 0) {
            adListener.onFailure();
            return;
        }

        if (unit.getQuantity() == 0) {
            adListener.onFailure();
            return;
        }


        INSTANCE.showNative(activity, unit, adContainer, AdParamUtils.buildPreferenceKey(positionTag), adListener);
    }


    /**
     * Creates a standard-size banner, attaches it to the container and starts loading.
     * BannerAdListener reports the outcome and counts the display when the ad is received.
     */
    public final void showBanner(Activity activity, AdUnit unit, ViewGroup adContainer, String positionTag, AdCallback callback) {
        BannerView bannerView = new BannerView(activity, com.qq.e.ads.banner.ADSize.BANNER, unit.getAd_app_id(), unit.getAd_unit_id());
        bannerView.setRefresh(30);
        bannerView.setADListener(new BannerAdListener(callback, activity, positionTag));
        // Clears the container first, so a repeated call replaces the previous banner instead of
        // adding a second one beside it.
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        // Loading starts only after the listener and view are in place, so the banner is attached
        // before any callback.
        bannerView.loadAD();
    }

    /**
     * No reference to the SplashAD is kept. Everything after construction, including showing and
     * hiding the container, happens in SplashAdListener.
     */
    public final void showSplash(Activity activity, AdUnit unit, ViewGroup container, String positionTag, AdCallback callback) {
        new SplashAD(activity, container, unit.getAd_app_id(), unit.getAd_unit_id(), new SplashAdListener(container, activity, positionTag, callback), 0);

    }

    public final void showNative(Context activity, AdUnit unit, ViewGroup container, String positionTag, AdCallback callback) {
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(-1, -2), unit.getAd_app_id(), unit.getAd_unit_id(), new NativeExpressAdListener(container, callback, activity, positionTag));

        nativeExpressAD.setVideoOption((new VideoOption.Builder()).setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests one ad; NativeExpressAdListener.onADLoaded uses only the first view of the
        // returned list.
        nativeExpressAD.loadAD(1);
    }


    /**
     * Builds a one-line log summary from the view's bound data, such as
     * "title:A,desc:B,patternType:" followed by the type value. For video ads it adds ", video
     * info: " and the player summary. It returns null when the view has no bound data.
     */
    public final String formatViewInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("title:");
            builder.append(adData.getTitle());
            builder.append(",");
            builder.append("desc:");
            builder.append(adData.getDesc());
            builder.append(",");
            builder.append("patternType:");
            builder.append(adData.getAdPatternType());
            // The player property may be absent. In that case formatVideoPlayer returns null and
            // StringBuilder appends the text "null".
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                builder.append(", video info: ");
                builder.append(formatVideoPlayer(
                        adData.getProperty(AdData.VideoPlayer.class)));
            }

            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * Formats the player as "{state:S,duration:D,position:P}"; a null player yields null.
     */
    public final String formatVideoPlayer(AdData.VideoPlayer player) {
        if (player != null) {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            builder.append("state:");
            builder.append(player.getVideoState());
            builder.append(",");
            builder.append("duration:");
            builder.append(player.getDuration());
            builder.append(",");
            builder.append("position:");
            builder.append(player.getCurrentPosition());
            builder.append("}");
            return builder.toString();
        } else {
            return null;
        }
    }

    /**
     * These static forwarders take the loader explicitly; the listener classes call them with
     * INSTANCE.
     */
    public static final String describeView(AdLoader loader, NativeExpressADView nativeExpressADView) {
        return loader.formatViewInfo(nativeExpressADView);
    }


    public static final String describePlayer(AdLoader loader, AdData.VideoPlayer player) {
        return loader.formatVideoPlayer(player);
    }
}
