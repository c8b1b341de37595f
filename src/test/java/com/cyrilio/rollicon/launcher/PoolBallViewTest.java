/*
 * Drives a PoolBallView inside a Robolectric activity and checks that children tagged as circles
 * get physics bodies and move frame by frame. The helper frames records each child's X or Y, calls
 * draw the given number of times, and returns how far each child moved; the test relies on each
 * draw stepping the physics world and repositioning the views. A single test runs the stages in
 * order (layout, default gravity, sensor tilt, fling, fixture reset, then a re-layout with an
 * untagged child), so each stage starts from where the previous one left the icons.
 */
package com.cyrilio.rollicon.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.badlogic.gdx.physics.box2d.Body;
import com.mera.rollicon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class PoolBallViewTest {

    /**
     * Returns each child's displacement along one axis over count draws, indexed like getChildAt
     * and sized from the child count at entry; a negative entry means the child moved up or left,
     * a positive one down or right.
     */
    private static float[] frames(PoolBallView pool, int count, boolean alongX) {
        float[] before = new float[pool.getChildCount()];
        for (int i = 0; i < before.length; i++) {
            before[i] = alongX ? pool.getChildAt(i).getX() : pool.getChildAt(i).getY();
        }
        // A bare Canvas with no bitmap is enough because only draw's effect on the views'
        // positions is checked, not any pixels.
        Canvas canvas = new Canvas();
        for (int i = 0; i < count; i++) {
            pool.draw(canvas);
        }
        float[] moved = new float[before.length];
        for (int i = 0; i < before.length; i++) {
            moved[i] = (alongX ? pool.getChildAt(i).getX() : pool.getChildAt(i).getY()) - before[i];
        }
        return moved;
    }

    @Test
    public void iconsGetBodiesAndMoveWithGravityTiltAndFling() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PoolBallView pool = new PoolBallView(activity);
        for (int i = 0; i < 3; i++) {
            ImageView icon = new ImageView(activity);
            icon.setTag(R.id.circle_tag, true);
            pool.addView(icon, new FrameLayout.LayoutParams(40, 40, Gravity.CENTER));
        }
        activity.setContentView(pool);
        // Idling the main looper lets the pending layout pass run, and the bodies checked below
        // are expected to be attached by then.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            assertTrue(pool.getChildAt(i).getTag(R.id.body_tag) instanceof Body);
        }

        // each frame steps the world: the start gravity (0, -5) draws the icons to the top edge
        for (float dy : frames(pool, 90, false)) {
            assertTrue(dy < 0);
        }

        // the tilt sensor sets the gravity: the device turned to the right rolls them right
        SensorManager sensorManager = activity.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        // startSensor has to come after the shadow sensor is added and before the event is sent,
        // or there is no registered listener for the event to reach.
        pool.getPhysics().startSensor();
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-9.8f, 0, 0}).setTimestamp(1).build());
        for (float dx : frames(pool, 30, true)) {
            assertTrue(dx > 0);
        }

        // a fling to the left pushes them against that gravity
        pool.getPhysics().applyForce(-2000, 0);
        for (float dx : frames(pool, 5, true)) {
            assertTrue(dx < 0);
        }

        // a new list first takes the old bodies away from their views
        pool.getPhysics().resetFixtures();
        for (int i = 0; i < 3; i++) {
            assertNull(pool.getChildAt(i).getTag(R.id.body_tag));
        }

        // a child without the circle tag gets no body and stays where it was laid out
        View plain = new View(activity);
        pool.addView(plain, new FrameLayout.LayoutParams(40, 40));
        ShadowLooper.idleMainLooper();
        // Index 0 is still a circle icon: the layout pass triggered by addView gives the tagged
        // children bodies again after the reset.
        assertTrue(pool.getChildAt(0).getTag(R.id.body_tag) instanceof Body);
        assertNull(plain.getTag(R.id.body_tag));
        frames(pool, 5, false);
        // With a delta of 0 the plain view's Y must stay exactly at its laid-out top, which is 0
        // under FrameLayout's default gravity.
        assertEquals(0, plain.getY(), 0);
    }
}
