package trump.world.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.google.android.gms.common.api.GoogleApiClient;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.MainMenuScene;
import trump.world.adventure.level.WorldSelectScene;
import trump.world.adventure.options.OptionsScene;

/** The start, the main menu, options and the back key, as the player reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void fresh() {
		MainMenuScene.showIntro = true;
		WorldSelectScene.started = false;
	}

	private void toMenu() {
		start();
		advance(2.5);
		assertEquals("MainMenuScene", sceneName());
	}

	@Test
	public void startShowsTheLogoThenTheMenu() {
		start();
		assertEquals("BlankScene", sceneName());
		advance(1.5);
		assertEquals("BlankScene", sceneName());
		advance(1);
		assertEquals("MainMenuScene", sceneName());
		// a rebuilt activity skips the intro
		restart();
		advance(0.3);
		assertEquals("MainMenuScene", sceneName());
	}

	@Test
	public void musicSliderIsSavedAppliedAndStillSetAfterRebuild() {
		toMenu();
		tap(360, 150);
		org.andengine.c.c.e options = scene().getChildScene();
		assertTrue(options instanceof OptionsScene);
		org.andengine.c.e.e knob = (org.andengine.c.e.e) options.getTouchAreas().get(1);
		float yMin = activity.j.getCamera().getYMin();
		// the knob follows the finger 300 units to its left
		touch(MotionEvent.ACTION_DOWN, knob.z(), knob.A() - yMin);
		touch(MotionEvent.ACTION_MOVE, 1000, knob.A() - yMin);
		touch(MotionEvent.ACTION_UP, 1000, knob.A() - yMin);
		assertEquals(700, knob.z(), 0.01);
		assertEquals(0.75f, activity.j.d().getMasterVolume(), 0.001);
		assertEquals(0.75f, activity.getSharedPreferences("sound", 0).getFloat("sound_music", 0), 0.001);

		// exit goes back to the menu's own buttons
		tap(600, 270 - yMin);
		assertFalse(scene().getChildScene() instanceof OptionsScene);

		restart();
		advance(0.3);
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
