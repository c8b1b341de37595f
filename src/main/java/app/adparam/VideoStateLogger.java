/*
 * Logs the video lifecycle of a native-express ad under the AdLoader tag. Init, start, pause and
 * complete also log the player's state, duration and position through AdLoader.describePlayer,
 * which prints null when the bound data has no player. Loading, ready, error and page events log
 * only their name.
 */
package app.adparam;

import android.util.Log;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

/**
 * NativeExpressAdListener attaches this only to ads whose pattern type is NATIVE_VIDEO. It holds
 * no state, so one class serves any number of views.
 */
public final class VideoStateLogger implements NativeExpressMediaListener {
    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // Throws on a null view before anything is logged; the same check guards every callback
        // that reads the player.
        Intrinsics.checkNotNullParameter(nativeExpressADView, "p0");
        Log.i("AdLoader", "onVideoInit: " + AdLoader.describePlayer(AdLoader.INSTANCE, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        Log.i("AdLoader", "onVideoLoading");
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
        Log.i("AdLoader", "onVideoReady");
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        Intrinsics.checkNotNullParameter(nativeExpressADView, "p0");
        Log.i("AdLoader", "onVideoStart: " + AdLoader.describePlayer(AdLoader.INSTANCE, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        Intrinsics.checkNotNullParameter(nativeExpressADView, "p0");
        Log.i("AdLoader", "onVideoPause: " + AdLoader.describePlayer(AdLoader.INSTANCE, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        Intrinsics.checkNotNullParameter(nativeExpressADView, "p0");
        Log.i("AdLoader", "onVideoComplete: " + AdLoader.describePlayer(AdLoader.INSTANCE, nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        // The AdError is not included in the message, so only the event name is recorded.
        Log.i("AdLoader", "onVideoError");
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        Log.i("AdLoader", "onVideoPageOpen");
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        Log.i("AdLoader", "onVideoPageClose");
    }
}
