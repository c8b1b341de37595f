/*
 * Owns a FallingIconsPhysics and drives it from view callbacks: it starts on every layout, takes
 * one step per draw, and gets its size from the display minus the status bar.
 */
package com.cyrilio.rollicon.launcher;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.launcher.callbacks.FallingIconsPhysics;
import app.util.DensityUtils;

public class PoolBallView extends FrameLayout {

    public FallingIconsPhysics physics;
    public Context context;

    public PoolBallView(Context context) {
        this(context, null);
    }

    public PoolBallView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PoolBallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // FrameLayout skips onDraw by default; without this call, physics.step would never run.
        setWillNotDraw(false);
        physics = new FallingIconsPhysics(context, this);
    }

    public FallingIconsPhysics getPhysics() {
        return physics;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        physics.step();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        physics.start();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size comes from the full display, not from w and h: a 1080 by 1920 display with a
        // 72-pixel status bar gives 1080 by 1848.
        physics.setSize(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels - DensityUtils.getStatusBarHeight(context));
    }
}
