package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.android.gms.games.Games;

import trump.world.adventure.R;
import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.enemy.BaseEnemy;
import trump.world.adventure.enemy.BulletEnemy;
import trump.world.adventure.enemy.ChasingEnemy;
import trump.world.adventure.enemy.LeapingEnemy;
import trump.world.adventure.enemy.ProjectileSprite;
import trump.world.adventure.enemy.SlidingEnemy;
import trump.world.adventure.enemy.SpikeBall;
import trump.world.adventure.options.LevelFinishScene;
import trump.world.adventure.player.PlayerCharacter;

/** Enemies, traps and bosses as the player meets them in the levels. */
@RunWith(RobolectricTestRunner.class)
public class EnemyTest {
	GameScene level;
	boolean started;

	GameScene play(int n) {
		// A second level in the same test restarts the activity, so each level is built fresh.
		if (started)
			restart();
		else
			start();
		started = true;
		advance(2.5);
		// Level select first, as the player reaches it, then the level.
		SceneManager.getInstance().showLevelSelect(activity.j);
		advance(0.5);
		SceneManager.getInstance().loadLevel(activity.j, n);
		// loading, then the countdown
		for (int i = 0; i < 100 && !(scene() instanceof GameScene && ((GameScene) scene()).started); i++)
			advance(0.1);
		// Reached once play has started, or after 10 s at most; the cast fails if no GameScene is
		// shown by then.
		return level = (GameScene) scene();
	}

	/** The nearest object of the type right of the player. */
	<T> T find(Class<T> type) {
		return find(type, o -> true);
	}

	<T> T find(Class<T> type, java.util.function.Predicate<T> test) {
		T found = null;
		for (int i = 0; i < level.enemyLayer.getChildCount(); i++) {
			Object o = level.enemyLayer.getChildByIndex(i);
			if (type.isInstance(o) && test.test(type.cast(o)) && ((org.andengine.c.a_2) o).z() > level.player.z()
					&& (found == null || ((org.andengine.c.a_2) o).z() < ((org.andengine.c.a_2) found).z()))
				found = type.cast(o);
		}
		// Fails, naming the type and the level, when nothing of the type is right of the player.
		assertNotNull(type.getSimpleName() + " in level " + level.levelNumber, found);
		return found;
	}

	BaseEnemy walker() {
		// moveSpeed of 3 or more leaves out slow and still objects.
		BaseEnemy e = find(BaseEnemy.class, b -> b.moveSpeed >= 3);
		// the player runs right until the enemy wakes up
		level.player.startMoving(true);
		// Runs for up to 10 s until the enemy wakes.
		for (int i = 0; i < 100 && !e.active; i++)
			advance(0.1);
		level.player.stopMoving();
		// The message is the superclass name, the kind the level places.
		assertTrue(e.getClass().getSuperclass().getSimpleName(), e.active);
		return e;
	}

	/** Puts the player on the ground beside the enemy, in its way. */
	void inTheWayOf(BaseEnemy e) {
		// The side the enemy walks toward: left when its x velocity is negative.
		float dir = e.body.getLinearVelocity().a < 0 ? -1 : 1;
		// Centres half-widths apart less 4 px, so the bodies overlap by 4; widths 64 and 48 put
		// him 52 px ahead.
		level.player.body.setTransform((e.z() + dir * (e.B() / 2 + level.player.B() / 2 - 4)) / 32, level.player.body.getPosition().b, 0);
		level.player.body.setLinearVelocity(0, 0);
	}

	@Test
	public void inEveryWorldAnEnemyWalksTowardThePlayer() {
		for (int n : new int[] { 1, 21, 41, 61 }) {
			play(n);
			BaseEnemy e = walker();
			float x = e.z();
			advance(1);
			// It moved over 50 px left in 1 s and is still right of the player.
			assertTrue("level " + n, e.z() < x - 50 && e.z() > level.player.z());
		}
	}

	/** The player waits above x, out of reach. */
	void park(float x) {
		// An inactive body takes no part in the physics while parked.
		level.player.body.setActive(false);
		// 12 units is 384 px up.
		level.player.body.setTransform(x / 32, 12, 0);
		level.player.body.setLinearVelocity(0, 0);
	}

