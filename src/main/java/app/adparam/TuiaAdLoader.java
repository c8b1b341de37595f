package app.adparam;

import android.app.Activity;
import android.content.Context;

import com.check.ox.sdk.LionListener;
import com.check.ox.sdk.LionTbScreen;
import com.check.ox.sdk.LionWallView;
import com.demo.kuky.thirdadpart.entities.AdEntity;
import com.demo.kuky.thirdadpart.entities.AdUnit;

import kotlin.text.StringsKt;

/**
 * Loads Lion/Tuia ads (the floating wall view and the interstitial screen) for a named position
 * after the same checks as AdLoader, with the unit of the "tuia" platform.
 */
public final class TuiaAdLoader {

    public static final void loadWall(Activity activity, String positionTag, LionWallView lionWallView, AdCallback adListener) {
        AdUnit unit = findUnit(activity, positionTag, adListener);
        if (unit == null) {
            return;
        }
        lionWallView.setAdListener(new TuiaAdListener(activity, AdParamUtils.buildPreferenceKey(positionTag), adListener));
        lionWallView.loadAd(unit.getAd_unit_id());
    }

    /**
     * Returns null when no ad is asked for; the caller keeps the screen to destroy it.
     */
    public static final LionTbScreen loadScreen(Activity activity, String positionTag, AdCallback adListener) {
        AdUnit unit = findUnit(activity, positionTag, adListener);
        if (unit == null) {
            return null;
        }
        LionTbScreen screen = new LionTbScreen(activity);
        screen.setAdListener(new TuiaAdListener(activity, AdParamUtils.buildPreferenceKey(positionTag), adListener));
        screen.loadAd(unit.getAd_unit_id());
        return screen;
    }

    /**
     * Reports onLimitReached (ADB enabled) or onFailure and returns null, or returns the unit to load.
     */
    private static AdUnit findUnit(Context context, String positionTag, AdCallback adListener) {
        if (AdParamUtils.INSTANCE.isAdbEnabled(context)) {
            adListener.onLimitReached();
            return null;
        }
        AdEntity target = AdParamUtils.findEntityByPosition(AdParamUtils.loadAdParams(context), positionTag);
        AdUnit unit = target == null ? null : AdParamUtils.findUnitByPlatform(target, "tuia");
        if (unit == null || StringsKt.isBlank(unit.getAd_unit_id()) || StringsKt.isBlank(unit.getAd_app_id()) || unit.getQuantity() <= 0
                || AdParamUtils.getTagCount(context, AdParamUtils.buildPreferenceKey(positionTag)) >= target.getMax() || target.getMax() <= 0) {
            adListener.onFailure();
            return null;
        }
        return unit;
    }

    /**
     * Forwards Lion results to the callback; a received ad raises the position's tally.
     */
    static final class TuiaAdListener implements LionListener {
        final Context context;
        final String positionTag;
        final AdCallback callback;

        TuiaAdListener(Context context, String positionTag, AdCallback callback) {
            this.context = context;
            this.positionTag = positionTag;
            this.callback = callback;
        }

        @Override
        public void onReceiveAd() {
            callback.onSuccess();
            AdParamUtils.incrementTagCount(context, positionTag);
        }

        @Override
        public void onFailedToReceiveAd() {
            callback.onFailure();
        }

        @Override
        public void onAdClick() {
            callback.onClick();
        }

        @Override
        public void onCloseClick() {
            callback.onClose();
        }
    }
}
