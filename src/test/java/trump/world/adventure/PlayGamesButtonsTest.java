/*
 * Walks from world select into a level, opens the pause menu with the back key and taps its two
 * Play Games buttons. It checks that a disconnected client is only connected on the first tap and
 * that later taps start the achievements and leaderboards screens.
 */
package trump.world.adventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import com.google.android.gms.common.api.GoogleApiClient;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.PauseMenu;
import trump.world.adventure.level.WorldSelectTest;

/** The pause menu's Play Games buttons: the first tap connects, the next opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesButtonsTest {

	@Test
	public void pauseMenuAchievementsAndLeaderboardsConnectThenOpen() {
		WorldSelectTest.open(null);
		// Taps use camera coordinates with y up; six seconds of game time pass before GameScene is
		// expected.
		tap(300, 590);
		advance(6);
		assertEquals("GameScene", sceneName());
		back();
		assertTrue(scene().getChildScene() instanceof PauseMenu);

		GoogleApiClient client = GameResources.getInstance().googleApiClient;
		ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
		tap(480, 602);
		assertTrue(client.isConnected());
		assertNull(shadow.getNextStartedActivityForResult());
		tap(480, 602);
		ShadowActivity.IntentForResult shown = shadow.getNextStartedActivityForResult();
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shown.intent.getAction());
		// This is the same request code, 1234567, that the main menu passes for its achievements
		// screen.
		assertEquals(1234567, shown.requestCode);
		// The client is already connected, so the leaderboards tap opens its screen at once.
		tap(600, 602);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
		assertFalse(activity.isFinishing());
	}
}
