/*
 * World select screen. init reads the level count from resources, splits it into worlds of 20, and
 * lays out a 4x5 grid of LevelButtons per world on levelLayer, each world 1200 units to the right
 * of the last. It adds arrow buttons between worlds, and puts back and start buttons on rootLayer.
 * Saved points strings decide which levels are locked and how many stars each one shows. The arrow
 * buttons later move levelLayer and change currentWorld, while storeOpen, set by StartLevelButton,
 * keeps onBackKeyPressed from leaving.
 */
package trump.world.adventure.level;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import trump.world.adventure.R;
import trump.world.adventure.scene.BaseScene;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.options.LevelSelectScene;

public final class WorldSelectScene extends BaseScene {
    private org.andengine.c.a_2 rootLayer;
    private LevelSelectScene worldAdapter;
    public org.andengine.c.a_2 levelLayer;
    private org.andengine.c.e.e backdrop;
    /**
     * Index of the world page on screen. The end of init sets it from firstOpenWorld or
     * gameContext.currentLevel, and the arrow buttons then change it.
     */
    public int currentWorld;
    /**
     * True from the constructor; the arrow buttons clear it as they start a move.
     */
    public boolean settled;
    /**
     * Holds each world's row 0, col 0 button, filled during init.
     */
    public org.andengine.c.e.c[] worldSprites;
    /**
     * Static, so one value is shared by every instance and outlives any single scene.
     */
    public static boolean storeOpen = false;
    public SharedPreferences billingPrefs;

    public WorldSelectScene() {
        this.settled = true;
    }

