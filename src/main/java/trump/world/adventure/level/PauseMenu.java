/*
 * Builds a pause overlay for a running level: a full-screen background, a pause title and six
 * buttons placed on one layer that is handed to this scene. The top row at y -250 resumes,
 * restarts or leaves for level select, working through the level scene, the shared GameResources
 * and SceneManager; the bottom row at y 250 opens achievements, leaderboards or the store. Every
 * button plays the click sound on e() and acts on f(). Everything happens in the constructor and
 * in the touch handlers it creates, which read the fields it stores.
 */
package trump.world.adventure.level;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;

/**
 * Pause overlay drawn over a running level, offering resume, restart, level select, the store and,
 * unless loading, achievements and leaderboards.
 */
public final class PauseMenu extends org.andengine.c.c.e {

    org.andengine.b.a.a_2 camera;
    GameResources game;
    org.andengine.opengl.d.e bufferManager;
    org.andengine.a.b.a_2 music;
    GameScene levelScene;
    org.andengine.b.a_2 engine;
    /**
     * Level being paused; restart starts it again, and level select and the store turn it into a
     * world index with (levelNumber - 1) / 20.
     */
    int levelNumber;

    public PauseMenu(org.andengine.b.a.a_2 camera, GameResources game, org.andengine.opengl.d.e bufferManager, GameScene levelScene, org.andengine.b.a_2 engine, int levelNumber, org.andengine.a.b.a_2 music) {

        this.camera = camera;
        this.game = game;
        this.bufferManager = bufferManager;
        this.levelScene = levelScene;
        this.engine = engine;
        this.levelNumber = levelNumber;

        aL = false;

        org.andengine.c.a_2 pauseLayer = new org.andengine.c.a_2();
        pauseLayer.b(camera.m(), camera.n());
        pauseLayer.h(0f);

        org.andengine.c.b.b background = new org.andengine.c.b.b(0, 0, this.game.screenWidth, this.game.screenHeight, bufferManager);
        background.a(org.andengine.g.a.c.a_2.b_3);
        background.h(0.5f);

        pauseLayer.c(background);

        b_2 pause = new b_2(0, 0, this.game.fontAtlas, game.activity.getString(R.string.pause), bufferManager);
        pauseLayer.c(pause);

        org.andengine.c.e.c resume = new org.andengine.c.e.c(-200, -250, game.resumeButtonRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                // The parent handler is called here and again at the return, so it runs twice per
                // event and its second result is what gets returned.
                super.a(event, touchX, touchY);
                if (event.f()) {
                    // Resume removes this menu first, then calls o() on the level scene and marks
                    // it started again before calling c(0) on the camera's o.
                    PauseMenu.this.game.disposeScene(PauseMenu.this);
                    PauseMenu.this.levelScene.o();
                    PauseMenu.this.levelScene.started = true;
                    PauseMenu.this.camera.o.c(0);

                    // music is only assigned at the end of the constructor, which has finished
                    // before any touch arrives; the check covers a null music argument.
                    if (PauseMenu.this.music != null) {
                        PauseMenu.this.music.g();
                    }

                    // The boss sound resumes only once a boss is active; any exception it
                    // throws is swallowed so resuming always completes.
                    if (PauseMenu.this.game.bossActive) {

                        try {
                            PauseMenu.this.game.bossSound.g();
                        } catch (Exception e) {
                        }
                    }
                } else if (event.e()) {
                    if (PauseMenu.this.game.clickSound != null) {
                        PauseMenu.this.game.clickSound.e();
                    }
                }
                return super.a(event, touchX, touchY);
            }
        };

