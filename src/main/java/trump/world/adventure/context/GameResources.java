/*
 * Holds one shared object, reached through getInstance, that carries the engine, activity, camera
 * and vertex-buffer manager set by initialize. It also holds texture regions, atlases, sounds,
 * music and mutable game state such as lives, coins and the chosen level, all as public fields
 * that other classes read and write directly. initialize has to run before prepareLevelResources,
 * disposeScene or building an OptionsScene, because they dereference engine, activity or
 * vertexBufferManager without null checks. prepareLevelResources loads the level sounds and music
 * once. The unload methods call g() on atlases and request garbage collection, and disposeScene
 * tears a scene down on the Android UI thread.
 */
package trump.world.adventure.context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.c.b_2;
import org.andengine.d.b.m;
import org.andengine.d.b.n;
import org.andengine.opengl.d.e;

import trump.world.adventure.GameActivity;
import trump.world.adventure.level.GameScene;
import trump.world.adventure.level.BlankScene;
import trump.world.adventure.level.StoreScene;
import trump.world.adventure.level.WorldSelectScene;

public final class GameResources {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this one object; its engine, activity, camera and vertexBufferManager stay null until
	 * initialize is called.
	 */
	private static final GameResources instance = new GameResources();

	public org.andengine.opengl.a.a_2 spriteAtlas;
	public org.andengine.opengl.c.a.a.c backgroundAtlas;

	public GameScene levelScene;

	public org.andengine.opengl.c.c.c optionsRegion,
			achRegion;
	public org.andengine.opengl.c.c.b playRegion;
	public org.andengine.opengl.c.c.c buttonRegion;
	public org.andengine.opengl.c.c.b quitRegion,
			logoutRegion;
	public org.andengine.opengl.c.c.c settingsRegion;
	public org.andengine.opengl.c.c.b loginRegion;
	/**
	 * OptionsScene draws its exit button with bigButtonRegion.
	 */
	public org.andengine.opengl.c.c.c bigButtonRegion,
			pauseRegion;
	/**
	 * optionsPanelRegion backs both OptionsScene panels, and sliderRegion backs both of its knobs.
	 */
	public org.andengine.opengl.c.c.b optionsPanelRegion;
	public org.andengine.opengl.c.c.c sliderRegion;

	public org.andengine.opengl.c.a.a.c heroAnimTiles,
			foeAnimTiles,
			enemyAnimTiles,
			bossAnimTiles,
			coinAnimTiles,
			doorAnimTiles,
			extraAnimTiles,
			spikeAnimTiles,
			leverAnimTiles,
			flagAnimTiles;

	public org.andengine.opengl.c.c.c effectRegionAA,
			effectRegionAB,
			effectRegionAC,
			effectRegionAD,
			effectRegionAE,
			effectRegionAF,
			effectRegionAG;
	public org.andengine.opengl.c.c.b effectTitleRegionAH,
			effectTitleRegionAI;

	public org.andengine.opengl.c.c.c panelRegionAJ,
			panelRegionAK,
			panelRegionAL,
			panelRegionAM,
			panelRegionAN,
			panelRegionAO,
			panelRegionAP,
			panelRegionAQ,
			panelRegionAR,
			panelRegionAS,
			panelRegionAT,
			panelRegionAU,
			panelRegionAV,
			panelRegionAW,
			panelRegionAX,
			panelRegionAY,
			panelRegionAZ;

	public org.andengine.opengl.c.c.c menuRegionAd,
			menuRegionAe,
			menuRegionAf,
			menuRegionAg,
			menuRegionAh;

	public org.andengine.opengl.c.c.b labelRegionAi;
	public org.andengine.opengl.c.c.b labelRegionAk,
			labelRegionAl,
			labelRegionAm,
			labelRegionAn,
			labelRegionAo;

	public org.andengine.opengl.c.c.c iconRegionAp;
	public org.andengine.opengl.c.c.b labelRegionAq;
	public org.andengine.opengl.c.c.c iconRegionAr,
			iconRegionAs,
			iconRegionAt,
			iconRegionAu,
			iconRegionAv,
			iconRegionAw,
			iconRegionAx,
			iconRegionAy,
			iconRegionAz;

	public org.andengine.opengl.c.a.a.c tiledBA,
			tiledBB;

	public org.andengine.opengl.c.c.b textRegionBC,
			textRegionBD;

	public org.andengine.opengl.a.a_2 fadeAtlas;

