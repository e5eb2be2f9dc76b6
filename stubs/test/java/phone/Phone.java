/*
 * The constructor's order matters: the activity is built first, its view size (or the display's,
 * while the view still measures zero) sizes the one shared GLFW window, and only then do libGDX's
 * graphics get onSurfaceCreated, the desktop GL20 and onSurfaceChanged, so that frames() can draw.
 * tap, back and playMove all end in frames(), which moves the looper clock, resets the frame time
 * and draws, in that order. shot, scene, playMove and get reach into the game through reflection,
 * and field walks up the superclass chain.
 */
package phone;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.backends.lwjgl3.PhoneGL20;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.ScreenUtils;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import javax.microedition.khronos.opengles.GL10;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for the game in tests: builds the activity through Robolectric, gives its view a
 * real GL context (a hidden GLFW window, so a display is needed: run under xvfb-run) and draws
 * frames as Android's GL thread would. Each frame also moves Android's clock on by 16 ms and is
 * timed as 1/60 s for the game (GameState.frameDelta 1); music lasts hours, so a looping track
 * never floods the main looper.
 */
public class Phone {
    public static final String GAME = "com.jalrinor.alchemix.MainActivity";
    private static long window;

    public final Activity activity;
    private final AndroidGraphics graphics;
    private final View view;
    private final GL10 gl10;
    private final int width, height;

    public Phone() throws ClassNotFoundException {
        this(GAME);
    }

    public Phone(String activityClass) throws ClassNotFoundException {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(36_000_000, 0));
        activity = Robolectric.buildActivity(Class.forName(activityClass).asSubclass(Activity.class)).setup().get();
        graphics = (AndroidGraphics) ((AndroidApplication) activity).getGraphics();
        view = graphics.getView();
        width = view.getWidth() > 0 ? view.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        height = view.getHeight() > 0 ? view.getHeight() : activity.getResources().getDisplayMetrics().heightPixels;
        screen(width, height);
        // A GL10 that draws nothing: glGetString always answers OpenGL ES 2.0, int calls give 0
        // and all else null; real drawing goes through PhoneGL20.
        gl10 = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0"
                        : method.getReturnType() == int.class ? 0 : null);
        graphics.onSurfaceCreated(gl10, null);
        graphics.setGL20(new PhoneGL20());
        graphics.onSurfaceChanged(gl10, width, height);
    }

    /** One hidden window per JVM; its GL context is current on the test (main) thread. */
    private static void screen(int width, int height) {
        if (window == 0) {
            if (!GLFW.glfwInit()) throw new IllegalStateException("no display for GL: run under xvfb-run -a");
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            window = GLFW.glfwCreateWindow(width, height, "phone", 0, 0);
            GLFW.glfwMakeContextCurrent(window);
            GL.createCapabilities();
        } else {
            GLFW.glfwSetWindowSize(window, width, height);
        }
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            setLastFrameTime(System.nanoTime() - 16_666_667L);
            graphics.onDrawFrame(gl10);
        }
    }

    /** Each drawn frame is one 60 Hz frame long, as on a phone, however fast it is drawn here. */
    private void setLastFrameTime(long nanos) {
        try {
            java.lang.reflect.Field field = AndroidGraphics.class.getDeclaredField("lastFrameTime");
            field.setAccessible(true);
            field.setLong(graphics, nanos);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A finger down and up at screen pixel (x, y), from the top left, with frames between. */
    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(3);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        frames(3);
    }

    public void back() {
        activity.onBackPressed();
        frames(1);
    }

    /** Saves what the screen shows now as target/shots/NAME.png. */
    public File shot(String name) {
        byte[] pixels = ScreenUtils.getFrameBufferPixels(0, 0, width, height, true);
        for (int i = 3; i < pixels.length; i += 4) pixels[i] = (byte) 255;
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        BufferUtils.copy(pixels, 0, pixmap.getPixels(), pixels.length);
        File file = new File("target/shots/" + name + ".png");
        file.getParentFile().mkdirs();
        PixmapIO.writePNG(new FileHandle(file), pixmap, Deflater.DEFAULT_COMPRESSION, false);
        pixmap.dispose();
        return file;
    }

    /** The game's scene state (SceneManager.getState()), or -1 when there is none. */
    public int scene() {
        try {
            Class<?> manager = Class.forName("app.scene.SceneManager");
            return (Integer) manager.getMethod("getState").invoke(manager.getMethod("getInstance").invoke(null));
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }

    /**
     * Taps the two gems of the first good swap the board finds (GemGrid.findMove), as a player does;
     * false when it has none.
     */
    public boolean playMove(game.GameBoard board) throws ReflectiveOperationException {
        int[] m = ((game.GemGrid) get(board, "grid")).findMove();
        if (m == null) return false;
        scene.graph.Actor stage = (scene.graph.Actor) get(board, "stage");
        float tile = board.getTileSize();
        for (int k = 0; k < 4; k += 2) tap(stage.getAbsoluteX() + (m[k] + 0.5f) * tile, stage.getAbsoluteY() + (m[k + 1] + 0.5f) * tile);
        return true;
    }

    /** A field of o's class or of a superclass, made accessible. */
    public static java.lang.reflect.Field field(Object o, String name) throws ReflectiveOperationException {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                if (c.getSuperclass() == null) throw e;
            }
        }
    }

    /** The value of o's field of that name, private or inherited. */
    public static Object get(Object o, String name) throws ReflectiveOperationException {
        return field(o, name).get(o);
    }
}
