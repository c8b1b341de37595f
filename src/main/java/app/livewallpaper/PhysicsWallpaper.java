/*
 * Runs a Box2D world of round bodies inside four static walls at the screen's edges, and draws
 * each body's sprite in pixel coordinates. create builds the sprite batch and world, installs the
 * fling listener and starts the checked-items query on an io thread. resize then sets the
 * projection and walls, and both use the batch and world that create made. Each render turns a
 * changed whole-number accelerometer reading into world gravity, advances the world one step and
 * draws every body in bodies at its position and angle. The static helpers expose the lists and
 * context and build sprites and bodies; dispose ends the subscription and frees the batch and
 * world.
 */
package app.livewallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.cyrilio.rollicon.database.entity.AppEntity;
import com.cyrilio.rollicon.database.entity.PhotoEntity;
import com.mera.rollicon.R;

import app.data.dao.AppSearchQuery;
import app.util.AppInfoUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The live wallpaper's pool: checked apps, photos and checked emoji as round Box2D bodies inside
 * the screen's edges, drawn as sprites; gravity follows the accelerometer and flings.
 */
public class PhysicsWallpaper extends ApplicationAdapter {

    /**
     * Scale between screen pixels and world meters; the world's y axis points up as the screen's.
     */
    public static final float PIXELS_PER_METER = 50f;

    public final Context context;
    public final List<AppEntity> apps = new ArrayList<>();
    public final List<PhotoEntity> photos = new ArrayList<>();
    /**
     * Only these bodies are drawn, and each must carry a Sprite as user data because render casts
     * it.
     */
    public final List<Body> bodies = new ArrayList<>();
    /**
     * Kept apart from the icon bodies so that resize can destroy just the walls.
     */
    public final List<Body> walls = new ArrayList<>();
    /**
     * One shared vector starting at 10 m/s² downward; applyGravity overwrites it and hands it to
     * the world.
     */
    public final Vector2 gravity = new Vector2(0, -10);
    public final Random random = new Random();
    public World world;
    public SpriteBatch batch;
    public Disposable disposable;
    public int width;
    public int height;
    /**
     * Last whole-number accelerometer reading, compared in render to spot a change.
     */
    public int tiltX;
    public int tiltY;

    public PhysicsWallpaper(Context context) {
        this.context = context;
    }

    public static List<AppEntity> getApps(PhysicsWallpaper wallpaper) {
        return wallpaper.apps;
    }

    public static List<PhotoEntity> getPhotos(PhysicsWallpaper wallpaper) {
        return wallpaper.photos;
    }

    public static List<Body> getBodies(PhysicsWallpaper wallpaper) {
        return wallpaper.bodies;
    }

    public static Context getContext(PhysicsWallpaper wallpaper) {
        return wallpaper.context;
    }

    public static Sprite loadSprite(PhysicsWallpaper wallpaper, String packageName, int iconSize) {
        return wallpaper.toSprite(AppInfoUtils.getAppIconBitmap(wallpaper.context, packageName), iconSize);
    }

    public static Sprite loadBitmapSprite(PhysicsWallpaper wallpaper, String path, int iconSize) {
        return wallpaper.toSprite(BitmapFactory.decodeFile(path), iconSize);
    }

    /**
     * Internal files are the app's assets.
     */
    public static Sprite loadTextureSprite(PhysicsWallpaper wallpaper, String assetPath, int iconSize) {
        return wallpaper.toSprite(new Texture(Gdx.files.internal(assetPath)), iconSize);
    }

    /**
     * The body starts at a random place on the screen; its circle fits the sprite.
     */
    public static Body createBodyFor(PhysicsWallpaper wallpaper, Sprite sprite) {
        BodyDef def = new BodyDef();
        def.type = BodyDef.BodyType.DynamicBody;
        // Uniform over the screen in meters, e.g. width 1080 px gives x from 0 up to 21.6 m.
        def.position.set(wallpaper.random.nextFloat() * wallpaper.width / PIXELS_PER_METER, wallpaper.random.nextFloat() * wallpaper.height / PIXELS_PER_METER);
        CircleShape shape = new CircleShape();
        // Radius is half the sprite's pixel width in meters, e.g. a 144 px sprite gives 1.44 m.
        shape.setRadius(sprite.getWidth() / 2 / PIXELS_PER_METER);
        Body body = wallpaper.world.createBody(def);
        body.createFixture(fixture(shape));
        // render reads the sprite back from here to place and rotate it.
        body.setUserData(sprite);
        return body;
    }

    public static FixtureDef fixture(Shape shape) {
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1.0f;
        fixtureDef.friction = 0.3f;
        // A bounce keeps half the relative speed along the contact.
        fixtureDef.restitution = 0.5f;
        return fixtureDef;
    }

