/*
 * Maps splash SDK events onto the container's visibility and an AdCallback. The container is shown
 * on presentation and exposure, and hidden on dismissal or when no ad is available. Exposure
 * increments the display counter under positionTag, and each event is logged under the AdLoader
 * tag.
 */
package app.adparam;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public final class SplashAdListener implements SplashADListener {
    public final ViewGroup container;
    public final AdCallback callback;
    public final Activity activity;
    public final String positionTag;

    @Override
    public void onADPresent() {
        container.setVisibility(View.VISIBLE);
        callback.onSuccess();
        Log.i("AdLoader", "Tencent, onADPresent");
    }

    @Override
    public void onADClicked() {
        callback.onClick();
        Log.i("AdLoader", "Tencent, onADClicked");
    }

    @Override
    public void onADTick(long remaining) {
        Log.i("AdLoader", "Tencent, onADTick: " + remaining);
    }

    @Override
    public void onADExposure() {
        container.setVisibility(View.VISIBLE);
        // The counter is incremented here and not in onADPresent, so only exposures count toward
        // the entity's max that AdLoader checks.
        AdParamUtils.incrementTagCount(activity, positionTag);

        Log.i("AdLoader", "Tencent, onADExposure");
    }

    @Override
    public void onADDismissed() {
        // Hides the container before onClose, so the caller already finds it gone.
        container.setVisibility(View.GONE);
        callback.onClose();
        Log.i("AdLoader", "Tencent, onADDismissed");
    }

    @Override
    public void onNoAD(AdError adError) {
        callback.onFailure();
        container.setVisibility(View.GONE);
        Log.i("AdLoader", "Tencent, onNoAD: " + adError);
    }

    public SplashAdListener(ViewGroup container, Activity activity, String positionTag, AdCallback callback) {
        this.container = container;
        this.activity = activity;
        this.positionTag = positionTag;
        this.callback = callback;
    }


}