	/** The enemy wakes while the player is parked; once it is not rising and is on screen, he falls onto it from just above (a stomp) or, a fire player 80 px to its left, shoots it. */
	BaseEnemy hit(BaseEnemy e, boolean shot) {
		park(e.z() - 300);
		// Up to 10 s until it is awake, not rising, and at or below y 600, on screen.
		for (int i = 0; i < 200 && (!e.active || e.body.getLinearVelocity().b > 0 || e.A() > 600); i++)
			advance(0.05);
		level.player.body.setTransform((e.z() - (shot ? 80 : 0)) / 32, (e.A() + (shot ? 0 : e.D() * 1.2f)) / 32, 0);
		level.player.d(false);
		advance(0.02);
		// Reactivated only after the move, so he falls from the new spot.
		level.player.body.setActive(true);
		// 960, 110 is the fire button.
		if (shot)
			tap(960, 110);
		advance(0.2);
		// a stomping player bounces off
		assertTrue(shot || level.player.body.getLinearVelocity().b > 0);
		// Parked again so the enemy cannot reach him afterwards.
		park(level.player.z());
		return e;
	}

	@Test
	public void aStompSquashesAnEnemyThatFadesAShotKnocksItOffAndEachKillCountsOnce() {
		for (int n : new int[] { 4, 23 })
			for (boolean shot : new boolean[] { false, true }) {
				play(n);
				// Form 2 can shoot; form 0 can only stomp.
				level.player.changeForm(shot ? 2 : 0);
				// out of reach while level 4's first egg falls
				park(level.player.z());
				advance(2);
				java.util.List<BaseEnemy> hit = new java.util.ArrayList<BaseEnemy>();
				for (Class<? extends BaseEnemy> type : n == 4 ? java.util.List.of(SlidingEnemy.class, SpikeBall.class)
						: java.util.List.of(ChasingEnemy.class, LeapingEnemy.class)) {
					// Read per enemy, so one kill counted twice fails the next check.
					int kills = level.killCount;
					BaseEnemy e = hit(find(type), shot);
					assertTrue(type.getSimpleName(), e.dead);
					assertEquals(kills + 1, level.killCount);
					// a shot one flies off through everything; a stomped one stays, squashed, then fades
					assertEquals(shot, e.body.getFixtureList().get(0).isSensor());
					hit.add(e);
				}
				// After 3.5 s a stomped one has faded and a shot one still shows as it flies off.
				advance(3.5);
				for (BaseEnemy e : hit)
					assertEquals(shot, e.isVisible());
			}
	}

	@Test
	public void anEggWaitsUntilThePlayerComesNearThenFallsAndVanishesOnTheGroundWithoutAKill() {
		for (int n : new int[] { 13, 17 }) {
			play(n);
			BaseEnemy egg = find(BulletEnemy.class);
			float y = egg.A();
			advance(1);
			// level 13's egg is on screen from the start
			assertEquals(n == 13, egg.active);
			assertEquals(n == 13, egg.dead);
			park(egg.z() - 300);
			for (int i = 0; i < 30 && !egg.dead; i++)
				advance(0.05);
			assertTrue(egg.dead);
			// It fell more than 200 px.
			assertTrue(egg.A() < y - 200);
			// Vanishing on the ground is not a kill.
			assertEquals(0, level.killCount);
		}
	}

	@Test
	public void aStompedTurtleIsAShellForFourSecondsAndAShotFinishesIt() {
		play(4);
		level.player.changeForm(2);
		advance(1.5);
		BaseEnemy turtle = hit(find(ProjectileSprite.class), false);
		// 3 s in, still under its four seconds as a shell.
		advance(3);
		assertTrue(turtle.paused);
		assertFalse(turtle.dead);
		int kills = level.killCount;
		hit(turtle, true);
		assertTrue(turtle.dead);
		assertEquals(kills + 1, level.killCount);
	}

