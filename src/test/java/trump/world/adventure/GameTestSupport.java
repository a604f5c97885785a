package trump.world.adventure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared test helper: start the game as Android would, let game time pass, tap, read the shown scene. */
public final class GameTestSupport {

	/**
	 * Static, so one test's activity stays reachable until the next start replaces it.
	 */
	public static ActivityController<GameActivity> controller;
	public static GameActivity activity;

	/** Creates, starts and resumes GameActivity (the engine then runs on the main looper). */
	public static GameActivity start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		return activity = controller.get();
	}

	/** Destroys the running activity and starts a new one, as after the player leaves and comes back. */
	public static GameActivity restart() {
		// Pause, stop, destroy, in the order the Android lifecycle requires.
		controller.pause().stop().destroy();
		return start();
	}

	/** Lets the given seconds of game time pass (about 60 frames a second). */
	public static void advance(double seconds) {
		// Robolectric runs only what falls due in this span; the cast truncates, so 0.0166 s gives
		// 16 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** Sends one touch (MotionEvent.ACTION_DOWN/UP/MOVE) at camera coordinates (0..1200, 0..704, y up). */
	public static boolean touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Camera y grows upward and view y downward: camera y 150 becomes view y 554.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 704 - y, 0);
		// Delivered straight to onTouch, not through the view hierarchy's dispatch.
		return activity.j.onTouch(event);
	}

	/** Press and release at camera coordinates, then one frame. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		advance(0.02);
	}

	/** The scene the engine shows. */
	public static org.andengine.c.c.e scene() {
		return activity.j.getScene();
	}

	/** Simple class name of the shown scene, e.g. "MainMenuScene". */
	public static String sceneName() {
		// "none" while no scene is set yet.
		return scene() == null ? "none" : scene().getClass().getSimpleName();
	}

	/** Presses the Android back key, then one frame (the engine handles it on its own thread). */
	public static void back() {
		activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
		advance(0.05);
	}
}