    /**
     * The bitmap is scaled to the icon size before it becomes a texture. A missing one (a photo
     * whose file is gone or isn't an image) shows the app's own ic_launcher picture.
     */
    public Sprite toSprite(Bitmap bitmap, int iconSize) {
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        }
        // Whole pixels, truncated, e.g. 48 dp at density 2.625 gives 126.
        int pixels = (int) (iconSize * context.getResources().getDisplayMetrics().density);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The scaled bitmap is encoded to PNG in memory so that Pixmap can decode the same bytes
        // into a libGDX texture; PNG ignores the quality value.
        Bitmap.createScaledBitmap(bitmap, pixels, pixels, true).compress(Bitmap.CompressFormat.PNG, 100, png);
        return toSprite(new Texture(new Pixmap(png.toByteArray(), 0, png.size())), iconSize);
    }

    /**
     * Icon sizes are in dp.
     */
    public Sprite toSprite(Texture texture, int iconSize) {
        // Kept as a float, so the sprite may differ from the truncated bitmap size by under a
        // pixel.
        float pixels = iconSize * context.getResources().getDisplayMetrics().density;
        Sprite sprite = new Sprite(texture);
        sprite.setSize(pixels, pixels);
        sprite.setOriginCenter();
        return sprite;
    }

    /**
     * Bodies never sleep, so a new gravity moves resting ones too.
     */
    @Override
    public void create() {
        batch = new SpriteBatch();
        world = new World(gravity, false);
        Gdx.input.setInputProcessor(new GestureDetector(new WallpaperGestureListener(this)));
        // Results reach the consumers on the io scheduler; the handle is kept so dispose can stop
        // delivery.
        disposable = AppSearchQuery.queryChecked()
                .flatMap(new WallpaperAppMapper(this))
                .flatMap(new WallpaperPhotoMapper(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new WallpaperEmojiConsumer(this), new WallpaperErrorConsumer(this));
    }

    /**
     * The walls are rebuilt at the new screen edges.
     */
    @Override
    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        // Pixel units with the origin at the bottom-left, matching the meters-to-pixels conversion
        // in render.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
        // The old walls go first; left in place at a former size they would keep bodies inside the
        // old bounds.
        for (Body wall : walls) world.destroyBody(wall);
        walls.clear();
        float w = width / PIXELS_PER_METER;
        float h = height / PIXELS_PER_METER;
        // Each wall is 2 m thick with its inner face on an edge, e.g. the bottom spans y -2..0.
        // Half-lengths reach 2 m past the corners, so at 1080×1920 (21.6 × 38.4 m) the bottom
        // spans x -2..23.6.
        addWall(w / 2, -1, w / 2 + 2, 1);
        addWall(w / 2, h + 1, w / 2 + 2, 1);
        addWall(-1, h / 2, 1, h / 2 + 2);
        addWall(w + 1, h / 2, 1, h / 2 + 2);
    }

    public void addWall(float x, float y, float halfWidth, float halfHeight) {
        BodyDef def = new BodyDef();
        // No type is set, so this is the default static body.
        def.position.set(x, y);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        Body wall = world.createBody(def);
        wall.createFixture(fixture(shape));
        walls.add(wall);
    }

    /**
     * As the launcher's tilt listener, a reading counts only when its whole-number part changes,
     * so a fling's gravity holds until the device is tilted.
     */
    @Override
    public void render() {
        // Truncation toward zero, e.g. 9.8 becomes 9 and -0.7 becomes 0, so small shakes change
        // nothing.
        int x = (int) Gdx.input.getAccelerometerX();
        int y = (int) Gdx.input.getAccelerometerY();
        // Negated: an upright phone reads about +9.8 on y, which gives gravity (0, -9) toward the
        // screen's bottom.
        if (x != tiltX || y != tiltY) applyGravity(-x, -y);
        tiltX = x;
        tiltY = y;
        // A fixed 1/60 s per frame whatever the real frame time, with 6 velocity and 2 position
        // iterations.
        world.step(1 / 60f, 6, 2);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        for (Body body : bodies) {
            Sprite sprite = (Sprite) body.getUserData();
            // Meters back to pixels; setCenter and setRotation work around the origin centred in
            // toSprite.
            sprite.setCenter(body.getPosition().x * PIXELS_PER_METER, body.getPosition().y * PIXELS_PER_METER);
            sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
            sprite.draw(batch);
        }
        batch.end();
    }

    public void applyGravity(float x, float y) {
        gravity.set(x, y);
        world.setGravity(gravity);
    }

    @Override
    public void dispose() {
        // The subscription ends first, so no further results are delivered once the batch and
        // world are freed.
        disposable.dispose();
        batch.dispose();
        world.dispose();
    }
}
