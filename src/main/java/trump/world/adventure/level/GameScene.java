package trump.world.adventure.level;

import android.content.SharedPreferences;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.PhysicsWorldCleaner;
import trump.world.adventure.enemy.BaseEnemy;
import trump.world.adventure.options.LevelCompleteScene;
import trump.world.adventure.options.SaveRecord;
import trump.world.adventure.player.AnimStateCallback;
import trump.world.adventure.player.Bullet;
import trump.world.adventure.player.HideSpriteCallback;
import trump.world.adventure.player.LevelEndCallback;
import trump.world.adventure.player.PipeExitCallback;
import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.scene.BaseScene;

/**
 * The level being played: physics world, player, HUD and the objects of the level's map (tmx/level<N>.tmx, 32 px tiles).
 * Categories: 1 ground and blocks, 2 player, 8 enemies, 16 enemy-only obstacles, 64 shots, 1024 the player's left wall.
 */
public class GameScene extends BaseScene implements ContactListener {

	/**
	 * The last two numbers are category then mask: enemy shots (8) meet ground and the player
	 * (1|2), the obstacle filter (16) only enemies (8), and player bullets (64) ground and enemies
	 * (1|8).
	 */
	public static FixtureDef shotFixtureDef = org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 8, (short) 3),
			obstacleFilter = org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 16, (short) 8),
			bulletFixtureDef = org.andengine.d.a.a.d.a(1, 0.9f, 0, false, (short) 64, (short) 9);
	/**
	 * Ground and blocks meet everything (mask -1); enemies meet 91 = 1|2|8|16|64, every listed
	 * category except the player's left wall.
	 */
	public FixtureDef groundFixture = org.andengine.d.a.a.d.a(0, 0, 1, false, (short) 1, (short) -1),
			blockFixture = org.andengine.d.a.a.d.a(0, 0, 1, false, (short) 1, (short) -1),
			enemyFixture = org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 8, (short) 91);

	public PlayerCharacter player;
	public org.andengine.d.a.a.e physicsWorld;
	public org.andengine.c.e.e bonusBackground;
	public PlayerCharacter uiState;
	public org.andengine.a.b.a_2 currentMusic;
	public boolean musicLocked, started, enemyStateChanged, canHit = true, solid, ended, levelWon, bossDefeated, soundEnabled = true;
	/**
	 * timeLeft starts at 300 and is written into the HUD when the HUD is built.
	 */
	public int levelType, killCount, coins, score, levelNumber, levelBonus, enemiesKilled, hiddenBlocksFound, bulletCount, timeLeft = 300;
	public ArrayList<Bullet> bullets = new ArrayList<Bullet>();
	public SharedPreferences levelPrefs;
	public Object[][] blocks;
	public org.andengine.c.a_2 enemyLayer, hudLayer;
	public org.andengine.c.f.b_2 timeText;
	public LevelCompleteScene resultsPanel;
	public float hiddenBalloonX, levelEndX, hiddenBalloonRoomEnd, brickBalloonX, brickBalloonRoomEnd, itemBalloonX, itemBalloonRoomEnd;

	org.andengine.d.b.n map;
	org.andengine.b.a.a.a_2 controls;
	org.andengine.c.a_2 backLayer = new org.andengine.c.a_2();
	org.andengine.c.f.b_2 scoreText, coinsText;
	org.andengine.c.b.b cover;
	float mainEnd, roomLeft, returnX, returnY;
	int footContacts, pipeContacts, waterContacts;
	boolean boughtStar, showHidden;
	ArrayList<BaseEnemy> touching = new ArrayList<BaseEnemy>();
	// the enemy that last hurt him: while he blinks, the touch his rebuilt body begins again with it is not judged again
	BaseEnemy hitBy;

	public GameScene(int level) {
		// Registered before anything else, since CountDownEndHandler reaches this scene through
		// GameResources.
		GameResources.setLevelScene(this);
		levelNumber = level;
		activity.setGameActive(true);
		levelPrefs = activity.getSharedPreferences("levels", 0);
		bulletCount = levelPrefs.getInt("bullets", 0);
		// Gravity points along -y; map rows are turned upright below with map.b - row.
		physicsWorld = new org.andengine.d.a.a.e(new com.badlogic.gdx.a.a_2(0, -10), false);
		physicsWorld.setContactListener(this);
		a(physicsWorld);
		try {
			map = new org.andengine.d.b.h(activity.getAssets(), activity.j.i, org.andengine.opengl.c.f.b).a("tmx/level" + level + ".tmx");
		} catch (java.io.IOException e) {
			// A missing or unreadable level file makes the constructor throw.
			throw new RuntimeException(e);
		}
		// Two extra rows and columns, so createBlock's row + 1 and col + 1 stay in range for a
		// tile in the last row or column.
		blocks = new Object[map.b + 2][map.a + 2];
		// The whole map width, until a "bonus" object moves the end to the room's left edge.
		mainEnd = map.a * 32;
		resultsPanel = new LevelCompleteScene(textureManager);
		// Every tenth level (10, 20, ...) plays the castle music.
		currentMusic = level % 10 == 0 ? gameContext.castleMusic : gameContext.levelMusic;

		// background (follows the camera), then the level's entities
		backLayer.c(new org.andengine.c.e.e(600, 352, 1200, 704, gameContext.backgroundRegions.get(0), textureManager));
		bonusBackground = new org.andengine.c.e.e(600, 352, 1200, 704, gameContext.bonusBackgroundRegion, textureManager);
		bonusBackground.b(false);
		backLayer.c(bonusBackground);
		c(backLayer);
		enemyLayer = new org.andengine.c.a_2();
		c(enemyLayer);

		// the player first: enemies and blocks read him
		for (org.andengine.d.b.d t : tiles("objects")) {
			if (kind(t).equals("player")) {
				// the store's items serve this level once; a strawberry bought with a lollipop waits for the next
				SharedPreferences bought = activity.getSharedPreferences("in_app_billing_prefs", 0);
				// The form saved by the previous level (playerStateInLevel == level - 1) or the
				// bought one, whichever is larger: flower 2, mushroom 1.
				int form = Math.max(levelPrefs.getInt("playerStateInLevel", 0) == level - 1 ? levelPrefs.getInt("playerState", 0) : 0,
						bought.getBoolean("flower", false) ? 2 : bought.getBoolean("mushroom", false) ? 1 : 0);
				boughtStar = bought.getBoolean("star", false);
				showHidden = bought.getBoolean("hidden_block", false);
				bought.edit().remove(form == 2 ? "flower" : "mushroom").remove("star").remove("hidden_block").commit();
				// He stands 16 px, half a tile, above the object. Body: category 2, mask 1995 =
				// 1024|512|256|128|64|8|2|1; then a category 1024 fixture meeting only the player
				// (2), and a sensor meeting ground and enemies (9).
				player = new PlayerCharacter(t.f, t.g + 16, textureManager, camera, physicsWorld,
						org.andengine.d.a.a.d.a(1, 0, 0, false, (short) 2, (short) 1995),
						org.andengine.d.a.a.d.a(0, 0, 0, false, (short) 1024, (short) 2),
						org.andengine.d.a.a.d.a(0, 0, 0, true, (short) 2, (short) 9), form) {
					@Override
					public void onFallDeath() {
						endLevel(false, true);
					}
				};
			} else if (kind(t).equals("bonus")) {
				// roomLeft stays 0 without a bonus room, and enterOrExitPipe then does nothing.
				mainEnd = roomLeft = t.f - 16;
			} else if (kind(t).equals("return")) {
				returnX = t.f;
				returnY = t.g;
			}
		}
		uiState = player;
		camera.a(0, mainEnd, 704);
		camera.a(600, 352);
		// a balloon ride or a pipe drops the player into the bonus room at the map's right end
		hiddenBalloonX = itemBalloonX = brickBalloonX = roomLeft + 160;
		levelEndX = roomLeft - 64;
		hiddenBalloonRoomEnd = itemBalloonRoomEnd = brickBalloonRoomEnd = map.a * 32;
		// Vertical edges 2000 high: one at mainEnd, and with a bonus room a second at the map's
		// right end.
		org.andengine.d.a.a.d.a(physicsWorld, mainEnd, 0, mainEnd, 2000, groundFixture);
		if (roomLeft > 0)
			org.andengine.d.a.a.d.a(physicsWorld, map.a * 32, 0, map.a * 32, 2000, groundFixture);
		// the map's left end: a charging boss stops there instead of running off the map
		org.andengine.d.a.a.d.a(physicsWorld, 0, 0, 0, 2000, groundFixture);

		buildGround();
		for (String layer : new String[] { "bricks", "items", "hidden" }) {
			for (org.andengine.d.b.d t : tiles(layer)) {
				// Each block, and below each enemy object, adds 100 to levelBonus.
				levelBonus += 100;
				// Centre of the block's 2x2 cells: col 3, row 5 in a 20-row map gives (128, 448).
				createBlock(layer, t, t.a * 32 + 32, (map.b - t.b) * 32 - 32, t.a, t.b);
			}
		}
		for (org.andengine.d.b.d t : tiles("objects")) {
			String kind = kind(t);
			if (!kind.equals("player") && !kind.equals("bonus") && !kind.equals("return")) {
				levelBonus += 100;
				createEnemy(kind, t, t.f, t.g, t.a, t.b);
			}
		}
		// The player is added after all blocks and enemies.
		enemyLayer.c(player);

		a(new org.andengine.b.b.c() {
			public void a_(float pSecondsElapsed) {
				// canHit comes back whenever he is not rising.
				if (player.body.getLinearVelocity().b <= 0)
					canHit = true;
				// an enemy still touching the player from the side hits him again once he stops blinking
				for (int i = 0; i < touching.size() && !player.transitioning; i++)
					if (!onTop(player, touching.get(i)))
						resolveEnemyContact(player, touching.get(i), false, true);
				backLayer.b(camera.m() - 600, camera.n() - 352);
			}

			public void b_() {
			}
		});
		createHud();
		a(new org.andengine.b.b.b.b(1f, true, new CountdownTimerHandler(this)));

		CountDownScene countDown = new CountDownScene(gameContext, textureManager);
		countDown.parentScene = this;
		countDown.music = currentMusic;
		countDown.countText.a(activity.getString(R.string.count_down_scene_text) + " " + level);
		a(countDown, false, true, true);
		// Play starts when CountDownEndHandler fires 2 s later; until then started is false.
		countDown.a(new org.andengine.b.b.b.b(2f, new CountDownEndHandler(countDown)));
	}

	/**
	 * A missing layer gives an empty list; empty cells are skipped.
	 */
	private ArrayList<org.andengine.d.b.d> tiles(String layer) {
		ArrayList<org.andengine.d.b.d> list = new ArrayList<org.andengine.d.b.d>();
		org.andengine.d.b.c l = map.a(layer);
		if (l != null)
			for (org.andengine.d.b.d[] row : l.d)
				for (org.andengine.d.b.d t : row)
					if (t != null)
						list.add(t);
		return list;
	}

	private static String kind(org.andengine.d.b.d t) {
		// The name of the tile's first property, or "" when it has none.
		return t.e.isEmpty() ? "" : t.e.get(0).a;
	}

	/** One static box per horizontal run of equal ground tiles; water and goal are sensors. */
	private void buildGround() {
		org.andengine.d.b.c l = map.a("ground");
		for (int r = 0; l != null && r < map.b; r++) {
			for (int c = 0; c < map.a;) {
				// A run extends over adjacent tiles of the same kind; each empty cell is a
				// one-cell run that gets no body.
				String k = l.d[r][c] == null ? "" : kind(l.d[r][c]);
				int e = c + 1;
				while (e < map.a && l.d[r][e] != null && kind(l.d[r][e]).equals(k))
					e++;
				if (!k.isEmpty()) {
					boolean sensor = k.equals("water") || k.equals("goal");
					// groundFixture is shared, so its sensor flag is set anew for each run.
					groundFixture.isSensor = sensor;
					// A run from column c to e has centre x (c + e) * 16 and width (e - c) * 32; c
					// 2 and e 5 give 112 and 96.
					Body b = org.andengine.d.a.a.d.a(physicsWorld, (c + e) * 16, (map.b - r) * 32 - 16, (e - c) * 32, 32, BodyType.StaticBody, groundFixture);
					b.setUserData(k);
					if (k.equals("water"))
						levelType = 2;
					// The flag stand and castle are drawn only for a goal run on the fifth row
					// from the bottom.
					if (k.equals("goal") && r == map.b - 5) {
						enemyLayer.c(new org.andengine.c.e.e(c * 32 + 16, 128 + 128, gameContext.flagStandRegion, textureManager));
						enemyLayer.c(new org.andengine.c.e.e(c * 32 + 431, 128 + 96, gameContext.castleFinishRegion, textureManager));
					}
				}
				c = e;
			}
		}
		// Reset so later users of groundFixture, the trampolines and falling platforms, stay
		// solid.
		groundFixture.isSensor = false;
	}

	private void createHud() {
		controls = new org.andengine.b.a.a.a_2();
		controls.aM = true;
		hudLayer = new org.andengine.c.a_2();
		controls.c(hudLayer);
		scoreText = new org.andengine.c.f.b_2(150, 650, gameContext.fontAtlas, "", textureManager);
		coinsText = new org.andengine.c.f.b_2(600, 650, gameContext.fontAtlas, "", textureManager);
		timeText = new org.andengine.c.f.b_2(1050, 650, gameContext.fontAtlas, activity.getString(R.string.time) + "\n" + timeLeft, textureManager);
		hudLayer.c(scoreText);
		hudLayer.c(coinsText);
		hudLayer.c(timeText);
		addScore(0);
		updateCoinsLabel();
		hudLayer.c(new org.andengine.c.e.e(150, 110, gameContext.dPadRegion, textureManager));
		// The first argument is the action passed to control().
		button(0, 70, 150, gameContext.dPadButtonRegion).d(true);
		button(1, 230, 150, gameContext.dPadButtonRegion);
		button(2, 1100, 110, gameContext.jumpArrowRegion);
		button(3, 150, 50, gameContext.downButtonRegion);
		button(4, 960, 110, gameContext.shotButtonRegion);
		button(5, 1140, 560, gameContext.pauseButtonRegion);
		cover = new org.andengine.c.b.b(600, 352, 1200, 704, textureManager);
		cover.a(org.andengine.g.a.c.a_2.b_3);
		cover.h(0);
		// Added last, so the cover sits above every other HUD element.
		hudLayer.c(cover);
		camera.a(controls);
	}

	/**
	 * Touches are always consumed; control() gets the button's action and whether the touch is a
	 * press.
	 */
	private org.andengine.c.e.c button(final int action, float x, float y, org.andengine.opengl.c.c.c region) {
		org.andengine.c.e.c b = new org.andengine.c.e.c(x, y, region, textureManager) {
			@Override
			public boolean a(org.andengine.e.b.a_2 event, float touchX, float touchY) {
				super.a(event, touchX, touchY);
				if (event.e() || event.f() || event.h())
					control(action, event.e());
				return true;
			}
		};
		hudLayer.c(b);
		controls.a((org.andengine.c.c.d) b);
		return b;
	}

	/** 0 left, 1 right, 2 jump, 3 down, 4 shot, 5 pause. */
	void control(int action, boolean down) {
		// under the pause menu only a release of left or right gets through, so he does not walk on after resume
		if (!started && (down || action > 1) || ended || player.exiting || gameContext.isInputLocked) {
			return;
		}
		if (action < 2) {
			if (down) {
				player.startMoving(action == 1);
				player.updateAnimation();
			} else {
				player.stopMoving();
			}
		} else if (action == 2 && down && (player.jumpCount > 0 || player.swimming)) {
			// Reached only with a jump left, or while swimming.
			player.jump();
		} else if (action == 3) {
			player.crouching = down;
			if (down && pipeContacts > 0) {
				enterOrExitPipe();
			} else if (down) {
				player.crouch();
			} else {
				player.updateAnimation();
			}
		} else if (action == 4 && down && player.form == 2 && bullets.size() < 2) {
			// Reached only in form 2 with fewer than two bullets alive; the shot starts 24 px
			// ahead of him on the side he faces.
			Bullet bullet = new Bullet(player.z() + (player.X() ? -24 : 24), player.A(), !player.X(), this);
			bullets.add(bullet);
			enemyLayer.c(bullet);
			// A running total loaded from the "bullets" entry in levelPrefs; every shot adds one.
			bulletCount++;
		} else if (action == 5 && down) {
			onBackKeyPressed();
		}
	}

	private void enterOrExitPipe() {
		if (roomLeft == 0) {
			return;
		}
		player.stopMoving();
		if (player.z() < roomLeft) {
			player.enterPipe(roomLeft + 160, roomLeft - 64, this, map.a * 32);
		} else if (returnX > 0) {
			player.exitPipe(returnX, 764 - (returnY - 16 + player.D() * 0.45f), mainEnd, this);
		} else {
			// With no return point he leaves through PipeExitCallback after 0.3 s.
			player.a(new org.andengine.b.b.b.b(0.3f, new PipeExitCallback(player, mainEnd - 600, mainEnd)));
		}
	}

	/**
	 * Same sound as playPowerUpSound.
	 */
	public static void playPickupSound() {
		playPowerUpSound();
	}

	public static void playPowerUpSound() {
		if (GameResources.getInstance().powerUpSound != null)
			GameResources.getInstance().powerUpSound.e();
	}

	public void addScore(int points) {
		// addScore(0) only redraws the label.
		score += points;
		scoreText.a(activity.getString(R.string.score) + "\n" + score);
	}

	public void updateCoinsLabelWithAnimation() {
		updateCoinsLabel();
		coinsText.a(new org.andengine.c.a.p(new org.andengine.c.a.o(0.1f, 1, 1.3f), new org.andengine.c.a.o(0.1f, 1.3f, 1)));
	}

	public void updateCoinsLabel() {
		coinsText.a(activity.getString(R.string.coins) + " " + coins);
	}

	public void refresh() {
		addScore(0);
	}

	/** A short black cover that hides the player being moved between the level and its bonus room. */
	public void fadeFromBlack() {
		cover.a(new org.andengine.c.a.a_2(0.6f, 1, 0));
	}

	/** The pipe and balloon sequences hold the controls while the player slides out, and free them when he is placed. */
	public void unlockInput() {
		gameContext.isInputLocked = false;
	}

	public void lockInput() {
		gameContext.isInputLocked = true;
	}

	public void disposeLevel() {
		// Set first, so control() ignores input from here on.
		ended = true;
		if (currentMusic != null)
			currentMusic.f();
		camera.p = null;
		camera.a((org.andengine.b.a.a.a_2) null);
		engine.a(new PhysicsWorldCleaner(gameContext, physicsWorld));
		GameResources.unloadSpriteSheets(map);
		gameContext.disposeScene(this);
	}

	public void l() {
		disposeLevel();
	}

	/**
	 * Ends the run: a dying player jumps out of the level, and the menu (LevelScene) follows.
	 */
	public void endLevel(boolean dying, boolean menu) {
		// Runs once: the first call marks the player dead, and later calls return here.
		if (player.dead)
			return;
		ended = true;
		player.stopMoving();
		player.dead = true;
		player.health = 0;
		if (currentMusic != null)
			currentMusic.f();
		if (dying) {
			// As sensors his fixtures let him fall through the ground after the jump of 15 upward.
			for (Fixture f : player.body.getFixtureList())
				f.setSensor(true);
			player.body.setLinearVelocity(0, 15);
		}
		if (menu) {
			// The menu follows 1.5 s later; a fall death passes dying as false, so there is no
			// jump.
			a(new org.andengine.b.b.b.b(1.5f, new org.andengine.b.b.b.a_2() {
				public void a(org.andengine.b.b.b.b t) {
					GameScene.this.a(new LevelScene(camera, gameContext, textureManager, GameScene.this, engine, levelNumber,
							activity.getString(R.string.count_down_scene_text) + " " + levelNumber), false, true, true);
				}
			}));
		}
	}

	/** The hit branch of an enemy contact: a bigger player shrinks and blinks, a small one dies. */
	public void hurtPlayer() {
		if (player.dead || player.transitioning || player.invincible || ended)
			return;
		if (player.shrink() == 1)
			player.blink();
		else
			endLevel(true, true);
	}

	/**
	 * Returns 1 when the two do not touch, 2 when the player stomps the enemy (or kills it while invincible), 3 when he is hit.
	 * touching: they already touched on the last call, so nothing happens again.
	 */
	public int resolveEnemyContact(PlayerCharacter player, BaseEnemy enemy, boolean touching, boolean harmful) {
		// Dead on either side, or no overlap, counts as no contact.
		if (enemy.dead || player.dead || !player.a(enemy))
			return 1;
		if (touching)
			return 2;
		return strike(player, enemy, harmful);
	}

	/** The two touch: 2 when the player lands on the enemy (or is invincible, or kicks a resting shell), 3 when it hits him. */
	private int strike(PlayerCharacter player, BaseEnemy enemy, boolean harmful) {
		// from above: falling with his feet above its lowest quarter, or (contacts arrive after the step stopped the fall) on top of it;
		// a resting shell is kicked by any touch
		if (player.invincible || enemy.paused || !(player.transitioning && enemy == hitBy)
				&& (player.body.getLinearVelocity().b < 0 && feet(player) > enemy.A() - enemy.D() / 4 || onTop(player, enemy))) {
			// one touch, one outcome: his bounce off it is not judged again
			touching.remove(enemy);
			// its own onHurt takes the hit and counts a kill: a stomp (state 0) squashes it, a star-invincible touch knocks it away
			enemy.state = player.invincible ? (player.z() < enemy.z() ? -1 : 1) : 0;
			enemy.onHurt();
			// The stomp bounce keeps his horizontal speed and sets 12 upward.
			if (!player.invincible)
				player.body.setLinearVelocity(player.body.getLinearVelocity().a, 12);
			return 2;
		}
		// While he blinks, a side touch still returns 3 but hurts nothing.
		if (harmful && !player.transitioning) {
			hitBy = enemy;
			hurtPlayer();
		}
		return 3;
	}

	/** His feet are more than a quarter of the enemy's height above its centre. */
	private static boolean onTop(PlayerCharacter player, BaseEnemy enemy) {
		// Enemy centre 100 and height 32: on top when his feet are above 108; a falling stomp
		// needs only 92.
		return feet(player) > enemy.A() + enemy.D() / 4;
	}

	/** His feet: his body's bottom, 0.44 of his height below his centre. */
	private static float feet(PlayerCharacter player) {
		// A height of 64 puts his feet about 28.2 below his centre.
		return player.A() - player.D() * 0.44f;
	}

	public void addEntity(org.andengine.c.b_2 entity) {
		enemyLayer.c(entity);
	}

	/** Four pieces of a broken block fly apart and fall (destroyBlockRegion: three frames per index). */
	public void spawnFromBlock(float x, float y, int index) {
		for (int i = 0; i < 4; i++) {
			org.andengine.c.e.f piece = new org.andengine.c.e.f(x, y, gameContext.destroyBlockRegion, textureManager);
			// i % 3 gives frames 0, 1, 2, 0, so the first and last piece look alike.
			piece.aL = index * 3 + i % 3;
			// Even pieces fly 80 left and odd ones 80 right; the first two fall 300, the others
			// 200.
			piece.a(new org.andengine.c.a.k(0.8f, x, x + (i % 2 == 0 ? -80 : 80), null));
			piece.a(new org.andengine.c.a.l(0.8f, y, y - (i < 2 ? 300 : 200), new HideSpriteCallback(player, piece)));
			enemyLayer.c(piece);
		}
	}

	/** A block leaving the level frees its cells in the grid and loses its body and look; a found one gets its body. */
	public void updateBlockCollision(Object block, boolean add) {
		(block instanceof trump.world.adventure.player.PhysicsSprite ? ((trump.world.adventure.player.PhysicsSprite) block).body
				: ((trump.world.adventure.player.TimedBodySprite) block).body).setActive(add);
		((org.andengine.c.b_2) block).b(add);
		// Only a removal clears grid cells; adding a block does not write the grid.
		for (int r = 0; !add && r < blocks.length; r++)
			for (int c = 0; c < blocks[r].length; c++)
				if (blocks[r][c] == block)
					blocks[r][c] = null;
	}

	public void refreshPowerUpState() {
		P();
	}

	void createEnemy(String kind, org.andengine.d.b.d tile, float x, float y, int col, int row) {
		// The sprite stands on the bottom of its tile; contacts with the player go through the contact listener.
		GameResources r = gameContext;
		org.andengine.opengl.d.e v = textureManager;
		org.andengine.d.a.a.e w = physicsWorld;
		FixtureDef f = enemyFixture;
		com.badlogic.gdx.physics.box2d.BodyDef.BodyType dyn = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.DynamicBody,
				kin = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.KinematicBody, st = com.badlogic.gdx.physics.box2d.BodyDef.BodyType.StaticBody;
		// The bottom of the object's 32 px tile.
		float by = y - 16;
		org.andengine.c.b_2 e = null;
		switch (kind) {
		case "snail":
			e = new trump.world.adventure.enemy.SlidingEnemy(x, by + r.snailRegion.c() / 2, r.snailRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "beetle":
			e = new trump.world.adventure.enemy.SpikeBall(x, by + r.beetleRegion.c() / 2, r.beetleRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "turtle":
			e = new trump.world.adventure.enemy.ProjectileSprite(x, by + r.turtleRegion.c() / 2, r.turtleRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "hedgehog":
			e = new trump.world.adventure.enemy.HeavySprite(x, by + r.hedgehogRegion.c() / 2, r.hedgehogRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "crab":
			e = new trump.world.adventure.enemy.RollingEnemy(x, by + r.crabRegion.c() / 2, r.crabRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "sea_fish":
			e = new trump.world.adventure.enemy.ScrollingObstacle(x, by + r.seaFishRegion.c() / 2, r.seaFishRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "vbird":
			e = new trump.world.adventure.enemy.PatrolEnemy(x, by + r.vbirdRegion.c() / 2, r.vbirdRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "cactus":
			e = new trump.world.adventure.enemy.PlatformPatrolEnemy(x, by + r.cactusRegion.c() / 2, r.cactusRegion, v, w, kin, f, camera, this) { public void updateActive() {} };
			break;
		case "flying_fish":
			e = new trump.world.adventure.enemy.ChasingEnemy(x, by + r.flyingFishRegion.c() / 2, r.flyingFishRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "frog":
			e = new trump.world.adventure.enemy.LeapingEnemy(x, by + r.frogRegion.c() / 2, r.frogRegion, v, w, dyn, f, camera, this) { public void updateActive() {} };
			break;
		case "sea_bomb":
			e = new trump.world.adventure.enemy.SweepingEnemy(x, by + r.seaBombRegion.c() / 2, r.seaBombRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "fall_block":
			e = new trump.world.adventure.enemy.FallingEnemy(x, by + r.fallBlockEnemyRegion.c() / 2, r.fallBlockEnemyRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "octopus":
			e = new trump.world.adventure.enemy.FallingPillar(x, by + r.octopusRegion.c() / 2, r.octopusRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "bee":
			e = new trump.world.adventure.enemy.DelayedFallBlock(x, by + r.beeRegion.c() / 2, r.beeRegion, v, w, kin, f, camera, this) { public void updateActive() {} };
			break;
		case "egg":
			e = new trump.world.adventure.enemy.BulletEnemy(x, by + r.eggRegion.c() / 2, r.eggRegion, v, w, dyn, f, camera) { public void updateActive() {} };
			break;
		case "snowball":
			e = new trump.world.adventure.enemy.GravityDropTrap(x, by + r.snowballRegion.c() / 2, r.snowballRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "spider":
			e = new trump.world.adventure.enemy.TimedSprite(x, by + r.spiderRegion.c() / 2, r.spiderRegion, v, w, kin, f, camera, false) { public void updateActive() {} };
			break;
		case "platform":
			e = new trump.world.adventure.enemy.MovingPlatform(x, by + r.platformsRegion.c() / 2, r.platformsRegion, v, w, kin, f, camera) { public void updateActive() {} };
			break;
		case "saw":
			e = new trump.world.adventure.enemy.Crusher(x, by + r.sawRegion.c() / 2, r.sawRegion, v, w, st, f, camera) { { killable = false; } public void updateActive() {} };
			break;
		case "cannon":
			BossTurret cannon = new BossTurret(this, x, by + r.cannonRegion.c() / 2, r.cannonRegion, v, w, st, f, camera, player, this);
			// its body is tagged "ground" when it wakes; its fixture keeps its record for shots
			cannon.body.getFixtureList().get(0).setUserData(cannon.body.getUserData());
			e = cannon;
			break;
		case "fireball":
			e = new trump.world.adventure.enemy.LungingEnemy(x, by + r.castleFireballRegion.c() / 2, r.castleFireballRegion, v, camera) {
				public void updateAttack() { if (a(GameScene.this.player)) GameScene.this.hurtPlayer(); } };
			break;
		case "chain":
		case "chain2":
			// Chains are placed from y + 16, not from the tile bottom.
			e = new trump.world.adventure.enemy.LaunchableEnemy(x, y + 16, kind.equals("chain") ? r.chainRegion : r.chain2Region, v, camera, kind.equals("chain2")) {
				public void updateLaunch() { if (a(GameScene.this.player)) GameScene.this.hurtPlayer(); } };
			break;
		case "bird":
			e = new trump.world.adventure.trap.timed.BaseTrap(x, by + r.birdRegion.c() / 2, r.birdRegion, v) {
				public void act() { if (levelScene.player.a(this)) levelScene.hurtPlayer(); } };
			break;
		case "pendulum":
			e = new trump.world.adventure.trap.timed.PendulumTrap(x, by + r.platformCircleRegion.c() / 2, r.platformCircleRegion, v);
			break;
		case "trampoline":
			DropTrap trap = new DropTrap(this, x, by + r.trampolineRegion.c() / 2, r.trampolineRegion, v);
			// the body fills the trap's lower half, so a player standing on it overlaps the sprite
			trap.body = org.andengine.d.a.a.d.a(w, trap, new com.badlogic.gdx.a.a_2[] { new com.badlogic.gdx.a.a_2(-trap.B() / 64, -trap.D() / 64),
					new com.badlogic.gdx.a.a_2(trap.B() / 64, -trap.D() / 64), new com.badlogic.gdx.a.a_2(trap.B() / 64, 0), new com.badlogic.gdx.a.a_2(-trap.B() / 64, 0) }, st, groundFixture);
			trap.body.setUserData("ground");
			w.a(new org.andengine.d.a.a.b(trap, trap.body, true, false));
			e = trap;
			break;
		case "fall_platform":
			e = new FallingPlatform(this, x, by + r.movingPlatformRegion.c() / 2, r.movingPlatformRegion, v, w, st, groundFixture, camera, player, 1);
			break;
		case "boss":
			// Bosses are numbered by tens: level 60 gives kind 6, which moves on a kinematic body.
			int bossKind = levelNumber / 10;
			BossFight boss = new BossFight(this, x, by + r.bossRegion.c() / 2, r.bossRegion, v, w, bossKind == 6 ? kin : dyn, f, camera, bossKind, player, this, bossKind);
			// a stomp counts as one hit, like a bullet, instead of knocking the boss off
			boss.killable = false;
			// nor is it hurt when its jump meets the ceiling
			boss.jumpBlocked = true;
			e = boss;
			break;
		}
		// An unknown kind adds nothing.
		if (e != null)
			addEntity(e);
	}

	void createBlock(String layer, org.andengine.d.b.d tile, float x, float y, int col, int row) {
		// The tile's property list carries the item; a block covers the 2x2 cells from (row, col).
		org.andengine.c.e.a_2 block;
		if (layer.equals("bricks")) {
			block = new BlockHitSprite(this, x, y, gameContext.standDestroyBlockRegion, textureManager, physicsWorld, blockFixture, tile, col, row);
		} else if (layer.equals("items")) {
			block = new ItemBlockSprite(this, x, y, gameContext.bonusBlockRegion, textureManager, physicsWorld, blockFixture, tile);
		} else {
			// A hidden block's body is off and it is not drawn until it is found (or shown by the store's item); then it claims its cells itself.
			HiddenBlock hidden = new HiddenBlock(this, x, y, gameContext.bonusBlockRegion, textureManager, physicsWorld, blockFixture, row, col, tile);
			hidden.setBodyActive(showHidden);
			enemyLayer.c(hidden);
			return;
		}
		// Relies on the two spare rows and columns of blocks.
		blocks[row][col] = blocks[row][col + 1] = blocks[row + 1][col] = blocks[row + 1][col + 1] = block;
		enemyLayer.c(block);
	}

	@Override
	public void beginContact(Contact contact) {
		contact(contact, 1);
	}

	@Override
	public void endContact(Contact contact) {
		contact(contact, -1);
	}

	/** Foot on ground lands, player on water swims, on the goal ends the level; enemies and shots resolve their hits. */
	private void contact(Contact contact, int d) {
		// Each fixture is tried on both sides, as Box2D gives A and B in no fixed order.
		for (int i = 0; i < 2; i++) {
			Fixture mine = i == 0 ? contact.getFixtureA() : contact.getFixtureB();
			Fixture other = i == 0 ? contact.getFixtureB() : contact.getFixtureA();
			// the cannon's record is on its fixture (its body says "ground")
			Object tag = other.getUserData() instanceof SaveRecord ? other.getUserData() : other.getBody().getUserData();
			// Sensor ground such as water and goal does not count as footing.
			if ("foot".equals(mine.getUserData()) && !other.isSensor()) {
				// beginContact adds one and endContact takes one away; he is grounded while any
				// foot contact remains.
				footContacts += d;
				pipeContacts += "pipe".equals(tag) ? d : 0;
				player.grounded = footContacts > 0;
				if (d > 0) {
					player.land();
					if (player.moving)
						player.updateAnimation();
					else
						player.a(new org.andengine.b.b.b.b(0.1f, new AnimStateCallback(player, player.form == 2 ? 21 : 10)));
				} else if (footContacts == 0) {
					player.leaveGround();
					player.setFallAnimation();
				}
			} else if ("playerBody".equals(mine.getUserData())) {
				if ("water".equals(tag)) {
					waterContacts += d;
					player.swimming = waterContacts > 0;
					player.setSwimAnimation();
				} else if ("goal".equals(tag) && d > 0 && !ended) {
					// Only when contact begins, and only once, since reachGoal sets ended.
					reachGoal();
				} else if (tag instanceof SaveRecord && !selfResolving(((SaveRecord) tag).item) && !"ground".equals(other.getBody().getUserData())) {
					// bosses and their shots resolve their contacts each frame themselves; the cannon ("ground") is floor, only shots hit it
					BaseEnemy enemy = ((SaveRecord) tag).item;
					if (d > 0) {
						touching.add(enemy);
						// the bodies touch: judged where they are now, as the connectors place the sprites only after the step
						player.b(player.body.getPosition().a * 32, player.body.getPosition().b * 32);
						enemy.b(enemy.body.getPosition().a * 32, enemy.body.getPosition().b * 32);
						if (!enemy.dead && !player.dead)
							strike(player, enemy, true);
					} else {
						touching.remove(enemy);
					}
				}
			} else if (mine.getBody().getUserData() instanceof Bullet && tag instanceof SaveRecord && d > 0) {
				// Bullets act only when contact begins; the enemy is knocked away from the bullet,
				// which is removed even if the enemy was already dead.
				BaseEnemy enemy = ((SaveRecord) tag).item;
				if (!enemy.dead) {
					enemy.state = other.getBody().getPosition().a > mine.getBody().getPosition().a ? -1 : 1;
					enemy.onHurt();
				}
				((Bullet) mine.getBody().getUserData()).remove();
			}
		}
	}

	private static boolean selfResolving(BaseEnemy enemy) {
		return enemy instanceof trump.world.adventure.enemy.Enemy || enemy instanceof BossFightShot || enemy instanceof BossTurretShot;
	}

	/** The flag: the player slides down the pole, then LevelEndCallback walks him into the castle and shows the results. */
	private void reachGoal() {
		ended = true;
		player.stopMoving();
		player.body.setLinearVelocity(0, 0);
		// Kinematic, so gravity no longer moves him during the slide.
		player.body.setType(BodyType.KinematicBody);
		// the slide and the walk move the sprite alone: its body no longer places it
		physicsWorld.b(player.connector);
		if (currentMusic != null)
			currentMusic.f();
		player.a(new org.andengine.c.a.l(1f, player.A(), 128 + player.D() * 0.45f, new LevelEndCallback(player, this)));
	}

	@Override
	public void init() {
	}

	/** Back: the pause menu. */
	@Override
	public void onBackKeyPressed() {
		// Back does nothing during the countdown, after the end, or while the menu is up.
		if (started && !ended) {
			if (currentMusic != null)
				currentMusic.f();
			// play stops under the menu (and the store opened from it): the HUD buttons and back do nothing until resume
			started = false;
			a(new PauseMenu(camera, gameContext, textureManager, this, engine, levelNumber, currentMusic), false, true, true);
		}
	}

	@Override
	public boolean handleKey(int keyCode, android.view.KeyEvent event) {
		// Other keys are left to the caller.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			onBackKeyPressed();
			return true;
		}
		return false;
	}

	@Override
	public int getSceneType() {
		return trump.world.adventure.context.SceneManager.SceneType.LEVEL;
	}

	@Override
	public void dispose() {
		// Same clean-up as l().
		disposeLevel();
	}
}
