package com.check.ox.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Lion/Tuia floating ad view (the ad service is not rebuilt here): a load
 * answers "no ad" once, on the main thread, unless the view is destroyed first.
 */
public class LionWallView extends FrameLayout {
    private LionListener listener;

    public LionWallView(Context context) {
        super(context);
    }

    public LionWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(LionListener listener) {
        this.listener = listener;
    }

    public void loadAd(String slotId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd();
                }
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
