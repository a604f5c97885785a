/*
 * Switches the game between its loading screen, main menu, world select, level and paused scenes,
 * and fills shared GameResources fields with the textures and sounds each one needs. Each
 * switching method first shows loadingScene through setScene. It then hands the engine an
 * anonymous callback together with an object built from 0.1f and false. Inside, the callback
 * passes that object back to engine.b before any loading, and ends by calling setScene with the
 * new scene. loadMenuResources must run before loadMenuScene, and loadLevel assigns the
 * resumeAtlas and resumeOverlayAtlas fields that resumeGame reads.
 */
package trump.world.adventure.context;

import java.io.IOException;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

import trump.world.adventure.scene.BaseScene;
import trump.world.adventure.level.GameScene;
import trump.world.adventure.level.LoadingScene;
import trump.world.adventure.level.MainMenuScene;
import trump.world.adventure.level.WorldSelectScene;

public final class SceneManager {

	/**
	 * Created during class initialisation, so the constructor reads
	 * GameResources.getInstance().engine the first time SceneManager is touched; that engine is
	 * what setScene uses until loadMenuScene replaces it.
	 */
	private static final SceneManager instance = new SceneManager();

	/**
	 * Engine used by setScene. Only loadMenuScene reassigns it; the other switching methods take
	 * an engine parameter for their callbacks but still show scenes through this field.
	 */
	private org.andengine.b.a_2 engine;

	/**
	 * The id of the shown scene, taken from the scene's type each time a scene is set.
	 */
	private int sceneId = SceneType.MENU;

	/**
	 * Last GameScene built by loadLevel or startLevel; showLevelSelect sets it back to null.
	 */
	private BaseScene levelScene;
	/**
	 * Null until the first showLevelSelect callback finishes; after that its non-null value tells
	 * later calls that the level-select sheet and sound already exist.
	 */
	private BaseScene levelSelectScene;
	/**
	 * Shown first by every switching method, so it must be assigned before any of them runs:
	 * setScene calls getSceneType on its argument.
	 */
	public LoadingScene loadingScene;

	public BaseScene currentScene;
	/**
	 * The scene resumeGame shows at the end; callers assign it before calling resumeGame.
	 */
	public BaseScene pausedScene;
	/**
	 * Always the last scene passed to setScene, including loadingScene while a switch is still
	 * pending.
	 */
	public BaseScene activeScene;

	public SceneManager() {
		engine = GameResources.getInstance().engine;
	}

	/**
	 * scene must not be null, because getSceneType is called on it once the engine and activeScene
	 * have been updated.
	 */
	public void setScene(final BaseScene scene) {
		engine.a(scene);
		activeScene=scene;
		sceneId = scene.getSceneType();
	}

