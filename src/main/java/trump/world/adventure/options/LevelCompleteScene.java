/*
 * Builds the end-of-level screen: the constructor lays out a screen-sized backdrop and three
 * stars, and onLevelFinished adds the rest each time a level ends. onLevelFinished saves the
 * level's best score and star count in the "levels" preferences, one string per pack of 20 levels,
 * adds the level's counts to running totals in "play_games", and sends totals and achievement
 * steps to Play Games when the client is connected. It then adds a score label that counts up and
 * sets the stars, plus five buttons that get b(false) until a callback calls b(true) on them and
 * sets animationDone.
 */
package trump.world.adventure.options;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.level.GameScene;

public final class LevelCompleteScene extends org.andengine.c.b.b {
	GoogleApiClient apiClient;
	private Activity activity;

	private float centerX;
	private org.andengine.c.e.f firstStar;
	private org.andengine.c.e.f secondStar;
	private org.andengine.c.e.f thirdStar;
	private String bestScore = "0";
	private org.andengine.c.e.c retryButton;
	private org.andengine.c.e.c levelSelectButton;
	private org.andengine.c.e.c nextLevelButton;
	private org.andengine.c.e.c achievementsButton;
	private org.andengine.c.e.c leaderboardsButton;
	/**
	 * Set true only by the first callback in onLevelFinished. The retry, level-select and next
	 * buttons ignore releases until then.
	 */
	boolean animationDone = false;

	public LevelCompleteScene(final org.andengine.opengl.d.e vertexBufferObjectManager) {
		super(0.0F, 0.0F, GameResources.getInstance().screenWidth, GameResources.getInstance().screenHeight,
				vertexBufferObjectManager);

		// The scene is screen-sized, so the buttons at y -20 sit at the bottom of the view, and the
		// child background is centred on that size.
		this.a(org.andengine.g.a.c.a_2.i);
		apiClient = GameResources.getInstance().googleApiClient;
		this.activity = GameResources.getInstance().activity;
		float w = GameResources.getInstance().screenWidth;
		float h = GameResources.getInstance().screenHeight;
		centerX = w / 2.0F;

		org.andengine.c.b.b background = new org.andengine.c.b.b(this.B() / 2.0F, this.D() / 2.0F, w, h,
				vertexBufferObjectManager);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5F);
		this.c(background);
		this.h(0.0F);