	/**
	 * Among these, flagSound, growSound, shrinkSound and pipeSound are loaded by
	 * prepareLevelResources; OptionsScene checks sceneLayerBL for null before calling e() on it
	 * from the exit button.
	 */
	public org.andengine.a.c.a_2 sceneLayerBG,
			sceneLayerBH,
			sceneLayerBI,
			sceneLayerBJ,
			sceneLayerBK,
			sceneLayerBL,
			sceneLayerBM,
			sceneLayerBN,
			sceneLayerBO,
			flagSound,
			sceneLayerBQ,
			sceneLayerBR,
			sceneLayerBS,
			growSound,
			shrinkSound,
			sceneLayerBV,
			pipeSound,
			sceneLayerBX,
			sceneLayerBY,
			sceneLayerBZ;

	public org.andengine.opengl.c.c.c bgRegion,
			bgRegion2,
			bgRegion3,
			bgRegion4,
			bgRegion5,
			nextRegion,
			backRegion,
			exitRegion,
			pushRegion;

	public org.andengine.opengl.c.c.b textRegionBj,
			textRegionBk;
	public org.andengine.opengl.c.c.c regionBl;

	public org.andengine.opengl.c.a.a.a_2 tiledRegionBm;

	public org.andengine.opengl.c.a.a.c menuAtlas,
			logoAtlas,
			tiledBp;
	org.andengine.opengl.c.a.a.c optionsAtlas;

	public org.andengine.opengl.c.c.b textRegionBr;
	public org.andengine.opengl.c.c.c regionBs,
			regionBt,
			regionBu,
			regionBv,
			regionBw;
	public org.andengine.opengl.c.c.b textRegionBx;
	public org.andengine.opengl.c.c.c regionBy,
			regionBz;

	public org.andengine.a.c.a_2 sfxCa,
			sfxCb,
			ascendSound,
			sfxCd,
			sfxCe,
			sfxCf,
			sfxCg,
			sfxCh,
			sfxCi,
			sfxCj;

	/**
	 * Loaded by prepareLevelResources; levelMusic also serves as that method's done flag, since it
	 * returns at once when levelMusic is non-null.
	 */
	public org.andengine.a.b.a_2 levelMusic,
			castleMusic,
			bossMusic,
			bonusMusic,
			pipeMusic,
			undergroundMusic,
			starMusic;

	public GoogleApiClient googleApiClient;
	public BlankScene introScene;
	public int lives;
	public org.andengine.b.a_2 engine;
	public GameActivity activity;
	public org.andengine.b.a.a_2 camera;
	public e vertexBufferManager;

	public float scrollOffset;

	/**
	 * Font used by the OptionsScene "Music" and "Sound" labels.
	 */
	public org.andengine.opengl.a.a_2 fontAtlas;
	
	public boolean musicPlaying = false;
	public boolean isLoading = false;
	public boolean isPaused = false;

	public int currentLevel = -1;
	public boolean isRunning = true;

	public WorldSelectScene worldSelect = null;
	public StoreScene storeScene = null;

	/**
	 * Defaults that OptionsScene reads to size its backdrop and find its centre: with width 620
	 * the centre x is 310, and the 400-wide slider track spans 110 to 510.
	 */
	public float screenWidth = 620;
	public float screenHeight = 1000;

	public int coins = 0;

	public boolean isSoundOn = false;

	public String playerName = "";

	public boolean isInputLocked = false;
	public int combo = 0;

	public float velocityX = 0, velocityY = 0;
	public Random random = new Random();

	public boolean inStore = false, bossActive = false;
	public org.andengine.a.c.a_2 bossSound = null;

	public ArrayList<org.andengine.opengl.c.c.b> pendingTextures = new ArrayList<org.andengine.opengl.c.c.b>();

	int frameCounter = 0;

	public org.andengine.a.c.a_2 sfxCk = null,
			sfxCl = null,
			sfxCm = null,
			sfxCn = null,
			sfxCo = null,
			sfxCp = null,
			sfxCq = null,
			sfxCr = null,
			sfxCs = null;

	// Menu resources
	public org.andengine.opengl.c.c.b logoRegion;
	public org.andengine.a.c.a_2 clickSound;

	// World select, store and results resources
	public org.andengine.opengl.c.a.a.c levelSelectAtlas;
	public org.andengine.opengl.c.c.c blankButtonRegion, prevButtonRegion, arrowButtonRegion, resetButtonRegion, starsRegion,
			soundRegion, shopRegion, closeButtonRegion, nextLevelButtonRegion, achievementsButtonRegion, leaderboardsButtonRegion;
	public org.andengine.opengl.c.c.b castleIconRegion, backgroundRegion, storeBackgroundRegion;
	public org.andengine.a.c.a_2 highscoreSound;
	/** The level number picked in world select. */
	public int level;

