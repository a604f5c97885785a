package trump.world.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

import com.google.android.gms.common.api.GoogleApiClient;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.level.MainMenuScene;
import trump.world.adventure.level.WorldSelectScene;
import trump.world.adventure.options.OptionsScene;

/** The start, the main menu, options and the back key, as the player reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void fresh() {
		// These statics are set back before every test, so the order of the tests does not matter.
		MainMenuScene.showIntro = true;
		WorldSelectScene.storeOpen = false;
	}

	private void toMenu() {
		start();
		// 2.5 s covers the logo, which is still up at 1.5 s in the start test.
		advance(2.5);
		assertEquals("MainMenuScene", sceneName());
	}

	@Test
	public void startShowsTheLogoThenTheMenu() {
		// a new process has loaded no backdrop yet
		GameResources.getInstance().backgroundRegion = null;
		start();
		assertEquals("BlankScene", sceneName());
		advance(1.5);
		assertEquals("BlankScene", sceneName());
		advance(1);
		assertEquals("MainMenuScene", sceneName());
		// the loading screen has its backdrop from the start
		assertNotNull(((org.andengine.c.e.e) SceneManager.getInstance().loadingScene.getChildByIndex(0)).getRegion());
		// a rebuilt activity skips the intro
		restart();
		advance(0.3);
		assertEquals("MainMenuScene", sceneName());
	}

	@Test
	public void optionsKnobFollowsTheFingerAndClosingLeavesTheMenuAsItWas() {
		toMenu();
		org.andengine.b.a.b camera = activity.j.getCamera();
		// ten openings, closed by back and by the exit button in turn, leave the camera
		for (int i = 0; i < 10; i++) {
			tap(360, 150);
			assertTrue(scene().getChildScene() instanceof OptionsScene);
			// 270 is the exit button's scene y; subtracting the camera's lower edge gives the
			// camera coordinate touch() expects.
			if (i % 2 == 0)
				back();
			else
				tap(600, 270 - camera.getYMin());
		}
		assertFalse(activity.isFinishing());
		// After ten rounds the camera is still at 352, half of the 704 height.
		assertEquals(352, camera.n(), 0.01);
		tap(360, 150);
		// the panels, exit button and knobs have their art: no atlas build failed
		assertTrue(ShadowLog.getLogsForTag("AndEngine").isEmpty());
		org.andengine.c.e.e knob = (org.andengine.c.e.e) scene().getChildScene().getTouchAreas().get(1);
		// Knob y turned into camera coordinates the same way as the exit button.
		float y = knob.A() - camera.getYMin();
		// the music knob starts at 0.3 of its track (400 to 800) and stays under the finger
		touch(MotionEvent.ACTION_DOWN, 520, y);
		// 0.3 of the 400 to 800 track is 520, where the press lands; moving 40 px must give 560.
		touch(MotionEvent.ACTION_MOVE, 560, y);
		assertEquals(560, knob.z(), 0.01);
		touch(MotionEvent.ACTION_MOVE, 0, y);
		// Dragged past the left end, the knob stops at 400 and the volume is 0.
		assertEquals(400, knob.z(), 0.01);
		assertEquals(0, activity.j.d().getMasterVolume(), 0.001);
		touch(MotionEvent.ACTION_MOVE, 1000, y);
		// Past the right end: the knob stops at 800 and the volume is 1.
		assertEquals(1, activity.j.d().getMasterVolume(), 0.001);
		touch(MotionEvent.ACTION_MOVE, 700, y);
		touch(MotionEvent.ACTION_UP, 700, y);
		assertEquals(700, knob.z(), 0.01);
		// (700 - 400) / 400 = 0.75: the volume is the knob's fraction of its track.
		assertEquals(0.75f, activity.j.d().getMasterVolume(), 0.001);

		// back after the exit button quits at once
		tap(600, 270 - camera.getYMin());
		back();
		assertTrue(activity.isFinishing());

		restart();
		advance(0.3);
		// Volume and knob place both survive a rebuilt activity.
		assertEquals(0.75f, activity.j.d().getMasterVolume(), 0.001);
		tap(360, 150);
		knob = (org.andengine.c.e.e) scene().getChildScene().getTouchAreas().get(1);
		assertEquals(700, knob.z(), 0.01);
	}

	@Test
	public void playReachesWorldSelectAndBackKeyReturnsToMenu() {
		toMenu();
		tap(600, 340);
		advance(0.3);
		assertEquals("WorldSelectScene", sceneName());
		back();
		advance(0.3);
		assertEquals("MainMenuScene", sceneName());
		// and the back button of world select does the same
		tap(600, 340);
		advance(0.3);
		// World select's back button.
		tap(120, 120);
		advance(0.3);
		assertEquals("MainMenuScene", sceneName());
	}

	@Test
	public void backKeyClosesOptionsThenQuits() {
		toMenu();
		tap(360, 150);
		back();
		assertFalse(scene().getChildScene() instanceof OptionsScene);
		assertFalse(activity.isFinishing());
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void achievementsConnectOnFirstTapAndOpenOnTheNext() {
		toMenu();
		GoogleApiClient client = GameResources.getInstance().googleApiClient;
		assertFalse(client.isConnected());
		// The first tap only connects; no screen is started until the next one.
		tap(520, 150);
		assertTrue(client.isConnected());
		assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivityForResult());
		tap(520, 150);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS",
				Shadows.shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
		// sign out, then sign in again
		tap(680, 150);
		assertFalse(client.isConnected());
		tap(680, 150);
		assertTrue(client.isConnected());
	}
}
