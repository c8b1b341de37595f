/*
 * Turns accelerometer readings into pushes on the pool ball view's physics bodies. A push is
 * applied only when the reading differs from the one before.
 */
package app.launcher.callbacks;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.cyrilio.rollicon.launcher.LauncherActivity;

public class TiltSensorListener implements SensorEventListener {

    public final LauncherActivity activity;

    public TiltSensorListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Readings are truncated toward zero, so 2.7 and -0.4 give x = 2 and y = 0.
            int x = (int) event.values[0];
            int y = (int) event.values[1];
            if (LauncherActivity.getLastTiltX(activity) != x || LauncherActivity.getLastTiltY(activity) != y) {
                // x is negated before use, so the example above gives a force of (-2, 0).
                LauncherActivity.getPoolBallView(activity).getPhysics().applyForce(-x, y);
            }
            // Both values are saved on every event, so each reading is compared with the one just
            // before it.
            LauncherActivity.setLastTiltX(activity, x);
            LauncherActivity.setLastTiltY(activity, y);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