	// Level resources
	public org.andengine.opengl.c.a.a.c itemsAtlas, enemiesAtlas, controlsAtlas, obstaclesAtlas, bonusBackgroundAtlas, birdAtlas, arrowAtlas,
			destroyBlockAtlas, resumeAtlas, resumeOverlayAtlas;
	public org.andengine.opengl.c.c.c flameBulletRegion, bonusCloudsRegion, plusCoinsButtonRegion, resumeButtonRegion, restartButtonRegion,
			selectLevelButtonRegion, jumpArrowRegion, downButtonRegion, shotButtonRegion, dPadButtonRegion, playerRegion, pauseButtonRegion,
			arrow150Region, flagWavingRegion;
	public org.andengine.opengl.c.c.b seaBackRegion, swimBubbleRegion, dPadRegion, flagStandRegion, castleFinishRegion, bonusBackgroundRegion,
			arrowRegion;
	public ArrayList<org.andengine.opengl.c.c.b> backgroundRegions = new ArrayList<org.andengine.opengl.c.c.b>();
	public int currentBackground;
	public org.andengine.a.c.a_2 hurrySound;

	/**
	 * Loads the level and enemy sounds and the music once (mfx/); the level atlases are built by SceneManager.loadLevel.
	 */
	public void prepareLevelResources() {
		// levelMusic is assigned only after every sound has loaded, so an IOException among the
		// sounds leaves it null and a later call retries the whole load; a failure among the later
		// music files leaves levelMusic set, and those tracks stay null with no retry.
		if (levelMusic != null)
			return;
		try {
			// The sound group is created from engine.c() and the music group from engine.d(), the
			// same two objects that the effects and music sliders in OptionsScene pass their 0 to
			// 1 value to; each group is preceded by a call with the "mfx/" prefix.
			org.andengine.a.c.b.a("mfx/");
			hurrySound = org.andengine.a.c.b.a(engine.c(), activity, "hurry.ogg");
			flagSound = org.andengine.a.c.b.a(engine.c(), activity, "flag.ogg");
			growSound = org.andengine.a.c.b.a(engine.c(), activity, "grow.ogg");
			shrinkSound = org.andengine.a.c.b.a(engine.c(), activity, "shrink.ogg");
			pipeSound = org.andengine.a.c.b.a(engine.c(), activity, "pipe.ogg");
			ascendSound = org.andengine.a.c.b.a(engine.c(), activity, "ascend.ogg");
			coinSound = org.andengine.a.c.b.a(engine.c(), activity, "coin.ogg");
			blockSound = org.andengine.a.c.b.a(engine.c(), activity, "block.ogg");
			bumpSound = org.andengine.a.c.b.a(engine.c(), activity, "bump.ogg");
			// starSound and itemSound end up holding the same object loaded from item.ogg, so
			// anything done through one is seen through the other.
			starSound = itemSound = org.andengine.a.c.b.a(engine.c(), activity, "item.ogg");
			mushroomSound = org.andengine.a.c.b.a(engine.c(), activity, "mushroom.ogg");
			balloonSound = org.andengine.a.c.b.a(engine.c(), activity, "balloon.ogg");
			powerUpSound = org.andengine.a.c.b.a(engine.c(), activity, "powerup.ogg");
			sfxBump = org.andengine.a.c.b.a(engine.c(), activity, "enemy_bump.ogg");
			sfxEnemyKill = org.andengine.a.c.b.a(engine.c(), activity, "enemy_kill.ogg");
			sfxEnemyHit = org.andengine.a.c.b.a(engine.c(), activity, "enemy_hit.ogg");
			sfxSweep = org.andengine.a.c.b.a(engine.c(), activity, "sweep.ogg");
			sfxLand = org.andengine.a.c.b.a(engine.c(), activity, "land.ogg");
			slideSound = org.andengine.a.c.b.a(engine.c(), activity, "slide.ogg");
			knockbackSound = org.andengine.a.c.b.a(engine.c(), activity, "knockback.ogg");
			vanishSound = org.andengine.a.c.b.a(engine.c(), activity, "vanish.ogg");
			groundEnemySfx = org.andengine.a.c.b.a(engine.c(), activity, "ground_enemy.ogg");
			platformSfx = org.andengine.a.c.b.a(engine.c(), activity, "platform.ogg");
			turretShotSound = org.andengine.a.c.b.a(engine.c(), activity, "turret_shot.ogg");
			levelCompleteSound = org.andengine.a.c.b.a(engine.c(), activity, "level_complete.ogg");
			org.andengine.a.b.c.a("mfx/");
			levelMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_level.ogg");
			castleMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_castle.ogg");
			bossMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_boss.ogg");
			bonusMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_bonus.ogg");
			pipeMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_pipe.ogg");
			undergroundMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_underground.ogg");
			starMusic = org.andengine.a.b.c.a(engine.d(), activity, "music_star.ogg");
			// Only these two tracks get a(true); the other five keep whatever state they were
			// created with.
			levelMusic.a(true);
			castleMusic.a(true);
		} catch (java.io.IOException e) {
			// The error is only printed: loading stops at the failing file and nothing is
			// rethrown, so callers must cope with null sound or music fields.
			e.printStackTrace();
		}
	}

