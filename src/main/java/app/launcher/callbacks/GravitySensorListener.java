/*
 * Feeds device tilt from sensor events into the falling-icons physics world as its gravity vector.
 */
package app.launcher.callbacks;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class GravitySensorListener implements SensorEventListener {

    public final FallingIconsPhysics owner;

    public GravitySensorListener(FallingIconsPhysics fallingIconsPhysics) {
        this.owner = fallingIconsPhysics;
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        // Tilt of the device sets the gravity vector of the physics world.
        if (sensorEvent != null && sensorEvent.values != null && sensorEvent.values.length >= 2 && FallingIconsPhysics.getGravity(this.owner) != null && FallingIconsPhysics.getWorld(this.owner) != null) {
            // The x reading is negated and y kept, each scaled by 6; readings (2, 9.8) give
            // gravity (-12, 58.8), and the same vector object is then written back to the world.
            FallingIconsPhysics.getGravity(this.owner).x = sensorEvent.values[0] * -6.0f;
            FallingIconsPhysics.getGravity(this.owner).y = sensorEvent.values[1] * 6.0f;
            FallingIconsPhysics.getWorld(this.owner).setGravity(FallingIconsPhysics.getGravity(this.owner));
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