        org.andengine.c.e.c restart = new org.andengine.c.e.c(0, -250, game.restartButtonRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                if (event.f()) {
                    // Restart passes the camera 1200 by 704 and then 600 by 352, clears camera.p,
                    // calls l() on the level scene, removes this menu and unlocks input before
                    // SceneManager starts the same levelNumber again.
                    PauseMenu.this.camera.a(0, 1200, 704);
                    PauseMenu.this.camera.p = null;
                    PauseMenu.this.camera.a(600, 352);
                    PauseMenu.this.levelScene.l();
                    PauseMenu.this.game.disposeScene(PauseMenu.this);
                    PauseMenu.this.game.isInputLocked = false;
                    SceneManager.getInstance().startLevel(PauseMenu.this.engine, PauseMenu.this.levelNumber);

                    PauseMenu.this.game.activity.resetScreen();
                } else if (event.e()) {
                    if (PauseMenu.this.game.clickSound != null) {
                        PauseMenu.this.game.clickSound.e();
                    }
                }
                return super.a(event, touchX, touchY);
            }
        };

        org.andengine.c.e.c levelSelect = new org.andengine.c.e.c(200, -250, game.selectLevelButtonRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
                super.a(event, touchX, touchY);
                if (event.f()) {
                    // Level select follows the restart steps but first passes null to the camera,
                    // uses 600 by 240, and sets isRunning before showing level select.
                    PauseMenu.this.camera.a((org.andengine.b.a.a.a_2) null);
                    PauseMenu.this.camera.a(0, 1200, 704);
                    PauseMenu.this.camera.p = null;
                    PauseMenu.this.camera.a(600, 240);
                    // Integer division maps levels 1 to 20 to 0 and 21 to 40 to 1; level 45 gives
                    // 44 / 20 = 2. prepare() runs after this, so it sees the new value.
                    PauseMenu.this.game.currentLevel = (PauseMenu.this.levelNumber - 1) / 20;
                    GameResources.getInstance().prepare();
                    PauseMenu.this.levelScene.l();
                    PauseMenu.this.game.disposeScene(PauseMenu.this);
                    PauseMenu.this.game.isInputLocked = false;
                    PauseMenu.this.game.isRunning = true;
                    SceneManager.getInstance().showLevelSelect(PauseMenu.this.engine);

                    PauseMenu.this.game.activity.resetScreen();
                } else if (event.e()) {
                    if (PauseMenu.this.game.clickSound != null) {
                        PauseMenu.this.game.clickSound.e();
                    }
                }
                return super.a(event, touchX, touchY);
            }
        };

        // Default bottom-row layout spaces the three buttons 120 apart around 0.
        float achievementsX = -120;
        float leaderboardsX = 0;

        float storeX = 120;

        // While loading, the achievements and leaderboards buttons are moved to x -1000, off screen,
        // instead of being left out, and the store button is centred.
        if (game.isLoading) {
            achievementsX = -1000;
            leaderboardsX = -1000;
            storeX = 0;
        }

        org.andengine.c.e.c achievementsButton = new org.andengine.c.e.c(achievementsX, 250, game.achievementsButtonRegion, bufferManager) {

            // pressed makes the action need an e() on this button before the f(); it is cleared as
            // soon as the action runs.
            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {

                super.a(event, touchX, touchY);

                if (event.e()) {

                    if (PauseMenu.this.game.clickSound != null) {
                        GameResources.getInstance().clickSound.e();
                    }

                    pressed = true;

                } else if (event.f()) {

                    if (pressed) {
                        pressed = false;
                        // When the Google API client is not connected the tap only starts a
                        // connection, so the achievements screen opens on a later tap once
                        // connected; request code 1234567 comes back through the activity's result
                        // handling.
                        if (GameResources.getInstance().googleApiClient.isConnected()) {

                            GameResources.getInstance().activity.startActivityForResult(Games.Achievements.getAchievementsIntent(PauseMenu.this.game.googleApiClient), 1234567);
                        } else {
                            GameResources.getInstance().googleApiClient.connect();
                        }
                    }
                }
                // Unlike the top row, these handlers always return true whatever the event.
                return true;
            }
        };

        org.andengine.c.e.c leaderboards = new org.andengine.c.e.c(leaderboardsX, 250, game.leaderboardsButtonRegion, bufferManager) {

            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {

                super.a(event, touchX, touchY);

                if (event.e()) {

                    if (PauseMenu.this.game.clickSound != null) {
                        GameResources.getInstance().clickSound.e();
                    }

                    pressed = true;

                } else if (event.f()) {

                    if (pressed) {
                        pressed = false;
                        // Same flow as achievements, with the leaderboards intent and request code
                        // 123456.
                        if (PauseMenu.this.game.googleApiClient.isConnected()) {

                            PauseMenu.this.game.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(PauseMenu.this.game.googleApiClient), 123456);
                        } else {
                            PauseMenu.this.game.googleApiClient.connect();
                        }
                    }
                }
                return true;
            }
        };

        org.andengine.c.e.c store = new org.andengine.c.e.c(storeX, 250, game.plusCoinsButtonRegion, bufferManager) {

            boolean pressed = false;

            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {

                super.a(event, touchX, touchY);

                if (event.e()) {

                    if (PauseMenu.this.game.clickSound != null) {
                        GameResources.getInstance().clickSound.e();
                    }

                    pressed = true;

                } else if (event.f()) {

                    if (pressed) {
                        // The store is built with fromPauseMenu false and null music, so its close
                        // handler neither makes the camera call nor resumes music.
                        pressed = false;


                        // The store gets this menu as its previous scene and the same world index,
                        // (levelNumber - 1) / 20.
                        // Opens the store as a child scene on top of this menu.
                        PauseMenu.this.a(new StoreScene(PauseMenu.this.camera, PauseMenu.this.game, PauseMenu.this.bufferManager, PauseMenu.this, PauseMenu.this.engine, false, (PauseMenu.this.levelNumber - 1) / 20, null, false), false, true, true);
                    }
                }
                return true;
            }
        };


        achievementsButton.g(0.6f);
        leaderboards.g(0.6f);
        store.g(0.6f);

        pauseLayer.c(achievementsButton);
        pauseLayer.c(leaderboards);
        pauseLayer.c(store);


        // Each of the six buttons is both passed to this scene's a and added to pauseLayer with c;
        // the three bottom ones are passed to a first.
        a((org.andengine.c.c.d) achievementsButton);
        a((org.andengine.c.c.d) leaderboards);
        a((org.andengine.c.c.d) store);

        a((org.andengine.c.c.d) resume);
        a((org.andengine.c.c.d) restart);
        a((org.andengine.c.c.d) levelSelect);
        pauseLayer.c(resume);
        pauseLayer.c(restart);
        pauseLayer.c(levelSelect);

        aM = true;

        c(pauseLayer);
        pauseLayer.a(new org.andengine.c.a.a_2(1, 0, 1));

        // Assigned last, after every handler that reads it has been created; nothing reads it
        // during construction.
        this.music = music;
    }
}
