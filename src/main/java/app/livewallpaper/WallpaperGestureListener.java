package app.livewallpaper;

import com.badlogic.gdx.input.GestureDetector;

/**
 * 手势回调：将前两个参数除以 25 后设为重力
 */
public class WallpaperGestureListener extends GestureDetector.GestureAdapter {

    public final PhysicsWallpaper service;

    public WallpaperGestureListener(PhysicsWallpaper service) {
        this.service = service;
    }

    /**
     * Roll is negated as well, so pitch 50 and roll 25 give gravity (2, -1).
     */
    @Override
    public boolean fling(float pitch, float roll, int rotation) {
        final float rate = 25f;
        float x = pitch / rate;
        float y = -roll / rate;
        service.applyGravity(x, y);
        return true;
    }

    /**
     * Pointer input is consumed and otherwise ignored.
     */
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        return true;
    }

}
