/*
 * Records a finished level's result and shows the end-of-level buttons over the level scene.
 * finishLevel first updates the per-world score string in the "levels" preferences. It then adds
 * the run's counts to running totals in the "play_games" preferences and, when the Google client
 * is connected, submits those totals to leaderboards and increments achievements. Last, it builds
 * text and buttons on this screen-sized rectangle, registers their touch areas on the given level
 * scene and attaches itself as a child of that scene. The retry and level select handlers reset
 * the camera, dispose the level and hand control to SceneManager.
 */
package trump.world.adventure.options;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.level.GameScene;

/**
 * Result screen shown when a level ends. It saves the level's score and star count, adds the run's
 * totals to the Play Games counters, and adds the retry, level select and leaderboard buttons to the
 * given level scene.
 */
public final class LevelFinishScene extends org.andengine.c.b.b
{
    private org.andengine.c.e.f overlay;
    /**
     * Score stored for this level before the current run, kept as text. It is reset to "0" at the
     * start of each finishLevel call and stays "0" on a first clear.
     */
    private String  bestPoints = "0";
    /**
     * Set by finishLevel and never cleared in this class, so after the first call the retry and
     * level select handlers stay armed.
     */
    boolean finishing = false;
    GoogleApiClient googleClient;
    private Activity activity;
    /**
     * Horizontal middle of the screen, used to place the headers and buttons. For example, a
     * 1280-wide screen gives 640, so retry sits at x 440.
     */
    private float  centerX;

    
    /**
     * Reads the Google client, the activity and the screen size from the GameResources singleton,
     * so that singleton must be filled in before construction.
     */
    public LevelFinishScene(org.andengine.opengl.d.e vertexBufferManager)
    {
        // Screen-sized, so the buttons at y -20 sit at the bottom of the view.
        super(0, 0, GameResources.getInstance().screenWidth, GameResources.getInstance().screenHeight, vertexBufferManager);
        a(org.andengine.g.a.c.a_2.i);
        googleClient = GameResources.getInstance().googleApiClient;
        activity = GameResources.getInstance().activity;
        float screenWidth = GameResources.getInstance().screenWidth;
        float screenHeight = GameResources.getInstance().screenHeight;
        
        centerX = screenWidth / 2;
        
        // Backdrop of the same size, centred at half of this rectangle's B() and D() values so
        // that it lines up with this shape.
        org.andengine.c.b.b background = new org.andengine.c.b.b(B() / 2, D() / 2, screenWidth, screenHeight, vertexBufferManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5f);
        c(background);
        h(0.0f);
    }
    
