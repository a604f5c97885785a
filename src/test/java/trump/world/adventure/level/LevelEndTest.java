package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.Iterator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trump.world.adventure.R;

/** Reaching the goal of level 1 as a player does: results, saved progress, the buttons. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	LevelScene2 level;

	/** Plays level 1 from world select up to the goal and waits for the results to be counted up. */
	void finishLevel1(String points0) {
		WorldSelectTest.open(points0);
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 100).commit();
		tap(300, 590);
		advance(4);
		level = (LevelScene2) scene();
		for (Iterator<Body> it = level.physicsWorld.e(); it.hasNext();) {
			Body b = it.next();
			if ("goal".equals(b.getUserData()))
				level.player.body.setTransform(b.getPosition(), 0);
		}
		advance(9);
		assertEquals(level, level.resultsPanel.getParent());
	}

	/** Text children of a results panel, joined. */
	static String texts(org.andengine.c.a_2 panel) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < panel.getChildCount(); i++)
			if (panel.getChildByIndex(i) instanceof org.andengine.c.f.b_2)
				s.append(((org.andengine.c.f.b_2) panel.getChildByIndex(i)).getText()).append('|');
		return s.toString();
	}

	@Test
	public void resultsAreCountedUpSavedAndLevelSelectShowsThem() {
		finishLevel1(null);
		int lit = 0;
		for (int i = 0; i < level.resultsPanel.getChildCount(); i++)
			if (level.resultsPanel.getChildByIndex(i).getClass() == org.andengine.c.e.f.class)
				lit += ((org.andengine.c.e.f) level.resultsPanel.getChildByIndex(i)).aL == 0 ? 1 : 0;
		int score = level.score, stars = score >= level.levelBonus * .8f ? 3 : score >= level.levelBonus * .6f ? 2 : 1;
		assertEquals(stars, lit);
		assertTrue(texts(level.resultsPanel), texts(level.resultsPanel).contains(activity.getString(R.string.score) + "\t\t\t\n" + score + "|"));
		assertTrue(texts(level.resultsPanel).contains(score > 0 ? activity.getString(R.string.newhigh) : activity.getString(R.string.highscore) + " 0"));
		assertEquals(score + "," + stars + ";", activity.getSharedPreferences("levels", 0).getString("points0", ""));
		assertEquals(100 + level.coins, activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0));
		tap(600, 60);
		advance(0.5);
		WorldSelectScene ws = (WorldSelectScene) scene();
		assertEquals(0, ws.currentWorld);
		assertEquals(stars - 1, WorldSelectTest.button(ws, 1)[1]);
		assertTrue(WorldSelectTest.button(ws, 2)[0] != 2);
	}

	@Test
	public void resultsAchievementsAndLeaderboardsConnectThenOpen() {
		finishLevel1(null);
		com.google.android.gms.common.api.GoogleApiClient client = trump.world.adventure.context.GameResources.getInstance().googleApiClient;
		client.disconnect();
		org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
		tap(540, 600);
		assertTrue(client.isConnected());
		assertEquals(null, shadow.getNextStartedActivityForResult());
		tap(540, 600);
		assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadow.getNextStartedActivityForResult().intent.getAction());
		tap(660, 600);
		assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadow.getNextStartedActivityForResult().intent.getAction());
	}

	@Test
	public void aLowerScoreKeepsTheSavedBest() {
		finishLevel1("5000,3;");
		assertTrue(texts(level.resultsPanel).contains(activity.getString(R.string.highscore) + " 5000"));
		assertEquals("5000,3;", activity.getSharedPreferences("levels", 0).getString("points0", ""));
	}

	@Test
	public void nextLevelStartsLevel2() {
		finishLevel1(null);
		tap(800, 60);
		advance(0.5);
		assertEquals(2, ((LevelScene2) scene()).levelNumber);
	}

	@Test
	public void retryStartsLevel1Again() {
		finishLevel1(null);
		tap(400, 60);
		advance(0.5);
		assertTrue(scene() != level);
		assertEquals(1, ((LevelScene2) scene()).levelNumber);
	}
}