	/**
	 * Builds the menu atlases once at start: menuAtlas holds the menu buttons, logoAtlas the logo and
	 * optionsAtlas the options screen; unloadMenuTextures and unloadTextures unload them on the way out.
	 */
	public void loadMenuResources() {
		// Each call builds new sheet objects and replaces the ones stored earlier, so scenes
		// created afterwards read whatever the latest call put into GameResources.
		GameResources res = GameResources.getInstance();
		res.menuAtlas = new c(res.activity.j.i, 1024, 256, f.b);
		res.logoAtlas = new c(res.activity.j.i, 512, 256, f.b);
		res.optionsAtlas = new c(res.activity.j.i, 512, 512, f.b);
		// Each group of file names is preceded by a one-argument call with its folder, and the
		// names after it are given without a folder; the backdrop below is preceded by a call with
		// gfx/level_select/.
		org.andengine.opengl.c.a.a.b.a("gfx/menu/");
		res.playRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "play.png");
		res.optionsRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "options.png", 2, 1);
		res.achRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "achievements.png", 2, 1);
		res.loginRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "login.png");
		res.logoutRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "logout.png");
		res.quitRegion = org.andengine.opengl.c.a.a.b.a(res.menuAtlas, res.activity, "quit.png");
		res.logoRegion = org.andengine.opengl.c.a.a.b.a(res.logoAtlas, res.activity, "logo.png");
		res.bigButtonRegion = org.andengine.opengl.c.a.a.b.a(res.optionsAtlas, res.activity, "big_button.png", 2, 1);
		res.optionsPanelRegion = org.andengine.opengl.c.a.a.b.a(res.optionsAtlas, res.activity, "options_panel.png");
		res.sliderRegion = org.andengine.opengl.c.a.a.b.a(res.optionsAtlas, res.activity, "slider.png", 2, 1);
		// Every loading screen shows this backdrop, so it has its own atlas, loaded here and never unloaded.
		org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
		// Kept only in a local variable; backgroundRegion is the lasting reference, and f() is
		// called on this sheet right after its single region is added, outside the try below.
		org.andengine.opengl.c.a.a.a_2 backdropAtlas = new org.andengine.opengl.c.a.a.a_2(res.activity.j.i, 64, 64, f.b);
		res.backgroundRegion = org.andengine.opengl.c.a.a.b.a(backdropAtlas, res.activity, "background.png");
		backdropAtlas.f();
		// The three sheets are handled in order inside one try. If the call on menuAtlas throws,
		// logoAtlas and optionsAtlas are skipped, and the catch only calls
		// org.andengine.g.d.a_2.b().
		try {
			res.menuAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
			res.menuAtlas.f();
			res.logoAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
			res.logoAtlas.f();
			res.optionsAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
			res.optionsAtlas.f();
		} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
			org.andengine.g.d.a_2.b();
		}
		res.fontAtlas = org.andengine.opengl.a.b.a(android.graphics.Typeface.DEFAULT_BOLD, 48, android.graphics.Color.WHITE);
		// fadeAtlas refers to the same object as fontAtlas, not a second one.
		res.fadeAtlas = res.fontAtlas;
		org.andengine.a.c.b.a("mfx/");
		try {
			// If click.ogg cannot be read, the stack trace is printed and clickSound keeps its
			// previous value; the method still returns normally.
			res.clickSound = org.andengine.a.c.b.a(res.engine.c(), res.activity, "click.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the main menu after the loading scene, reloading the menu atlases that were unloaded on
	 * the way out of the menu.
	 */
	public void loadMenuScene(final org.andengine.b.a_2 engine) {
		// This is the only switching method that replaces the engine field, so the setScene call
		// below already uses the engine passed in.
		this.engine = engine;
		setScene(loadingScene);

		org.andengine.b.b.b.a_2 callback = new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timerHandler) {
				// Each callback in this class passes its own handler to engine.b as its first
				// step, before any loading is done.
				engine.b(timerHandler);
				GameResources res = GameResources.getInstance();
				// Needs loadMenuResources to have run first, since these three fields would
				// otherwise still be null when f() is called on them.
				res.menuAtlas.f();
				res.logoAtlas.f();
				res.optionsAtlas.f();
				// A new MainMenuScene is built on every call; none is kept for reuse.
				setScene(new MainMenuScene());
			}
		};

		// The work above is deferred, so this method returns with loadingScene shown and the menu
		// not yet built.
		engine.a(new org.andengine.b.b.b.b(0.1f, false, callback));
	}

	public void showLevelSelect(final org.andengine.b.a_2 engine) {
		setScene(loadingScene);

		// Forgets the last level scene; the next loadLevel or startLevel builds a new one.
		levelScene = null;
		// Runs at once, before the deferred work, while loadingScene is already shown.
		GameResources.getInstance().unloadMenuTextures();

		org.andengine.b.b.b.a_2 callback = new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timerHandler) {

				engine.b(timerHandler);

				// On the first call this builds levelSelectAtlas, its regions and highscoreSound.
				// On later calls it skips all of that and only calls f() on the existing
				// levelSelectAtlas.
				if (levelSelectScene == null) {
					GameResources res = GameResources.getInstance();

					res.levelSelectAtlas=new c(res.activity.j.i, 1024, 1024, f.b);

					org.andengine.opengl.c.a.a.b.a("gfx/level_select/");
					res.blankButtonRegion =org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "blank_btn.png", 3, 1);
					res.prevButtonRegion =  org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "prev_btn.png", 2, 1);
					res.arrowButtonRegion =  org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "arrow_btn.png", 2, 1);
					res.resetButtonRegion =  org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "reset_btn.png", 2, 1);
					res.starsRegion =  org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "stars.png", 1, 3);
					res.castleIconRegion =  org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "castle_icon.png");
					// Store and results-panel buttons; loaded here, as every level is reached through world select.
					// The backdrop (backgroundRegion) is loaded with the menu resources.
					res.storeBackgroundRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "store_background.png");
					res.soundRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "store_icons.png", 9, 1);
					res.shopRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "buy_btn.png", 2, 1);
					res.closeButtonRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "close_btn.png", 2, 1);
					res.nextLevelButtonRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "next_btn.png", 2, 1);
					res.achievementsButtonRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "achievements_btn.png", 2, 1);
					res.leaderboardsButtonRegion = org.andengine.opengl.c.a.a.b.a(res.levelSelectAtlas, res.activity, "leaderboards_btn.png", 2, 1);
					org.andengine.a.c.b.a("mfx/");
					try {
						res.highscoreSound = org.andengine.a.c.b.a(res.engine.c(), res.activity, "highscore.ogg");
					} catch (IOException e) {
						e.printStackTrace();
					}

					// As in loadMenuResources, a failure here only reaches
					// org.andengine.g.d.a_2.b(). levelSelectScene is still set below, so the next
					// call takes the else branch even after such a failure.
					try {

						res.levelSelectAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));

						res.levelSelectAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}

				} else {
					GameResources.getInstance().levelSelectAtlas.f();
				}
				// World select marks the game inactive; resumeGame sets it back to true.
				GameResources.getInstance().activity.setGameActive(false);

				// A new WorldSelectScene is built every time; the field is reused only as the
				// first-load flag checked above.
				levelSelectScene = new WorldSelectScene();

				setScene(levelSelectScene);
			}
		};

		engine.a(new org.andengine.b.b.b.b(0.1f, false, callback));
	}

	/**
	 * level selects the boss sounds, the boss sheet and the backdrop, and no range is checked. For
	 * example, 0 or a negative value takes the boss1 sheet and, since it is a multiple of ten, the
	 * castle backdrop. Boss sounds load at once, and the textures load later in the callback.
	 */
	public void loadLevel(final org.andengine.b.a_2 engine, final int level) {
		setScene(loadingScene);

		// boss levels need their sounds loaded once
		if( (level==10) || (level==20)){
			GameResources resources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try  {
				// Each boss group is guarded by its first sound only. For level 30 or 40 a null
				// boss2WalkSound loads all four boss2 sounds; if one of them throws IOException,
				// the rest of the group are skipped and the trace is printed. Level 25 matches no
				// branch and loads no sound.
				if(resources.boss1WalkSound==null){
					resources.boss1WalkSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss1_walk.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
		if( (level==30) || (level==40)){
			GameResources resources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try  {
				if(resources.boss2WalkSound==null){ 
					resources.boss2WalkSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss2_walk.mp3");
					resources.boss2GroundSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss2_ground.mp3");
					resources.boss2JumpSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss2_jump.mp3");
					resources.boss2StartFightSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss2_start_fight.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
		if( level==50){ 
			GameResources resources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try  {
				if(resources.boss5Sound==null){
					resources.boss5Sound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss5_sound.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
		if( level==60){ 
			GameResources resources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try  {
				if(resources.boss6AttackSound==null){ 
					resources.boss6AttackSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss6_attack.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else
		if( (level==70) || (level==80)){ 
			GameResources resources = GameResources.getInstance();
			org.andengine.a.c.b.a("mfx/");
			try  {
				if(resources.boss7CatchSound==null){ 
					resources.boss7CatchSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss7_catch.mp3");
					resources.boss7ShotSound=org.andengine.a.c.b.a(resources.engine.c(), resources.activity, "boss7_shot.mp3");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Both run for every level, after the boss sounds and before the callback is registered.
		GameResources.getInstance().unloadMenuTextures();
		GameResources.getInstance().prepareLevelResources();

		org.andengine.b.b.b.a_2 callback = new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timerHandler) {

				engine.b(timerHandler);

				GameResources resources = GameResources.getInstance();


				// The first level load builds every game sheet, and only does so when itemsAtlas,
				// enemiesAtlas and controlsAtlas are all null. If any one of them is set, the else
				// branch runs and calls f() on those three only; bossAtlas and backgroundAtlas are
				// handled further down on both paths.
				if(resources.itemsAtlas==null && resources.enemiesAtlas==null &&resources.controlsAtlas==null){
					resources.itemsAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);				
					resources.enemiesAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);
					resources.controlsAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);
					resources.backgroundAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);
					resources.obstaclesAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);
					resources.bossAtlas=new c(resources.activity.j.i, 1024, 1024, f.b);
					resources.bonusBackgroundAtlas=new c(resources.activity.j.i, 1024, 512, f.b);
					resources.birdAtlas=new c(resources.activity.j.i, 512, 256, f.b);
					resources.arrowAtlas=new c(resources.activity.j.i, 128, 128, f.b);
					resources.destroyBlockAtlas=new c(resources.activity.j.i, 256, 512, f.i);
					// resumeGame reloads these two: the item and control sheets the level shows first
					resources.resumeAtlas = resources.itemsAtlas;
					resources.resumeOverlayAtlas = resources.controlsAtlas;
					org.andengine.opengl.c.a.a.b.a("gfx/game/");
					resources.bonusBlockRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "bonusblock.png",  6,  1);
					resources.destroyBlockRegion =org.andengine.opengl.c.a.a.b.a(resources.destroyBlockAtlas, resources.activity, "destroyblock_new.png",  3,  3);
					resources.standDestroyBlockRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "stand_dest_block.png",  3,  1);
					resources.mushroomRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "mushroom.png");
					resources.balloonRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "baloon.png");
					resources.flowerShotRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "flower_shot.png",  4,  1);
					resources.bonusStarRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "bstar.png",   4,  1);
					resources.coinRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "coin.png",   4,  1);
					resources.diamondRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "diamond.png",   2,  1);
					resources.flameBulletRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "flame_bullet.png",   4,  1);
					resources.bonusCloudsRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "clouds_bonus.png",  2,  1);

					// A local sheet like the menu backdrop: f() is called right after its one
					// region is added, and only seaBackRegion keeps a reference to it.
					org.andengine.opengl.c.a.a.a_2 seaAtlas = new org.andengine.opengl.c.a.a.a_2(resources.activity.j.i,16, 512, f.d);

					resources.seaBackRegion = org.andengine.opengl.c.a.a.b.a(seaAtlas, resources.activity, "sea_back.png");
					seaAtlas.f();

					resources.movingPlatformRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "moving_platform.png",  1,  1);
					resources.platformsRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "platforms_2.png",  1,  5);
					resources.platformCircleRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "platform_circle.png");
					resources.swimBubbleRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "swim_bubble.png");
					resources.plusCoinsButtonRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "plus_coins_button.png", 2, 1);

					resources.resumeButtonRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "resume_button.png", 2, 1);
					resources.restartButtonRegion = org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "restart_button.png", 2, 1);
					resources.selectLevelButtonRegion = org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "selectlevel_button.png", 2, 1);

					resources.starRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "star.png", 2, 1);
					resources.trampolineRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "trampoline.png", 1, 3);

					resources.beetleRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "beetle.png", 9, 1);
					resources.snowballRegion = org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "snowball.png", 1, 1);
					resources.eggRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "egg.png",   2,  1);
					resources.frogRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "frog.png",  5,  1);

					resources.spiderRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "spider.png",  3,  1);
					resources.cannonRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "cannon.png", 5,  1);  
					resources.fallBlockEnemyRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "fall_block_enemy.png",  3,  2);

					resources.flyingFishRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "flying_fish.png",  2,  1);
					resources.snailRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "snail.png", 5,  1);

					resources.vbirdRegion =org.andengine.opengl.c.a.a.b.a(resources.birdAtlas, resources.activity, "vbird.png",  5,  1);
					resources.seaBombRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "sea_bomb.png",  5,  1);
					resources.seaFishRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "sea_fish.png",  5,  1);
					resources.crabRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "crab.png",  5,  1);
					resources.octopusRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "octopus.png",  3,  1);

					resources.beeRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "bee.png",  7,   1);

					resources.castleFinishRegion =  org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "castle_finish.png");
					resources.hedgehogRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "hedgehog.png",   3,  1);
					resources.turtleRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "turtle.png",   4,  1);
					resources.birdRegion =org.andengine.opengl.c.a.a.b.a(resources.enemiesAtlas, resources.activity, "bird.png",   2,  5);
					resources.jumpArrowRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "jump_arrow.png",  2,  1);

					resources.downButtonRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "down_button.png",   2,  1);

					resources.shotButtonRegion =org.andengine.opengl.c.a.a.b.a(resources.itemsAtlas, resources.activity, "shot_button.png",  2,  1);

					resources.dPadRegion =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "d_pad.png");
					resources.dPadButtonRegion =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "dpad_button.png", 2,  1);
					resources.playerRegion =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "player_max.png", 9,  4);
					resources.pauseButtonRegion =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "pause_button.png",   2,  1);

					resources.arrow150Region =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "arrow_150.png",   2,  1);

					resources.chainRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "chain.png");
					resources.chain2Region =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "chain2.png");
					resources.bossBoneRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "boss_bone.png",  1,  1);
					resources.cactusRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "cactus.png", 4,  1);
					resources.sawRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "saw.png",  1,  1);
					resources.flagStandRegion =org.andengine.opengl.c.a.a.b.a(resources.controlsAtlas, resources.activity, "flag_stand.png");

					resources.flagWavingRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "flag_waving2.png",  2,  1);
					resources.castleFireballRegion =org.andengine.opengl.c.a.a.b.a(resources.obstaclesAtlas, resources.activity, "castle_fireball.png",  5,  1);
					resources.bonusBackgroundRegion =org.andengine.opengl.c.a.a.b.a(resources.bonusBackgroundAtlas, resources.activity,	"background_under_bonus.png");

					resources.arrowRegion =org.andengine.opengl.c.a.a.b.a(resources.arrowAtlas, resources.activity, "arrow.png");


					// Each sheet gets a(...) and then f() in turn inside one try, so a throw stops
					// the sequence and later sheets such as destroyBlockAtlas are left
					// unprocessed. backgroundAtlas and bossAtlas are left out because their
					// regions change per level below.
					try {
						resources.itemsAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.itemsAtlas.f();
						resources.enemiesAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.enemiesAtlas.f();
						resources.controlsAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.controlsAtlas.f();
						resources.obstaclesAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.obstaclesAtlas.f();
						resources.bonusBackgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
						resources.bonusBackgroundAtlas.f();
						resources.birdAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.birdAtlas.f();
						resources.arrowAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.arrowAtlas.f();
						resources.destroyBlockAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 1));
						resources.destroyBlockAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {

						org.andengine.g.d.a_2.b();
					}
				}else{
					resources.itemsAtlas.f();
					resources.enemiesAtlas.f();
					resources.controlsAtlas.f();				

				}



				// The boss sheet follows the world in steps of 20 levels. For example level 35
				// falls in 21 to 40 and uses the 4 by 2 boss2 sheet, and anything above 60 uses
				// the 4 by 4 boss4 sheet.
				// the menu loaders set their own base path, so it is set again for the sheets below
				org.andengine.opengl.c.a.a.b.a("gfx/game/");
				// The bounds are inclusive: level 20 takes boss1, 60 takes boss3 and 61 takes
				// boss4. bossRegion is reassigned on every call, even when the level stays in the
				// same range, and bossAtlas then gets a(...) and f().
				if(level<=20){
					resources.bossRegion = org.andengine.opengl.c.a.a.b.a(resources.bossAtlas, resources.activity, "boss1.png", 5,  2);
				}
				else if(level>20 && level<=40){
					resources.bossRegion = org.andengine.opengl.c.a.a.b.a(resources.bossAtlas, resources.activity, "boss2.png", 4,  2);
				}
				else if(level>40 && level<=60){
					resources.bossRegion = org.andengine.opengl.c.a.a.b.a(resources.bossAtlas, resources.activity, "boss3.png", 4,  2);
				}else if(level>60 ){
					resources.bossRegion = org.andengine.opengl.c.a.a.b.a(resources.bossAtlas, resources.activity, "boss4.png", 4,  4);
				}


				try {
					resources.bossAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(1, 0));
					resources.bossAtlas.f();
				} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {

					org.andengine.g.d.a_2.b();
				}

				// set when the background atlas has to be rebuilt for a new world
				boolean rebuildBackground=false;


				// Every tenth level uses the castle backdrop whatever its world, so 20 gives
				// background_castle and id 7, while 19 gives the desert and id 1.
				// currentBackground holds the id loaded last, so a repeat of the same id keeps the
				// regions and only calls f() below.
				if((level%10)==0){
					if(resources.currentBackground!=7){
						resources.backgroundRegions.clear();
						resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_castle.png"));
						rebuildBackground=true;
						resources.currentBackground=7; 
					}
				}else{		

					if(level<=20){
						if(resources.currentBackground!=1){
							resources.backgroundRegions.clear();
							resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_desert1.png"));
							resources.currentBackground=1;
							rebuildBackground=true;
						}
					}else if(level>20 && level<=40  ){
						if(resources.currentBackground!=2){
							resources.backgroundRegions.clear();
							resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_rainforest1.png"));
							resources.currentBackground=2;
							rebuildBackground=true;
						}
					}else if(level>40 && level<=60  ){
						if(resources.currentBackground!=4){
							resources.backgroundRegions.clear();
							resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_wildwest1.png"));
							resources.currentBackground=4;
							rebuildBackground=true;
						}
					}else if(level>60 && level<=80  ){
						// This is the only world that puts two regions into backgroundRegions.
						// Levels above 80 that are not multiples of ten match no branch, so
						// backgroundRegions and currentBackground stay as the previous level left
						// them.
						if(resources.currentBackground!=5){
							resources.backgroundRegions.clear();
							resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_lavacave1.png"));
							resources.backgroundRegions.add(org.andengine.opengl.c.a.a.b.a(resources.backgroundAtlas, resources.activity, "background_lavacave2.png"));
							resources.currentBackground=5;
							rebuildBackground=true;
						}
					}


				}


				// a(...) runs only after the regions were cleared and added again; otherwise the
				// existing sheet only gets f().
				if(rebuildBackground){
					try {
						resources.backgroundAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 0));
						resources.backgroundAtlas.f();
					} catch (org.andengine.opengl.c.a.b.a.b.a_2 e) {
						org.andengine.g.d.a_2.b();
					}
				}else{
					resources.backgroundAtlas.f();
				}



				// GameScene(level) is constructed only after bossRegion and backgroundRegions hold
				// this level's regions.
				levelScene = new GameScene(level);
				setScene(levelScene);
			}
		};

		engine.a(new org.andengine.b.b.b.b(0.1f, false, callback));
	}


	/**
	 * Unlike loadLevel, this touches no sounds, sheets or backdrops. bossRegion and
	 * backgroundRegions keep whatever the last loadLevel set, even when this level falls in
	 * another range.
	 */
	public void startLevel(final org.andengine.b.a_2 engine, final int level) {
		setScene(loadingScene);

		org.andengine.b.b.b.a_2 callback = new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timerHandler) {

				engine.b(timerHandler);

				levelScene = new GameScene(level);
				setScene(levelScene);
			}
		};



		engine.a(new org.andengine.b.b.b.b(0.1f, false, callback));
	}

	/**
	 * Needs an earlier loadLevel, which points resumeAtlas and resumeOverlayAtlas at itemsAtlas
	 * and controlsAtlas; this class sets them nowhere else.
	 */
	public void resumeGame(final org.andengine.b.a_2 engine) {
		setScene(loadingScene);

		org.andengine.b.b.b.a_2 callback = new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b timerHandler) {
				engine.b(timerHandler);
				GameResources resources = GameResources.getInstance();			
				resources.resumeAtlas.f();
				resources.resumeOverlayAtlas.f();
				// The two sheets get f(), the game is marked active, and only then is pausedScene
				// shown. No new GameScene is built.
				GameResources.getInstance().activity.setGameActive(true);
				setScene(pausedScene);
			}
		};

		engine.a(new org.andengine.b.b.b.b(0.1f, false, callback));
	}

	/**
	 * Returns the single instance created when the class was initialised.
	 */
	public static SceneManager getInstance() {
		return instance;
	}

	/**
	 * Int ids of the same kind as sceneId, which setScene fills from getSceneType; MENU is also
	 * the starting value of sceneId.
	 */
	public static final class SceneType {
		public static final int MENU = 1;
		public static final int LEVEL_SELECT = 2;
		public static final int LEVEL = 3;
		public static final int PAUSE = 4;
		public static final int RESULT = 5;

		/**
		 * The scene type ids in order, from 1 to 5.
		 */
		private static final int[] VALUES = { MENU, LEVEL_SELECT, LEVEL, PAUSE, RESULT };

		/**
		 * Protected, so only this package and subclasses can create instances; every member is
		 * static.
		 */
		protected SceneType() {

		}
	}

	
}