    public final void finishLevel(final GameScene levelScene, final org.andengine.b.a.b camera, final int levelNumber, int score, final int maxScore, final int coinsCollected, final int enemiesKilled, final int blocksDestroyed, final int hiddenBlocks)
    {
        // The retry, level select and next handlers act on release only while this flag is set. The
        // achievements and leaderboards buttons do not check it.
        finishing = true;
        GameResources.getInstance().isRunning = true;
        bestPoints = "0";
        // Level results live in the private "levels" preferences, one string per world of 20
        // levels. For example, levelNumber 1 to 20 reads "points0" and 21 to 40 reads "points1".
        SharedPreferences prefs = GameResources.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
        // each world of 20 levels keeps its results as "score,stars;" entries
        String points = prefs.getString("points" + ((levelNumber - 1) / 20), "");
        // An empty store splits to a single empty string, not to an empty array, which is why the
        // check below also tests pointsList[0] against "".
        String[] pointsList = points.split(";");
        
        // Position of the level inside its world, from 1 to 20; for levelNumber 23 this is 3.
        int level = ((levelNumber - 1) % 20) + 1;
        String stars = "1";
        // No stored entry yet for this level: either the world has fewer entries than the level's
        // position, or nothing is stored at all.
        if(pointsList.length < level || pointsList[0].equals(""))
        {
            // The first clear gives 1 star, 2 stars at 60% of maxScore, and 3 stars at 80%. For
            // example, with maxScore 50, a score of 30 gives 2 stars and 40 gives 3.
            if(score >= maxScore * 6f / 10f)
            {
                stars = "2";
                if(score >= maxScore * 8f / 10f)
                {
                    stars = "3";
                }
            }
            // The entry is appended at the end of the string. It lands at index level - 1 only
            // when every earlier level of this world already has an entry.
            points = points + score + "," + stars + ";";
        }
        else
        {
            // This index equals level - 1, and the part before the comma is the best score kept so
            // far. Integer.valueOf below throws NumberFormatException if that part is not a plain
            // integer.
            bestPoints = pointsList[(levelNumber - 1) % 20].split(",")[0];
            // Only a strictly higher score replaces the entry. An equal or lower score leaves
            // points unchanged, though the string is still written back below.
            if(score > Integer.valueOf(bestPoints))
            {
                // On a replaced entry the stars come from the new score alone, with the top
                // threshold at 75% instead of 80%. With maxScore 40, a score of 30 reaches the 30
                // mark and gives 3 stars, where a first clear would give 2.
                if(score >= maxScore * 6f / 10f)
                {
                    stars = "2";
                    if(score >= maxScore * 7.5f / 10f)
                    {
                        stars = "3";
                    }
                }
                pointsList[(levelNumber - 1) % 20] = score + "," + stars;
                points = "";
                
                // Rebuilds the whole world string with a ";" after each entry, the same format the
                // append branch produces.
                for(String score_level : pointsList)
                {
                    points = points + score_level + ";";
                }
            }
        }
        // commit writes synchronously, so the finished-level count read back from prefs below
        // already includes this level.
        prefs.edit().putString("points" + ((levelNumber - 1) / 20), points).commit();
        
        SharedPreferences googlePrefs = GameResources.getInstance().activity.getSharedPreferences("play_games", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = googlePrefs.edit();
        
        // Running totals across all runs are kept as ints in "play_games" and grow by this run's
        // values. They are written back whether or not the Google client is connected.
        int totalScore = googlePrefs.getInt("totalScoreGP", 0) + score;
        int coinsCollectedAddition = googlePrefs.getInt("coinsCollectedGP", 0) + coinsCollected;
        int enemiesKilledAddition = googlePrefs.getInt("enemiesKilledGP", 0) + enemiesKilled;
        int blocksDestroyedAddition = googlePrefs.getInt("blocksDestroyedGP", 0) + blocksDestroyed;
        int hiddenBlocksFoundAddition = googlePrefs.getInt("hiddenBlocksGP", 0) + hiddenBlocks;
        
        int levelsFinished = 0;
        
        // Counts the stored entries in the first four worlds as finished levels, this level's
        // entry included.
        for(int i = 0; i < 4; i++)
        {
            String localPoints = prefs.getString("points" + i, "");
            if(!localPoints.equals(""))
            {
                String[] temp = localPoints.split(";");
                // split drops trailing empty strings, so "120,3;80,1;" counts as 2 levels.
                levelsFinished += temp.length;
            }
        }
        
        editor.putInt("levelsFinishedGP", levelsFinished);
        editor.putInt("totalScoreGP", totalScore);
        editor.putInt("coinsCollectedGP", coinsCollectedAddition);
        editor.putInt("enemiesKilledGP", enemiesKilledAddition);
        editor.putInt("blocksDestroyedGP", blocksDestroyedAddition);
        editor.putInt("hiddenBlocksGP", hiddenBlocksFoundAddition);
        
        editor.commit();
        // Leaderboards get the cumulative totals, while the achievements below are incremented
        // only by this run's counts.
        if(googleClient != null && googleClient.isConnected())
        {
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_total_score), totalScore);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_collected_coins), coinsCollectedAddition);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_destroyed_blocks), blocksDestroyedAddition);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_killed_enemies), enemiesKilledAddition);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_finished_levels), levelsFinished);
            Games.Leaderboards.submitScore(googleClient, activity.getString(R.string.leaderboard_hidden_blocks_found), hiddenBlocksFoundAddition);
            
            // Each group is skipped when the run's count is zero, so only positive step counts are
            // sent. Every tier in a group gets the same step count.
            if(coinsCollected > 0)
            {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_coins_collected), coinsCollected);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_1000_coins_collected), coinsCollected);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10000_coins_collected), coinsCollected);
            }
            
            if(enemiesKilled > 0)
            {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10_enemies_killed), enemiesKilled);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_enemies_killed), enemiesKilled);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_1000_enemies_killed), enemiesKilled);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_5000_enemies_killed), enemiesKilled);
            }
            
            if(hiddenBlocks > 0)
            {
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_5_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_10_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_25_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_50_hidden_blocks_found), hiddenBlocks);
                Games.Achievements.increment(googleClient, activity.getString(R.string.achievement_100_hidden_blocks_found), hiddenBlocks);
            }
            
        }
        
        
        // Title at y 400 and message at y 220, both centred on centerX and drawn with the shared
        // font from GameResources.
        b_2 header1 = new b_2(centerX, 400, GameResources.getInstance().fontAtlas, GameResources.getInstance().activity.getString(R.string.game_finished_title), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameResources.getInstance().vertexBufferManager);
        header1.g(0.75f);
        c(header1);
        b_2 header2 = new b_2(centerX, 220, GameResources.getInstance().fontAtlas, GameResources.getInstance().activity.getString(R.string.game_finished), new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), GameResources.getInstance().vertexBufferManager);
        header2.g(0.6f);
        c(header2);
        final GameResources gameResources = GameResources.getInstance();
        org.andengine.opengl.d.e vertexBufferManager = gameResources.vertexBufferManager;
        // The next button, right of level select, is never attached to the scene or registered for touch,
        // so it never shows or receives input.
        org.andengine.c.e.c retryButton = new org.andengine.c.e.c(centerX - 200f, -20f, gameResources.restartButtonRegion, vertexBufferManager)
        {
            // Records a press on this button, so a release only acts if the touch first went down
            // on this same button.
            boolean touched = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                // The first branch plays the click sound when one is loaded and arms touched. The
                // second branch runs the action only after that, and only while finishing is set.
                if(pTouchEvent.e())
                {
                    if(GameResources.getInstance().clickSound != null)
                    {
                        GameResources.getInstance().clickSound.e();
                    }
                    touched = true;
                }
                else if(pTouchEvent.f() && touched && finishing)
                {
                    touched = false;
                    // Resets the camera and moves it to 600, 352 before the level is disposed. It
                    // then restarts the same levelNumber through startLevel, without the prepare()
                    // call the other handlers make.
                    gameResources.camera.a(0, 1200, 704);
                    gameResources.camera.p = null;
                    gameResources.camera.a(600, 352);
                    levelScene.disposeLevel();
                    GameResources.getInstance().isInputLocked = false;
                    SceneManager.getInstance().startLevel(gameResources.engine, levelNumber);
                }
                // Reports the event as handled whether or not it triggered an action.
                return true;
            }
        };
        org.andengine.c.e.c levelSelectButton = new org.andengine.c.e.c(centerX, -20f, gameResources.selectLevelButtonRegion, vertexBufferManager)
        {
            boolean touched = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pTouchEvent.e())
                {
                    if(GameResources.getInstance().clickSound != null)
                    {
                        GameResources.getInstance().clickSound.e();
                    }
                    touched = true;
                }
                else if(pTouchEvent.f() && touched && finishing)
                {
                    touched = false;
                    // Camera chasing is cleared before the reset, then the camera is moved to a
                    // fixed position. This must happen before disposeLevel and the scene switch.
                    gameResources.camera.a((org.andengine.b.a.a.a_2) null);
                    gameResources.camera.a(0, 1200, 704);
                    gameResources.camera.p = null;
                    gameResources.camera.a(600, 240);
                    // Stores the world index (levelNumber 23 gives 1) before prepare(),
                    // disposeLevel and the switch to level select.
                    GameResources.getInstance().currentLevel = (levelNumber - 1) / 20;
                    GameResources.getInstance().prepare();
                    levelScene.disposeLevel();
                    GameResources.getInstance().isInputLocked = false;
                    SceneManager.getInstance().showLevelSelect(gameResources.engine);
                }
                return true;
            }
        };
        org.andengine.c.e.c nextButton = new org.andengine.c.e.c(centerX + 200f, -20f, gameResources.nextLevelButtonRegion, vertexBufferManager)
        {
            boolean touched = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pTouchEvent.e())
                {
                    if(GameResources.getInstance().clickSound != null)
                    {
                        GameResources.getInstance().clickSound.e();
                    }
                    touched = true;
                }
                else if(pTouchEvent.f() && touched && finishing)
                {
                    touched = false;
                    gameResources.camera.a(0, 1200, 704);
                    gameResources.camera.p = null;
                    gameResources.camera.a(600, 352);
                    // This handler calls prepare() and disposeLevel, then loads levelNumber + 1
                    // through loadLevel rather than startLevel.
                    GameResources.getInstance().prepare();
                    levelScene.disposeLevel();
                    GameResources.getInstance().isInputLocked = false;
                    SceneManager.getInstance().loadLevel(gameResources.engine, levelNumber + 1);
                }
                return true;
            }
        };
        
        float achievementXPosition = centerX - 60f;
        float leaderboardsXPosition = centerX + 60f;
        
        // While GameResources reports loading, both Play Games buttons are placed at x -1000. That
        // is outside the 0 to screenWidth span the other items use.
        if(GameResources.getInstance().isLoading)
        {
            achievementXPosition = -1000f;
            leaderboardsXPosition = -1000f;
        }
        
        org.andengine.c.e.c achievements = new org.andengine.c.e.c(achievementXPosition, 520, gameResources.achievementsButtonRegion, vertexBufferManager)
        {
            boolean touched = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pTouchEvent.e())
                {
                    if(GameResources.getInstance().clickSound != null)
                    {
                        GameResources.getInstance().clickSound.e();
                    }
                    touched = true;
                }
                else if(pTouchEvent.f() && touched)
                {
                    touched = false;
                    // Opens the achievements screen with request code 1234567 when connected.
                    // Otherwise it only starts a connection, so the player must tap again once
                    // connected.
                    if(GameResources.getInstance().googleApiClient.isConnected())
                    {
                        GameResources.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(googleClient), 1234567);
                    }
                    else
                    {
                        GameResources.getInstance().googleApiClient.connect();
                    }
                }
                return true;
            }
        };
        org.andengine.c.e.c leaderboards = new org.andengine.c.e.c(leaderboardsXPosition, 520, gameResources.leaderboardsButtonRegion, vertexBufferManager)
        {
            boolean touched = false;

            @Override
            public boolean a(org.andengine.e.b.a_2 pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
            {
                super.a(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
                if(pTouchEvent.e())
                {
                    if(GameResources.getInstance().clickSound != null)
                    {
                        GameResources.getInstance().clickSound.e();
                    }
                    touched = true;
                }
                else if(pTouchEvent.f() && touched)
                {
                    touched = false;
                    // Same pattern as achievements: it opens all leaderboards with request code
                    // 123456 when connected, and otherwise only calls connect().
                    if(GameResources.getInstance().googleApiClient.isConnected())
                    {
                        GameResources.getInstance().activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(GameResources.getInstance().googleApiClient), 123456);
                    }
                    else
                    {
                        GameResources.getInstance().googleApiClient.connect();
                    }
                }
                return true;
            }
        };
        // Items are attached here with c(...), while their touch areas go on levelScene. The two
        // steps differ in order, since retry is attached here but registered last.
        c(levelSelectButton);
        c(retryButton);
        achievements.g(0.6f);
        leaderboards.g(0.6f);
        c(achievements);
        c(leaderboards);
        levelScene.a((org.andengine.c.c.d) levelSelectButton);
        levelScene.a((org.andengine.c.c.d) achievements);
        levelScene.a((org.andengine.c.c.d) leaderboards);
        // Clears the camera's chase target and p, then places this rectangle at the camera's m()
        // value and n() plus 80.
        camera.a((org.andengine.b.a.a.a_2) null);
        camera.p = null;
        b(camera.m(), camera.n() + 80);
        // The retry button takes the place of the unassigned overlay; next stays off, as no level follows.
        levelScene.a((org.andengine.c.c.d) retryButton);
        // The last step attaches this rectangle to levelScene. The button handlers later tear that
        // scene down through disposeLevel.
        levelScene.c(this);
        
    }
}
