/*
 * Handles native-express SDK events for one container. The first view of a loaded ad replaces
 * whatever the container holds, is rendered and is reported as success. Exposure increments the
 * display counter under positionTag, and closing destroys the view and hides the emptied
 * container. Load and render failures become onFailure, and clicks become onClick.
 */
package app.adparam;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final ViewGroup container;
    public final AdCallback callback;
    public final Context context;
    public final String positionTag;

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {

        // A null or empty list returns without calling the callback, so the caller hears neither
        // success nor failure for this load.
        boolean empty = list == null || list.isEmpty();
        if (empty) {
            return;
        }
        // An earlier onADClosed may have hidden the container, so it is made visible again before
        // the new view is added.
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first view is used, which matches the single ad that AdLoader.showNative
        // requests.
        NativeExpressADView nativeExpressADView = list.get(0);
        Log.i("AdLoader", "onADLoaded, video info: " + AdLoader.describeView(AdLoader.INSTANCE, nativeExpressADView));

        AdData adData = nativeExpressADView.getBoundData();
        Intrinsics.checkNotNullExpressionValue(adData, "nativeExpressAdView.boundData");
        // Video progress is logged only for video ads; other pattern types get no media listener.
        if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
            nativeExpressADView.setMediaListener(new VideoStateLogger());
        }

        container.addView(nativeExpressADView);
        nativeExpressADView.render();
        // Success is reported as soon as render() is requested, not in onRenderSuccess, so a later
        // onRenderFail can follow an onSuccess for the same ad.
        callback.onSuccess();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        callback.onFailure();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdParamUtils.incrementTagCount(this.context, this.positionTag);
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        callback.onClick();
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        callback.onClose();
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }

        if (container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
    }


    @Override
    public void onNoAD(AdError adError) {
        this.callback.onFailure();
    }

    public NativeExpressAdListener(ViewGroup container, AdCallback callback, Context context, String positionTag) {
        this.container = container;
        this.callback = callback;
        this.context = context;
        this.positionTag = positionTag;
    }
}