		this.firstStar = new org.andengine.c.e.f(350, 250, GameResources.getInstance().starRegion,
				vertexBufferObjectManager);
		this.secondStar = new org.andengine.c.e.f(450, 250,
				GameResources.getInstance().starRegion, vertexBufferObjectManager);
		this.thirdStar = new org.andengine.c.e.f(550, 250, GameResources.getInstance().starRegion,
				vertexBufferObjectManager);
		this.c(firstStar);
		this.c(secondStar);
		this.c(thirdStar);
	}

	public final void onLevelFinished(final GameScene levelScene,	final org.andengine.b.a.b camera, final int level, final int score, final int maxScore,
			final int coins, final int killedEnemies, final int destroyedBlocks, final int hiddenBlocksFound) {

		// Cleared at the start of each call, so the three level buttons wait for this call's
		// callback.
		this.animationDone = false;
		// The callback reads the five button fields, which are only assigned further down in this
		// method, so it must not run before they are set.
		org.andengine.b.b.b.b modifier = new org.andengine.b.b.b.b(2.5F, new org.andengine.b.b.b.a_2() {
			@Override
			public final void a(org.andengine.b.b.b.b modifier) {
				GameResources.getInstance().activity.onLevelCompleteShown();
				retryButton.b(true);
				levelSelectButton.b(true);
				nextLevelButton.b(true);
				achievementsButton.b(true);
				leaderboardsButton.b(true);
				animationDone = true;
			}
		});
		GameResources.getInstance().isRunning = true;

		this.a(modifier);
		// Reset before reading, so a level with no saved entry keeps "0" as its previous best, and
		// any positive score later shows as a new high score.
		this.bestScore = "0";
		SharedPreferences shp = GameResources.getInstance().activity.getSharedPreferences(
				"levels", 0);
		// The key picks the pack. Level 23 reads "points1", and its entry sits at index (23 - 1) %
		// 20 = 2, with levelNum 3.
		String pointsString = shp.getString("points" + ((level - 1) / 20), "");
		// An empty stored string splits into one empty entry, which is why the test below also
		// checks scores[0].
		String[] scores = pointsString.split(";");

		int levelNum = (level - 1) % 20 + 1;

		// Each pack stores "score,stars;" per level; keep only a better score
		if (scores.length >= levelNum && !scores[0].equals("")) {
			// Each entry must begin with an integer before its comma, or Integer.valueOf below
			// throws NumberFormatException.
			this.bestScore = scores[(level - 1) % 20].split(",")[0];
			if (score > Integer.valueOf(this.bestScore).intValue()) {
				String stars = "1";
				// With maxScore 1000, this branch gives two stars from 600 and three from 750.
				if (score >= 6.0F * maxScore / 10.0F) {
					stars = "2";
					if (score >= 7.5F * maxScore / 10.0F)
						stars = "3";
				}
				scores[((level - 1) % 20)] = (score + "," + stars);
				// Rebuilt from every entry with a ";" after each, which is the same layout the
				// pack key holds.
				pointsString = "";
				int count = scores.length;
				for (int i = 0; i < count; i++) {
					String entry = scores[i];
					pointsString = pointsString + entry + ";";
				}
			}
		} else {
			String stars = "1";
			if (score >= 6.0F * maxScore / 10.0F) {
				stars = "2";
				if (score >= 8.0F * maxScore / 10.0F) {
					stars = "3";
				}
			}
			// The new entry is appended at the end, so it lands at this level's index only when
			// every earlier level of the pack already has one. With maxScore 1000, this branch
			// gives three stars from 800.
			pointsString = pointsString + score + "," + stars + ";";
		}
		// Written in every case, unchanged when the score was not better. It is committed before
		// the loop below rereads the packs, so this level is already counted there.
		shp.edit().putString("points" + (level - 1) / 20, pointsString)
				.commit();

		SharedPreferences playGamesPrefs = GameResources.getInstance().activity
				.getSharedPreferences("play_games", 0);
		SharedPreferences.Editor editor = playGamesPrefs.edit();
		// Score, coins, enemies, blocks and hidden blocks accumulate across levels.
		int totalScore = playGamesPrefs.getInt("totalScoreGP", 0) + score;
		int totalKilledEnemies = playGamesPrefs.getInt("enemiesKilledGP", 0) + killedEnemies;
		int totalDestroyedBlocks = playGamesPrefs.getInt("blocksDestroyedGP", 0)
				+ destroyedBlocks;
		int totalHiddenBlocksFound = playGamesPrefs.getInt("hiddenBlocksGP", 0) + hiddenBlocksFound;
		int numOfLevelsFinished = 0;

		// Count the finished levels over all four level packs
		for (int i = 0; i < 4; i++) {
			// Only "points0" to "points3" are read. An empty pack is skipped because splitting ""
			// would still yield one entry.
			String allLevelPoints = shp.getString("points" + i, "");
			if (!allLevelPoints.equals("")) {
				String[] points = allLevelPoints.split(";");
				numOfLevelsFinished += points.length;
			}
		}

		editor.putInt("levelsFinishedGP", numOfLevelsFinished);
		editor.putInt("totalScoreGP", totalScore);
		editor.putInt("coinsCollectedGP", playGamesPrefs.getInt("coinsCollectedGP", 0) + coins);
		editor.putInt("enemiesKilledGP", totalKilledEnemies);
		editor.putInt("blocksDestroyedGP", totalDestroyedBlocks);
		editor.putInt("hiddenBlocksGP", totalHiddenBlocksFound);
		editor.commit();

		// With no client or no connection, the totals are only kept in preferences, and nothing
		// here queues them for later.
		if (apiClient != null && apiClient.isConnected()) {
			Games.Leaderboards.submitScore(apiClient,
					activity.getString(R.string.leaderboard_total_score),
					totalScore);
			Games.Leaderboards.submitScore(apiClient,
					activity.getString(R.string.leaderboard_collected_coins),
					coins);
			Games.Leaderboards.submitScore(apiClient,
					activity.getString(R.string.leaderboard_destroyed_blocks),
					totalDestroyedBlocks);
			Games.Leaderboards.submitScore(apiClient,
					activity.getString(R.string.leaderboard_killed_enemies),
					totalKilledEnemies);
			Games.Leaderboards.submitScore(apiClient,
					activity.getString(R.string.leaderboard_finished_levels),
					numOfLevelsFinished);
			Games.Leaderboards.submitScore(apiClient, activity.getString(R.string.leaderboard_hidden_blocks_found), totalHiddenBlocksFound);

			// Achievement steps are sent only for positive per-level counts, never for the stored
			// totals.
			if (coins > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_coins_collected), coins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_coins_collected), coins);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10000_coins_collected), coins);
			}

			if (killedEnemies > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_1000_enemies_killed), killedEnemies);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5000_enemies_killed), killedEnemies);
			}

			if (hiddenBlocksFound > 0) {
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocksFound);
				Games.Achievements.increment(apiClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocksFound);
			}
		}

		// firstStar gets aL 0 at once. The other two start at 1, and the count-up sets them to 0
		// once the shown value reaches 60% and 80% of maxScore.
		this.firstStar.aL = 0;
		this.secondStar.aL = 1;
		this.thirdStar.aL = 1;

		b_2 boldText = new b_2(this.centerX,
				400.0F, GameResources.getInstance().fontAtlas, GameResources
						.getInstance().activity
						.getString(R.string.levelcomplete),
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER),
						GameResources.getInstance().vertexBufferManager);
		boldText.g(0.85F);
		this.c(boldText);

		final b_2 scoreText = new b_2(this.centerX - 150.0F, 260.0F,
				GameResources.getInstance().fontAtlas, "00000000000000000000",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
						GameResources.getInstance().vertexBufferManager);
		scoreText.g(0.85F);
		scoreText.a("0");
		this.c(scoreText);

		final b_2 highscoreText = new b_2(this.centerX, 130.0F,
				GameResources.getInstance().fontAtlas, "00000000000000000000",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
						GameResources.getInstance().vertexBufferManager);
		highscoreText.g(0.7F);
		highscoreText.a("");
		this.c(highscoreText);

		// Counts the shown score up to the reached score and lights the stars on the way
		scoreText.a(new org.andengine.b.b.b.b(0.05F, true,
						new org.andengine.b.b.b.a_2() {
			// The count-up adds a fortieth of the score every 0.05 seconds, about two seconds in
			// all; a score under 40 steps by 1.
			int increment = Math.max(1, score / 40);
			int shown = 0;

			@Override
			public final void a(org.andengine.b.b.b.b modifier) {
				// The step is score / 40 rounded down, so the value usually overshoots. With score
				// 1000 it reaches 1000 on tick 40, and only tick 41, at 1025, passes the test
				// below and is pulled back to 1000. A score of 0 steps by 1 and is clamped on the
				// first tick.
				this.shown += this.increment;

				// With maxScore 1000, the second star is set once shown reaches 600 and the third
				// once it reaches 800.
				if (this.shown >= 6.0F * maxScore / 10.0F) {
					secondStar.aL = 0;
					if (this.shown >= 8.0F * maxScore / 10.0F) {
						thirdStar.aL = 0;
					}
				}

				if (this.shown > score) {
					this.shown = score;

					// bestScore still holds the best that was read before this level was saved, so
					// this compares against the previous record.
					if (score > Integer.parseInt(bestScore)) {
						// The sound is played from a separate callback object added to the scene
						// with a 0.5F argument, and only if highscoreSound is loaded.
						org.andengine.b.b.b.b soundHandler = new org.andengine.b.b.b.b(0.5F,
								new org.andengine.b.b.b.a_2() {
							@Override
							public final void a(org.andengine.b.b.b.b modifier) {
								if (GameResources.getInstance().highscoreSound != null)
									GameResources
											.getInstance().highscoreSound
											.e();
							}
						});
						LevelCompleteScene.this.a(soundHandler);
						highscoreText
								.a(GameResources
										.getInstance().activity
										.getString(R.string.newhigh));
					} else {
						highscoreText.a(GameResources.getInstance().activity
								.getString(R.string.highscore)
								+ " " + Integer.parseInt(bestScore));
					}
					scoreText.Q();
				}

				// This runs on every tick, including the clamping one, so the final label shows
				// the exact score, on a second line below the label text.
				scoreText.a(GameResources.getInstance().activity
						.getString(R.string.score)
						+ "\t\t\t\n" + this.shown);
			}
		}));

		final GameResources res = GameResources.getInstance();
		org.andengine.opengl.d.e vertexBufferManager = res.vertexBufferManager;

		this.retryButton = new RetryButton(this, this.centerX - 200.0F,
				res.restartButtonRegion, vertexBufferManager, res, levelScene, level);
		this.levelSelectButton = new LevelSelectButton(this, this.centerX,
				res.selectLevelButtonRegion, vertexBufferManager, res, level, levelScene);
		this.nextLevelButton = new NextLevelButton(this, this.centerX + 200.0F,
				res.nextLevelButtonRegion, vertexBufferManager, res, levelScene, level);

		// The two small buttons sit 60 either side of centre, between the main ones at 200 either
		// side. While isLoading is set, both go to x -1000 instead.
		float achievementsPositionX = this.centerX - 60.0F;
		float leaderboardsPositionX = this.centerX + 60.0F;

		if (GameResources.getInstance().isLoading) {
			achievementsPositionX = -1000.0F;
			leaderboardsPositionX = -1000.0F;
		}

		achievementsButton = new AchievementsButton(this, achievementsPositionX, res.achievementsButtonRegion, vertexBufferManager);
		leaderboardsButton = new LeaderboardsButton(this, leaderboardsPositionX, res.leaderboardsButtonRegion, vertexBufferManager);

		// All five start with b(false), are added to this scene and are passed to levelScene.a.
		// The callback at the top later calls b(true) on each.
		this.retryButton.b(false);
		this.levelSelectButton.b(false);
		this.nextLevelButton.b(false);
		this.achievementsButton.b(false);
		this.leaderboardsButton.b(false);
		this.c(this.retryButton);
		this.c(levelSelectButton);
		this.c(nextLevelButton);
		this.achievementsButton.g(0.6F);
		this.leaderboardsButton.g(0.6F);
		this.c(achievementsButton);
		this.c(leaderboardsButton);
		levelScene.a((org.andengine.c.c.d) retryButton);
		levelScene.a((org.andengine.c.c.d) levelSelectButton);
		levelScene.a((org.andengine.c.c.d) nextLevelButton);
		levelScene.a((org.andengine.c.c.d) achievementsButton);
		levelScene.a((org.andengine.c.c.d) leaderboardsButton);

		camera.a((org.andengine.b.a.a.a_2) null);
		camera.p = null;
		this.b(camera.m(), camera.n() + 80.0F);
		levelScene.a((org.andengine.c.c.d) this.firstStar);
		// This scene is handed to levelScene only after every child and button has been set up.
		levelScene.c(this);
	}
}
