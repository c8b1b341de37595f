/*
 * Turns a fling on the wallpaper into a new gravity vector for the physics scene. Every touch-down
 * is reported as handled, and all other gestures keep the adapter's defaults.
 */
package app.livewallpaper;

import com.badlogic.gdx.input.GestureDetector;

/**
 * 手势回调：将前两个参数除以 25 后设为重力
 */
public class WallpaperGestureListener extends GestureDetector.GestureAdapter {

    public final PhysicsWallpaper wallpaper;

    public WallpaperGestureListener(PhysicsWallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    /**
     * The y velocity is negated as well, so velocities 50 and 25 give gravity (2, -1).
     */
    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        final float rate = 25f;
        float x = velocityX / rate;
        float y = -velocityY / rate;
        wallpaper.applyGravity(x, y);
        return true;
    }

    /**
     * Returning true tells the detector that the touch was handled.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return true;
    }

}