	@Test
	public void aFallOntoAShellsEdgeKicksItOnceAndDoesNotHurtThePlayer() {
		play(4);
		BaseEnemy turtle = hit(find(ProjectileSprite.class), false);
		// moving right, he comes down fast on its side, his centre a little above its centre: it is kicked and he bounces off
		level.player.body.setTransform((turtle.z() - 34) / 32, (turtle.A() + 19) / 32, 0);
		// 6 to the right and 13 down: a fast fall onto the shell's side.
		level.player.body.setLinearVelocity(6, -13);
		level.player.body.setActive(true);
		advance(0.5);
		assertFalse(turtle.paused);
		assertFalse(level.player.dead);
	}

	@Test
	public void aShotKnocksOffTheCannonsBallWithItsSoundAndTheCannonGoesAfterTwoShots() {
		play(43);
		// the sounds are loaded once for all tests: one an earlier test played is stopped
		GameResources.getInstance().vanishSound.h();
		level.player.changeForm(2);
		advance(1.5);
		BossTurret cannon = find(BossTurret.class);
		level.player.body.setTransform((cannon.z() - 350) / 32, level.player.body.getPosition().b, 0);
		level.player.d(false);
		// it wakes and, a second later, fires its first ball at the player
		advance(2.2);
		BaseEnemy ball = find(BossTurretShot.class);
		tap(960, 110);
		advance(0.5);
		assertTrue(ball.dead);
		assertTrue(GameResources.getInstance().knockbackSound.isPlaying());
		assertFalse(GameResources.getInstance().vanishSound.isPlaying());
		int kills = level.killCount;
		tap(960, 110);
		advance(1);
		// One hit so far: the countdown went from 2 to 1.
		assertEquals(1, cannon.countdown);
		tap(960, 110);
		advance(1);
		// The second shot ends it and adds one kill.
		assertTrue(cannon.dead);
		assertEquals(kills + 1, level.killCount);
		advance(3);
		assertFalse(cannon.isVisible());
	}

	@Test
	public void thePlayerStandsOnTheCannonWithoutHittingIt() {
		play(43);
		BossTurret cannon = find(BossTurret.class);
		// Set on the cannon's top; standing there for a second must leave its countdown at 2.
		level.player.body.setTransform(cannon.z() / 32, (cannon.A() + cannon.D()) / 32, 0);
		advance(1);
		assertEquals(2, cannon.countdown);
		assertTrue(level.player.grounded);
		assertTrue(level.player.A() > cannon.A() + cannon.D() / 2);
	}

	@Test
	public void runningIntoAnEnemyShrinksAPoweredPlayerThenKillsASmallOne() {
		play(1);
		BaseEnemy e = walker();
		level.player.changeForm(1);
		advance(1.5);
		inTheWayOf(e);
		advance(0.2);
		// One contact takes a powered player to form 0 without killing him.
		assertEquals(0, level.player.form);
		assertFalse(level.player.dead);
		assertFalse(e.dead);
		// 2 s pass before the second contact.
		advance(2);
		inTheWayOf(e);
		advance(0.2);
		assertTrue(level.player.dead);
	}

	@Test
	public void aDropTrapStrikesThePlayerStandingOnIt() {
		play(1);
		DropTrap trap = find(DropTrap.class);
		level.player.body.setTransform(trap.z() / 32, (trap.A() + trap.D() / 2 + 40) / 32, 0);
		level.player.body.setLinearVelocity(0, 0);
		float top = 0;
		for (int i = 0; i < 30; i++) {
			advance(0.05);
			// The highest y over 1.5 s; the strike must throw him more than 150 px above the trap.
			top = Math.max(top, level.player.A());
		}
		assertTrue(top > trap.A() + 150);
	}

