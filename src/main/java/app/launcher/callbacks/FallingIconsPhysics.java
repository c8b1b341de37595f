/*
 * Runs a Box2D world that moves a container's child views as colliding circles. Call setSize with
 * the container's pixel size before start(). start() builds four static walls from that size and
 * one dynamic body for each child tagged as a circle, storing each body in its view's body_tag.
 * Each call to step() advances the world by 1/60 s and copies body positions and angles back onto
 * the views, so the caller drives it once per frame. pause() and resume() only gate step(), the
 * sensor is switched separately, and applyForce pushes every body at once.
 */
package app.launcher.callbacks;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.mera.rollicon.R;

import java.util.Random;

public class FallingIconsPhysics {

    public Context context;
    public World world;
    public ViewGroup container;

    /**
     * Container size in pixels, set by setSize. createWalls reads these values, so they must be
     * set before start().
     */
    public int width;
    public int height;
    /**
     * When false, step() returns at once and every view stays where it is.
     */
    public boolean running = true;
    /**
     * Scale between pixels and Box2D meters: 50 px is 1 m, so a 1080 px wide container is 21.6 m
     * wide.
     */
    public int pixelsPerMeter = 50;
    public final Random random;
    /**
     * Applied to the world at the start of every step. Changing in place the vector that
     * getGravity returns therefore alters the pull from the next step on.
     */
    public Vector2 gravity;

    /**
     * Registered with the accelerometer by startSensor and removed by stopSensor.
     */
    public SensorEventListener sensorListener = new GravitySensorListener(this);

    public FallingIconsPhysics(Context context, ViewGroup ballContainer) {
        this.context = context;
        container = ballContainer;
        random = new Random();
        // The initial pull is toward smaller y. step() maps meter y straight to screen y with no
        // flip, so this pull is toward the container's top edge until gravity changes.
        gravity = new Vector2(0, -5);
        // The second argument lets resting bodies sleep.
        world = new World(gravity, true);
    }

    public static Vector2 getGravity(FallingIconsPhysics physics) {
        return physics.gravity;
    }

    public static World getWorld(FallingIconsPhysics physics) {
        return physics.world;
    }

    /**
     * Builds four static boxes just outside the container's edges. setAsBox takes half extents and
     * depth is toMeters(50) = 1 m, so each wall is 2 m thick.
     */
    public final void createWalls() {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.StaticBody;
        float width = toMeters(this.width);
        float height = toMeters(this.height);
        float depth = toMeters(pixelsPerMeter);
        PolygonShape topAndBottom = new PolygonShape();
        // The half-width is the full container width, and the box is centred on x = 0. The floor
        // and ceiling therefore span from -width to +width.
        topAndBottom.setAsBox(width, depth);
        FixtureDef fixDef = new FixtureDef();
        fixDef.shape = topAndBottom;
        fixDef.density = 1.0f;
        fixDef.friction = 0.3f;
        fixDef.restitution = 0.5f;
        // One definition is reused for all four walls; each world.createBody(def) call takes it as
        // set just before.
        def.position.set(0.0f, -depth);
        // The bottom wall is centred one depth below y = 0, so its inner edge lies on y = 0.
        world.createBody(def).createFixture(fixDef);
        def.position.set(0.0f, height + depth);
        // The top wall is centred one depth above the height, so its inner edge lies on y =
        // height.
        world.createBody(def).createFixture(fixDef);
        PolygonShape leftAndRight = new PolygonShape();
        leftAndRight.setAsBox(depth, height);
        fixDef = new FixtureDef();
        fixDef.shape = leftAndRight;
        fixDef.density = 1.0f;
        fixDef.friction = 0.3f;
        fixDef.restitution = 0.5f;
        def.position.set(-depth, height);
        // The left wall is centred one depth left of x = 0, so its inner edge lies on x = 0.
        world.createBody(def).createFixture(fixDef);
        def.position.set(width + depth, 0.0f);
        // The right wall is centred one depth past the width, so its inner edge lies on x = width.
        world.createBody(def).createFixture(fixDef);
    }

