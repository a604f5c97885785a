/*
 * Plays level 1 to its goal through simulated touches, then checks the results panel, what is
 * saved to shared preferences and the game services, and where the panel's buttons lead. Every
 * test first calls finishLevel1 with a saved "points0" string, then reads the panel's text
 * children through texts or taps its buttons.
 */
package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.games.Games;

import trump.world.adventure.R;
import trump.world.adventure.enemy.BaseEnemy;

/** Reaching the goal of level 1 as a player does: results, saved progress, the buttons. */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {

	/**
	 * Set by finishLevel1 once the level has loaded; the tests read it only after that call.
	 */
	GameScene level;

	/** Signs in from the main menu, plays level 1 to the goal by the HUD buttons and waits for the results to be counted up. */
	void finishLevel1(String points0) {
		WorldSelectTest.open(points0);
		// Seeded at 100 so the count saved after the level can be checked as 100 plus the coins
		// picked up.
		activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 100).commit();
		// Cleared so the finished-levels score read later can only come from this run.
		Games.Leaderboards.scores.clear();
		back();
		advance(0.3);
		tap(680, 150);
		tap(600, 340);
		advance(0.3);
		tap(300, 590);
		advance(4);
		level = (GameScene) scene();
		// right held; a jump where he stands still, two tiles before a gap in the ground and before an enemy
		org.andengine.d.b.d[][] ground = level.map.a("ground").d;
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		float x = -1;
		// Up to 400 steps of 0.05 s (20 s of game time), stopping as soon as the level has ended.
		for (int i = 0; i < 400 && !level.ended; i++) {
			boolean gap = true, enemy = false;
			for (org.andengine.d.b.d[] row : ground)
				gap &= row[(int) level.player.z() / 32 + 2] == null;
			for (int j = 0; j < level.enemyLayer.getChildCount(); j++)
				enemy |= level.enemyLayer.getChildByIndex(j) instanceof BaseEnemy e && !e.dead && Math.abs(e.z() - level.player.z() - 120) < 60;
			// He jumps only when he can (jumpCount above 0) and is stalled, since his x rose by
			// less than 1 px since the last step, or faces a gap or a live enemy 60 to 180 px
			// ahead.
			if (level.player.jumpCount > 0 && (level.player.z() < x + 1 || gap || enemy))
				tap(1100, 110);
			x = level.player.z();
			advance(0.05);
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
		// The expected stars follow the score's share of levelBonus: 80% or more gives 3, 60% or
		// more gives 2, else 1; with a bonus of 1000, a score of 700 gives 2.
		int score = level.score, stars = score >= level.levelBonus * .8f ? 3 : score >= level.levelBonus * .6f ? 2 : 1;
		assertEquals(stars, lit);
		assertTrue(texts(level.resultsPanel), texts(level.resultsPanel).contains(activity.getString(R.string.score) + "\t\t\t\n" + score + "|"));
		assertTrue(texts(level.resultsPanel).contains(score > 0 ? activity.getString(R.string.newhigh) : activity.getString(R.string.highscore) + " 0"));
		// The saved entry is "score,stars;", one entry per cleared level of world 0.
		assertEquals(score + "," + stars + ";", activity.getSharedPreferences("levels", 0).getString("points0", ""));
		assertEquals(100 + level.coins, activity.getSharedPreferences("play_games", 0).getInt("coinsCollectedGP", 0));
		// this first clear is counted at once
		assertEquals(1, activity.getSharedPreferences("play_games", 0).getInt("levelsFinishedGP", 0));
		assertEquals(1L, (long) Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_finished_levels)));
		// the player stays at the castle, where the walk from the pole took him
		assertTrue(level.player.z() > level.player.body.getPosition().a * 32 + 400);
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
		// Disconnected first, so the first tap only connects and starts no activity; the second
		// tap then opens the achievements view.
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
		// A saved best of 5000 with 3 stars is above this run's score, so the panel shows it and
		// the stored string is left as it was.
		finishLevel1("5000,3;");
		assertTrue(texts(level.resultsPanel).contains(activity.getString(R.string.highscore) + " 5000"));
		assertEquals("5000,3;", activity.getSharedPreferences("levels", 0).getString("points0", ""));
	}

	@Test
	public void nextLevelStartsLevel2() {
		finishLevel1(null);
		tap(800, 60);
		advance(0.5);
		assertEquals(2, ((GameScene) scene()).levelNumber);
	}

	@Test
	public void retryStartsLevel1Again() {
		finishLevel1(null);
		tap(400, 60);
		advance(0.5);
		// Retry builds a new GameScene rather than reusing the finished one.
		assertTrue(scene() != level);
		assertEquals(1, ((GameScene) scene()).levelNumber);
	}
}