	@Test
	public void everyEnemyKindWakesUpAndRunsInTheLevelsItIsPlacedIn() throws Exception {
		// the kinds each level's map holds
		start();
		started = true;
		java.util.Map<Integer, java.util.Set<String>> kinds = new java.util.HashMap<Integer, java.util.Set<String>>();
		java.util.Set<String> left = new java.util.HashSet<String>();
		// Levels 1 to 79.
		for (int n = 1; n < 80; n++) {
			kinds.put(n, new java.util.HashSet<String>());
			// Levels whose number is a multiple of 10 add no kinds, so boss levels are left out of
			// this test.
			for (org.andengine.d.b.d[] row : new org.andengine.d.b.h(activity.getAssets(), activity.j.i, org.andengine.opengl.c.f.b).a("tmx/level" + n + ".tmx").a("objects").d)
				for (org.andengine.d.b.d t : row)
					if (t != null && n % 10 != 0)
						kinds.get(n).add(t.e.get(0).a);
			left.addAll(kinds.get(n));
		}
		java.util.Set<String> woke = new java.util.TreeSet<String>();
		// Each round plays the level holding the most kinds not yet covered, until every kind has
		// been in a played level.
		while (!left.isEmpty()) {
			int n = 1;
			for (int m : kinds.keySet())
				if (kinds.get(m).stream().filter(left::contains).count() > kinds.get(n).stream().filter(left::contains).count())
					n = m;
			left.removeAll(kinds.get(n));
			play(n);
			// the player flies over the level untouchable; the camera follows him
			level.player.body.setActive(false);
			// 96 px a step, one step every 0.1 s, until levelEndX.
			for (float x = level.player.z(); x < level.levelEndX; x += 96) {
				level.player.body.setTransform(x / 32, 12, 0);
				advance(0.1);
				// Superclass names are collected, so the list holds kinds, not the placed classes.
				for (int i = 0; i < level.enemyLayer.getChildCount(); i++)
					if (level.enemyLayer.getChildByIndex(i) instanceof BaseEnemy && ((BaseEnemy) level.enemyLayer.getChildByIndex(i)).active)
						woke.add(level.enemyLayer.getChildByIndex(i).getClass().getSuperclass().getSimpleName());
			}
		}
		// A TreeSet, so the names come out in alphabetical order.
		assertEquals("[BulletEnemy, ChasingEnemy, Crusher, DelayedFallBlock, FallingEnemy, FallingPillar, GravityDropTrap, GroundEnemy, HeavySprite, "
				+ "LeapingEnemy, MovingPlatform, PatrolEnemy, PlatformPatrolEnemy, ProjectileSprite, RollingEnemy, ScrollingObstacle, SlidingEnemy, "
				+ "SpikeBall, SweepingEnemy, TimedSprite]", woke.toString());
	}

	BossFight meetBoss(int n) {
		play(n);
		BossFight boss = find(BossFight.class);
		// Up to 1 s for the boss to wake, then 1 s more.
		for (int i = 0; i < 20 && !boss.active; i++)
			advance(0.05);
		assertTrue(boss.active);
		advance(1);
		return boss;
	}