	// Enemy resources
	public org.andengine.opengl.c.c.c beetleRegion, snowballRegion, eggRegion, frogRegion, spiderRegion, cannonRegion, fallBlockEnemyRegion,
			flyingFishRegion, snailRegion, vbirdRegion, seaBombRegion, seaFishRegion, crabRegion, octopusRegion, beeRegion, hedgehogRegion,
			turtleRegion, birdRegion, bossBoneRegion, cactusRegion, sawRegion, castleFireballRegion, trampolineRegion, movingPlatformRegion,
			platformsRegion, bossRegion;
	public org.andengine.opengl.c.c.b chainRegion, chain2Region, platformCircleRegion;
	public org.andengine.opengl.c.a.a.c bossAtlas;
	/**
	 * prepareLevelResources fills each of these except the boss sounds from boss1WalkSound onward,
	 * which it leaves untouched.
	 */
	public org.andengine.a.c.a_2 sfxBump, sfxEnemyKill, sfxEnemyHit, sfxSweep, sfxLand, slideSound, knockbackSound, vanishSound,
			groundEnemySfx, platformSfx, turretShotSound, levelCompleteSound, boss1WalkSound, boss2WalkSound,
			boss2GroundSound, boss2JumpSound, boss2StartFightSound, boss5Sound, boss6AttackSound, boss7CatchSound, boss7ShotSound;

	// Block resources
	// coinRegion is loaded tiled (coin.png 4x1) and used as a tiled region, so it is declared here as c.c.c.
	public org.andengine.opengl.c.c.c bonusBlockRegion, destroyBlockRegion, standDestroyBlockRegion, flowerShotRegion, bonusStarRegion,
			coinRegion, diamondRegion, starRegion;
	public org.andengine.opengl.c.c.b mushroomRegion, balloonRegion;
	public org.andengine.a.c.a_2 coinSound, blockSound, bumpSound, starSound, itemSound, mushroomSound, balloonSound, powerUpSound;

	/**
	 * Calls g() on optionsAtlas alone and then requests garbage collection; optionsAtlas is
	 * package-private and must be non-null here, or a NullPointerException escapes before the
	 * collection request.
	 */
	public void unloadTextures() {

		optionsAtlas.g();

		System.gc();

	}

	public static void prepare() {
	}

	/**
	 * menuAtlas is handled before logoAtlas, so a null menuAtlas throws before logoAtlas is
	 * touched, and garbage collection is never requested.
	 */
	public void unloadMenuTextures() {

		menuAtlas.g();
		logoAtlas.g();

		System.gc();

	}

	/**
	 * The work is posted with runOnUiThread, so this returns before the scene is torn down, and
	 * callers cannot rely on the teardown having happened; every failure inside is swallowed
	 * without a trace.
	 */
	public void disposeScene(final org.andengine.c.c.e scene) {
		activity.runOnUiThread(new Runnable() {
			public void run() {

				try {

					// Each child index below scene.M() gets N() then V(); the per-child try lets
					// the loop go on past a failing child, while the outer try also covers a
					// failure of M() itself.
					for (int i = 0; i < scene.M(); i++) {
						try {
							final b_2 child = scene
									.c(i);
							child.N();

							child.V();

						} catch (Exception e) {}
					}
				} catch (Exception e) {}

				// The scene's own calls run in this fixed order, ending with V() and a
				// garbage-collection request; an exception from any of them skips the ones after
				// it, V() included.
				try {
					scene.p();
					scene.o();
					scene.R();
					scene.Q();
					scene.O();
					scene.N();
					scene.q();
					
					scene.V();
					System.gc();

				} catch (Exception e) {

				}
			}

		});

	}

	/**
	 * Static and independent of the singleton's state: g() is called on the d field of each
	 * element of sprites.e, in iteration order; a null sprites or sprites.e throws.
	 */
	public static void unloadSpriteSheets(final n sprites) {

		for (m c : sprites.e) {
			c.d.g();
		}

	}

	/**
	 * Stores the four references on the shared instance; calling it again simply replaces them, so
	 * scenes built afterwards see the new engine and activity.
	 */
	public static void initialize(org.andengine.b.a_2 engine, GameActivity activity,
			org.andengine.b.a.a_2 camera, e vertexBufferManager) {
		instance.engine = engine;
		instance.activity = activity;
		instance.camera = camera;
		instance.vertexBufferManager = vertexBufferManager;
	}

	/**
	 * Overwrites the single levelScene slot; null is accepted and stored as is.
	 */
	public static void setLevelScene(GameScene levelScene) {
		instance.levelScene = levelScene;
	}

	public static GameResources getInstance() {
		return instance;
	}

}