    @Override
    public final void init() {
        // Mode 0 is MODE_PRIVATE. The world_unlocked keys in this file can unlock a world just
        // like the ones in the levels preferences.
        this.billingPrefs = this.gameContext.activity.getSharedPreferences("in_app_billing_prefs", 0);
        this.currentWorld = 0;
        this.gameContext.isRunning = true;
        this.rootLayer = new org.andengine.c.a_2();
        this.worldAdapter = new LevelSelectScene(this.textureManager, this, this.rootLayer);
        this.backdrop = new WorldBackdrop(this, this.gameContext.backgroundRegion, this.textureManager);
        this.c(this.backdrop);
        this.levelLayer = new org.andengine.c.a_2();
        BackButton backButton = new BackButton(this, this.gameContext.prevButtonRegion, this.textureManager);
        this.rootLayer.c(backButton);
        // Each button is added to a layer with c() and also passed to this scene's a(). Locked
        // level buttons below get only the c() step.
        this.a((org.andengine.c.c.d)backButton);
        StartLevelButton startButton = new StartLevelButton(this, this.gameContext.resetButtonRegion, this.textureManager);
        this.rootLayer.c(startButton);
        this.a((org.andengine.c.c.d)startButton);
        SharedPreferences levelPrefs = GameResources.getInstance().activity.getSharedPreferences("levels", 0);
        // Integer.parseInt throws NumberFormatException if show_levels_count is not numeric.
        int levelsLeft = Integer.parseInt(this.gameContext.activity.getString(R.string.show_levels_count));
        // The world count rounds up. For 45 levels, 45/20 gives 2 with remainder 5, so there are 3
        // worlds and the last has 5 buttons.
        int worldCount = levelsLeft / 20;
        if (levelsLeft % 20 > 0) {
            ++worldCount;
        }

        this.worldSprites = new org.andengine.c.e.c[worldCount];
        int unlockAll;
        // Only the exact string "true" unlocks every level. unlockAll then acts as a 1/0 flag in
        // the lock test.
        if (this.gameContext.activity.getString(R.string.unlock_all_levels).equals("true")) {
            unlockAll = 1;
        } else {
            unlockAll = 0;
        }

        int firstOpenWorld = 0;

        for(int world = 0; world < worldCount; ++world) {
            if (world > 0) {
                // Arrows sit at 80 and 1120 within each world's 1200-wide strip, so world 2's
                // previous arrow is at x 80 + 2400 = 2480.
                PreviousWorldButton previousButton = new PreviousWorldButton(this, 80 + world * 1200, this.gameContext.arrowButtonRegion, this.textureManager);
                this.levelLayer.c(previousButton);
                this.a((org.andengine.c.c.d)previousButton);
            }

            if (world < worldCount - 1) {
                NextWorldButton nextButton = new NextWorldButton(this, 1120 + world * 1200, this.gameContext.arrowButtonRegion, this.textureManager);
                nextButton.d(true);
                this.levelLayer.c(nextButton);
                this.a((org.andengine.c.c.d)nextButton);
            }

            // Integer addition runs before the concatenation, so world 1 shows "21 - 40".
            b_2 rangeText = new b_2(385 + world * 1200, 640.0F, this.gameContext.fontAtlas, world * 20 + 1 + " - " + (world * 20 + 20), this.textureManager);
            rangeText.g(0.75F);
            this.levelLayer.c(rangeText);
            // A missing key yields "", which split turns into a single empty element.
            // points.length is therefore 1 both with no entries and with one entry, and only the
            // check on points[0] tells the two apart.
            String[] points = levelPrefs.getString("points" + world, "").split(";");
            // Applies only when no currentLevel is requested. A non-last world with at least 20
            // entries moves firstOpenWorld past it, and the last such world in loop order wins.
            if (world != worldCount - 1 && this.gameContext.currentLevel < 0 && points.length >= 20) {
                firstOpenWorld = world + 1;
            }

            // levelsLeft counts down across all worlds, so the final world stops placing buttons
            // once it reaches zero.
            for(int row = 0; row < 4; ++row) {
                for(int col = 0; col < 5; ++col) {
                    if (levelsLeft > 0) {
                        // x is 300 + world*1200 + col*150 and y is 590 - row*150. World 0, row 3,
                        // col 4 therefore sits at (900, 140).
                        LevelButton levelButton = new LevelButton(this, 300 + world * 1200 + col * 150, 590 - row * 150, this.gameContext.blankButtonRegion, this.textureManager, world, col, row);
                        if (row == 0 && col == 0) {
                            this.worldSprites[world] = levelButton;
                        }

                        this.levelLayer.c(levelButton);
                        // A level stays locked until the previous one is played and its world is unlocked.
                        if (world * 20 + (col + 1) + row * 5 != world * 20 + 1 && points.length == 1 && points[0].equals("") && unlockAll == 0 && world * 20 + (col + 1) + row * 5 > 0 || points.length + world * 20 + 1 < world * 20 + (col + 1) + row * 5 && unlockAll == 0 && world * 20 + (col + 1) + row * 5 > 0 || world != 0 && !levelPrefs.getBoolean("world_unlocked" + world, false) && !this.billingPrefs.getBoolean("world_unlocked" + world, false) && unlockAll == 0) {
                            // Locked buttons get aL 2 and skip the a() registration, so only the
                            // c() step applies to them.
                            levelButton.aL = 2;
                        } else {
                            this.a((org.andengine.c.c.d)levelButton);
                            // Levels where n % 20 is 10 or 0, such as 10, 20 and 30, show the
                            // castle icon instead of a number.
                            if ((world * 20 + (col + 1) + row * 5) % 20 != 0 && (world * 20 + (col + 1) + row * 5) % 20 != 10) {
                                b_2 levelText = new b_2(levelButton.z(), levelButton.A() - 5.0F, this.gameContext.fontAtlas, String.valueOf(world * 20 + (col + 1) + row * 5), this.textureManager);
                                levelText.g(0.75F);
                                this.levelLayer.c(levelText);
                            } else {
                                org.andengine.c.e.e bossIcon = new org.andengine.c.e.e(levelButton.z(), levelButton.A(), this.gameContext.castleIconRegion, this.textureManager);
                                this.levelLayer.c(bossIcon);
                            }

                            // Stars appear only when n <= points.length + world*20 and the first
                            // entry is non-empty. The entry used is row*5+col, which equals n -
                            // world*20 - 1.
                            if (points.length + world * 20 >= world * 20 + (col + 1) + row * 5 && !points[0].equals("")) {
                                org.andengine.c.e.f rating = new org.andengine.c.e.f(levelButton.z(), levelButton.A() - 50.0F, this.gameContext.starsRegion, this.textureManager);
                                // The second comma field "1", "2" or "3" sets aL to 0, 1 or 2. Any
                                // other value leaves aL unchanged.
                                String stars = points[row * 5 + col].split(",")[1];
                                if (stars.equals("1")) {
                                    rating.aL = 0;
                                } else if (stars.equals("2")) {
                                    rating.aL = 1;
                                } else if (stars.equals("3")) {
                                    rating.aL = 2;
                                }

                                this.levelLayer.c(rating);
                            }
                        }

                        --levelsLeft;
                    }
                }
            }
        }

        // A negative currentLevel means no page was requested, so the first open world is shown.
        // Otherwise currentLevel is used as the world index. The layer moves by -1200 per world,
        // so world 2 shifts it by -2400.
        if (this.gameContext.currentLevel < 0) {
            this.levelLayer.b(this.levelLayer.z() - firstOpenWorld * 1200);
            this.currentWorld = firstOpenWorld;
        } else if (this.gameContext.currentLevel >= 0) {
            this.levelLayer.b(this.levelLayer.z() - this.gameContext.currentLevel * 1200);
            this.currentWorld = this.gameContext.currentLevel;
        }

        // Reset to -1 so the next init falls back to firstOpenWorld unless something sets it again
        // first.
        this.gameContext.currentLevel = -1;
        this.rootLayer.c(this.levelLayer);
        this.c(this.rootLayer);
        aM = true;
        // The unlock is attempted on every init, but only while the global client is non-null and
        // connected.
        if (GameResources.getInstance().googleApiClient != null && GameResources.getInstance().googleApiClient.isConnected()) {
            Games.Achievements.unlock(GameResources.getInstance().googleApiClient, GameResources.getInstance().activity.getString(R.string.achievement_world_1_unlocked));
        }

        // Published to the context only after the layout is built. BackButton and LevelButton null
        // it again before disposing the scene.
        this.gameContext.worldSelect = this;
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public final int getSceneType() {
        return SceneManager.SceneType.RESULT;
    }

    @Override
    public final void onBackKeyPressed() {
        // storeOpen is set while the store scene is open, and then this returns nowhere.
        if (!storeOpen) {
            if (this.gameContext.clickSound != null) {
                this.gameContext.clickSound.e();
            }

            // Textures are unloaded before loadMenuScene, the same order BackButton follows.
            GameResources.getInstance().unloadTextures();
            SceneManager.getInstance().loadMenuScene(this.engine);
        }

    }

    @Override
    public final void dispose() {
    }
}