	@Test
	public void theFirstBossWalksAtThePlayerCountsItsHitsAndOpensWorldTwo() {
		BossFight boss = meetBoss(10);
		float x = boss.z();
		advance(0.3);
		assertTrue(boss.z() < x - 50 && boss.z() > level.player.z());
		// The first boss starts with 7 hits.
		assertEquals(7, boss.countdown);
		// a fire player's shot is one hit
		level.player.changeForm(2);
		level.player.d(false);
		level.control(4, true);
		for (int i = 0; i < 20 && boss.countdown == 7; i++)
			advance(0.05);
		assertEquals(6, boss.countdown);
		// The shot was used up on the boss.
		assertTrue(level.bullets.isEmpty());
		// out of the boss's way; it stands where it is while it is hit; hits while it blinks do not count
		level.player.body.setActive(false);
		boss.body.setLinearVelocity(0, 0);
		// 1.1 s apart, each hit falls after the blinking; the two back-to-back calls count once: 6
		// to 5.
		advance(1.1);
		boss.onHurt();
		boss.onHurt();
		assertEquals(5, boss.countdown);
		// Five more hits, 1.1 s apart, take 5 to 0; the level is not won before the last.
		for (int hits = 5; hits > 0; hits--) {
			advance(1.1);
			assertFalse(level.levelWon);
			boss.onHurt();
		}
		assertTrue(boss.dead);
		// Connected before the win so the achievements can unlock.
		GameResources.getInstance().googleApiClient.connect();
		advance(3.5);
		assertTrue(level.levelWon);
		assertTrue(activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked1", false));
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_1st_boss_killed)));
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_world_2_unlocked)));
		// The results panel is shown on the level.
		assertEquals(level, level.resultsPanel.getParent());
	}

	@Test
	public void everyBossFightsOnUntilItsHitsRunOutThenOpensTheNextWorld() {
		int[] achievements = { R.string.achievement_2nd_boss_killed, R.string.achievement_3rd_boss_killed, R.string.achievement_4th_boss_killed,
				R.string.achievement_5th_boss_killed, R.string.achievement_6th_boss_killed, R.string.achievement_7th_boss_killed };
		for (int n = 20; n < 80; n += 10) {
			BossFight boss = meetBoss(n);
			int hits = boss.countdown;
			level.player.body.setActive(false);
			// 60 units is 1920 px up, above the bosses' jumps.
			level.player.body.setTransform(level.player.body.getPosition().a, 60, 0);
			advance(6);
			// unhurt by the ceiling its jumps meet
			assertTrue("level " + n, !boss.dead && boss.countdown == hits);
			// One hit left, so a single onHurt ends the fight.
			boss.countdown = 1;
			boss.onHurt();
			GameResources.getInstance().googleApiClient.connect();
			advance(3.5);
			assertTrue("level " + n, level.levelWon);
			// n / 21 + 1 gives 1 for level 20, 2 for 30 and 40, 3 for 50 and 60, 4 for 70.
			assertTrue("level " + n, activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked" + (n / 21 + 1), false));
			// the boss achievement also where no world is opened (level 70)
			assertTrue("level " + n, Games.Achievements.unlocked.contains(activity.getString(achievements[n / 10 - 2])));
		}
	}

	@Test
	public void aFirePlayerBeatsEveryBossByHudShotsAndJumps() {
		// a save with levels 1 to 79 open; the store's flower starts each level in fire form
		android.content.SharedPreferences.Editor save = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("levels", 0).edit();
		for (int w = 0; w < 4; w++)
			save.putString("points" + w, "100,1;".repeat(w < 3 ? 20 : 19)).putBoolean("world_unlocked" + w, true);
		save.commit();
		WorldSelectTest.open(null);
		for (int n = 10; n <= 80; n += 10) {
			// (n - 1) / 20 is the world: levels 10 and 20 are in world 0, 80 in world 3; 1120 and
			// 80 page right and left.
			for (WorldSelectScene ws = (WorldSelectScene) scene(); ws.currentWorld != (n - 1) / 20; advance(1))
				tap(ws.currentWorld < (n - 1) / 20 ? 1120 : 80, 370);
			// Written before every boss level, as the form 2 check below needs it each time.
			activity.getSharedPreferences("in_app_billing_prefs", 0).edit().putBoolean("flower", true).commit();
			// On world select, levels 20, 40, 60 and 80 are tapped at y 140, the others at y 440.
			tap(900, n % 20 == 0 ? 140 : 440);
			advance(4);
			level = (GameScene) scene();
			assertEquals(2, level.player.form);
			BossFight boss = find(BossFight.class);
			float bx = boss.z(), by = boss.A();
			int held = 0;
			boolean walled = false;
			// he runs under a boss in the air that comes at him, jumps onto one on the ground that runs at him and over a bone,
			// steps back from one standing near, else faces it and shoots while it is low
			for (int i = 0; i < 1200 && !level.levelWon; i++) {
				PlayerCharacter p = level.player;
				// the first time a boss that stays at the left wall (not the jumper of level 30 or 40) rests there, he walks as far
				// right as the room lets him: the boss is still there; then he comes back within a shot's reach
				if (!walled && (walled = n != 30 && n != 40 && !boss.dead && boss.z() < 100)) {
					if (held != 0)
						touch(MotionEvent.ACTION_UP, held, 150);
					touch(MotionEvent.ACTION_DOWN, 230, 150);
					// Runs until x stops growing between checks 0.2 s apart.
					for (float x = -1; x < p.z(); advance(0.2))
						x = p.z();
					touch(MotionEvent.ACTION_UP, 230, 150);
					// He got within 100 px of mainEnd while the boss still lives and shows.
					assertTrue("level " + n, p.z() > level.mainEnd - 100 && !boss.dead && boss.isVisible());
					touch(MotionEvent.ACTION_DOWN, held = 70, 150);
					// Holds left until within 750 px of the boss, for up to 5 s.
					for (int k = 0; k < 50 && p.z() - boss.z() > 750; k++)
						advance(0.1);
				}
				// vx is the boss's x change since the last step; a sign opposite to dx means it
				// comes toward him.
				float dx = boss.z() - p.z(), vx = boss.z() - bx;
				// In the air when its y moved more than 1 px in one step.
				boolean air = Math.abs(boss.A() - by) > 1, jump = !air && Math.abs(dx) < 300 && dx * vx < 0;
				bx = boss.z();
				by = boss.A();
				// Also jumps when a live boss shot is within 150 px.
				for (int j = 0; j < level.enemyLayer.getChildCount(); j++)
					jump |= level.enemyLayer.getChildByIndex(j) instanceof BossFightShot b && !b.dead && Math.abs(b.z() - p.z()) < 150;
				// 230 holds right, 70 left, 0 nothing: run under a boss coming at him in the air,
				// step away from one within 250 px on the ground.
				int want = air && dx * vx < 0 && Math.abs(dx) < 600 ? (vx < 0 ? 230 : 70) : !air && !jump && Math.abs(dx) < 250 ? (dx > 0 ? 70 : 230) : 0;
				// The old button is released before the new one is pressed.
				if (want != held && held != 0)
					touch(MotionEvent.ACTION_UP, held, 150);
				if (want != held && want != 0)
					touch(MotionEvent.ACTION_DOWN, want, 150);
				held = want;
				if (want == 0 && dx < 0 != p.X()) {
					touch(MotionEvent.ACTION_DOWN, dx < 0 ? 70 : 230, 150);
					advance(0.02);
					touch(MotionEvent.ACTION_UP, dx < 0 ? 70 : 230, 150);
				}
				// Shoots only while the boss is less than 150 px above him.
				if (dx < 0 == p.X() && boss.A() - p.A() < 150)
					tap(960, 110);
				if (jump)
					tap(1100, 110);
				advance(0.05);
			}
			if (held != 0)
				touch(MotionEvent.ACTION_UP, held, 150);
			assertTrue("level " + n, level.levelWon);
			advance(3.5);
			if (n < 80) {
				assertEquals(level, level.resultsPanel.getParent());
				// The results panel's button to level select.
				tap(600, 60);
				advance(0.5);
			}
		}
	}

	@Test
	public void theLastBossShootsAtThePlayerAndEndsTheGameWithTheFinalPanel() {
		BossFight boss = meetBoss(80);
		// a save with the 79 levels before this one cleared
		for (int w = 0; w < 4; w++)
			activity.getSharedPreferences("levels", 0).edit().putString("points" + w, "100,1;".repeat(w < 3 ? 20 : 19)).commit();
		level.player.changeForm(1);
		// Up to 6 s for a bone to take the powered form.
		for (int i = 0; i < 60 && level.player.form == 1; i++)
			advance(0.1);
		// a bone it threw cost the player his power
		assertEquals(0, level.player.form);
		assertFalse(level.player.dead);
		// out of reach of the next bones
		level.player.body.setActive(false);
		level.player.body.setTransform(level.player.body.getPosition().a, 20, 0);
		// The last boss starts with 10 hits.
		assertEquals(10, boss.countdown);
		boss.countdown = 1;
		boss.onHurt();
		GameResources.getInstance().googleApiClient.connect();
		advance(3.5);
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_game_finished)));
		assertTrue(Games.Achievements.unlocked.contains(activity.getString(R.string.achievement_8th_boss_killed)));
		// 80 finished levels: the 79 in the save plus this one.
		assertEquals(80L, (long) Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_finished_levels)));
		boolean finalPanel = false;
		for (int i = 0; i < level.getChildCount(); i++)
			finalPanel |= level.getChildByIndex(i) instanceof LevelFinishScene;
		assertTrue(finalPanel);
		// The usual results panel is not shown; the final panel takes its place.
		assertEquals(null, level.resultsPanel.getParent());
		// its level select button returns to the last world
		tap(600, 60);
		advance(0.5);
		// World 3 is the last world, the one holding level 80.
		assertEquals(3, ((WorldSelectScene) scene()).currentWorld);
	}
}