    public void step() {
        if (!running) return;
        world.setGravity(gravity);
        // Fixed 1/60 s time step with 6 velocity and 2 position iterations. The step does not
        // depend on how often step() is called, so a slower caller slows the motion.
        world.step(0.0166666675f, 6, 2);

        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            Body body = (Body) view.getTag(R.id.body_tag);
            if (body != null) {
                // The body position marks the view's centre. A 100 px wide view whose body is at x
                // = 3 m gets setX(150 - 50) = 100.
                view.setX(toPixels(body.getPosition().x) - view.getWidth() / 2.0f);
                view.setY(toPixels(body.getPosition().y) - view.getHeight() / 2.0f);
                view.setRotation(toDegrees(body.getAngle()));
            }
        }

        container.invalidate();
    }

    public void start() {
        // setSize and the children's layout must come first, because the walls and bodies are
        // built from their pixel sizes and positions.
        createBodies();
    }

    public void stopSensor() {
        unregisterSensor();
    }

    public void startSensor() {
        registerSensor();
    }

    public void resume() {
        // Only resumes step(); the accelerometer is controlled separately through startSensor and
        // stopSensor.
        setRunning(true);
    }

    public void pause() {
        setRunning(false);
    }

    public final void registerSensor() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Readings arrive at the UI rate and go to sensorListener.
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public final void unregisterSensor() {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Only children that already carry a body are touched; each body leaves the world and its
     * view's tag.
     */
    public void resetFixtures() {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            Body body = (Body) view.getTag(R.id.body_tag);
            if (body != null) {
                // Walls have no view tag, so they stay in the world.
                world.destroyBody(body);
                view.setTag(R.id.body_tag, null);
            }
        }
    }

    public final void createBodies() {
        // A null world is recreated with the same pull the constructor uses.
        if (world == null) world = new World(new Vector2(0, -5), true);
        createWalls();

        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = container.getChildAt(i);
            Body body = (Body) view.getTag(R.id.body_tag);
            // Views that already hold a body are skipped, so calling this again adds bodies only
            // for new children.
            if (body == null) addBody(world, view);
        }
    }

    /**
     * Adds one dynamic body for a view, centred on the view's laid-out centre. A view at x = 100
     * px that is 100 px wide lands at 150 / 50 = 3 m.
     */
    public final void addBody(World world, View view) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(
                toMeters(view.getX() + (view.getWidth() / 2.0f)),
                toMeters(view.getY() + (view.getHeight() / 2.0f)));

        // Only views tagged circle_tag = TRUE get a shape here; any other view gets no body and
        // stays where it was laid out.
        Boolean circle = (Boolean) view.getTag(R.id.circle_tag);
        Shape shape = circle != null && circle ? createShape(view) : null;
        if (shape == null) return;

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;
        fixtureDef.density = 1.0f;

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);
        view.setTag(R.id.body_tag, body);

        // Each component of the starting velocity is random in [0, 1) m/s, so bodies start with a
        // small drift toward larger x and y.
        body.setLinearVelocity(new Vector2(random.nextFloat(), random.nextFloat()));
    }

    public float toMeters(float pixels) {
        return pixels / (float) pixelsPerMeter;
    }

    public final Shape createShape(View view) {
        CircleShape circleShape = new CircleShape();
        // The radius covers the larger side plus 20 px. A 96 × 96 view gets (96 + 20) / 2 = 58 px,
        // which is 1.16 m.
        circleShape.setRadius(toMeters(Math.max(view.getWidth() + 20, view.getHeight() + 20) / 2.0f));
        return circleShape;
    }

    /**
     * Pushes every body-backed view with the same force at its body's centre, which adds no spin.
     * The true argument wakes sleeping bodies so that they respond.
     */
    public void applyForce(float x, float y) {
        int childCount = container.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Vector2 force = new Vector2(x, y);
            View view = container.getChildAt(i);
            Body body = (Body) view.getTag(R.id.body_tag);
            if (body != null) body.applyForce(force, body.getPosition(), true);
        }
    }

    public float toPixels(float meters) {
        return meters * pixelsPerMeter;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final float toDegrees(float value) {
        // Converts radians to degrees using 3.14 for pi, so 1.57 rad becomes 90 degrees.
        return (value / 3.14f) * 180.0f;
    }
}
