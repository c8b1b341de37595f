/*
 * Relays banner SDK events to an AdCallback. No ad becomes onFailure, and a received ad becomes
 * onSuccess followed by an increment of the display counter under positionTag.
 */
package app.adparam;

import android.app.Activity;

import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AbstractBannerADListener {
    public final AdCallback callback;
    public final Activity activity;
    /**
     * Holds the preference key built by AdLoader, which is the same key the counter was read
     * under.
     */
    public final String positionTag;

    public BannerAdListener(AdCallback callback, Activity activity, String positionTag) {
        this.callback = callback;
        this.activity = activity;
        this.positionTag = positionTag;
    }

    @Override
    public void onNoAD(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.callback.onFailure();
    }

    @Override
    public void onADReceiv() {
        this.callback.onSuccess();
        AdParamUtils.incrementTagCount(this.activity, this.positionTag);
    }
}
