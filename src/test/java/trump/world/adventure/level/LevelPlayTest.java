package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static trump.world.adventure.GameTestSupport.*;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.enemy.BaseEnemy;

/** Playing a level: countdown, moving, jumping, falling, the clock, pause, and what each world's maps hold. */
@RunWith(RobolectricTestRunner.class)
public class LevelPlayTest {

	/** From level select the level is loaded as its level button does it; the countdown runs when play is true. */
	private GameScene level(int n, boolean play) {
		start();
		// Time for the menus to come up before the level is loaded directly.
		advance(2.5);
		SceneManager.getInstance().showLevelSelect(activity.j);
		advance(0.5);
		SceneManager.getInstance().loadLevel(activity.j, n);
		advance(0.5);
		assertEquals("GameScene", sceneName());
		GameScene level = (GameScene) scene();
		if (play)
			advance(3.5);
		return level;
	}

	private BaseEnemy find(GameScene level, Class<?> type) {
		for (int i = 0; i < level.enemyLayer.getChildCount(); i++)
			if (type.isInstance(level.enemyLayer.getChildByIndex(i)))
				return (BaseEnemy) level.enemyLayer.getChildByIndex(i);
		// Null when the level holds no enemy of that type.
		return null;
	}

	@Test
	public void levelOneStartsAfterItsCountdownAndRightMovesPlayerAndCamera() {
		GameScene level = level(1, false);
		assertTrue(level.getChildScene() instanceof CountDownScene);
		assertFalse(level.started);
		advance(3.5);
		assertTrue(level.started);
		assertNull(level.getChildScene());
		float x = level.player.z();
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		advance(2.2);
		touch(MotionEvent.ACTION_UP, 230, 150);
		assertTrue(level.player.z() > x + 500);
		assertTrue(level.camera.m() > 700);
		// After release he settles for 0.3 s, then may drift by at most 2 px.
		advance(0.3);
		x = level.player.z();
		advance(0.5);
		assertEquals(x, level.player.z(), 2);
	}

	@Test
	public void jumpLiftsThePlayerAndHeLandsOnTheGround() {
		GameScene level = level(1, true);
		float y = level.player.A();
		// One jump is left while he is grounded and none while he is in the air.
		assertEquals(1, level.player.jumpCount);
		tap(1100, 110);
		advance(0.15);
		assertTrue(level.player.A() > y + 30);
		assertEquals(0, level.player.jumpCount);
		advance(1.5);
		assertEquals(1, level.player.jumpCount);
		assertEquals(y, level.player.A(), 3);
	}

	@Test
	public void fallingIntoTheGapShowsTheDeathMenuWhoseRestartStartsAgain() {
		GameScene level = level(1, true);
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		advance(6);
		touch(MotionEvent.ACTION_UP, 230, 150);
		assertTrue(level.player.dead);
		assertTrue(level.getChildScene() instanceof LevelScene);
		advance(1);
		tap(480, 102);
		advance(0.5);
		assertEquals("GameScene", sceneName());
		assertNotSame(level, scene());
		assertFalse(((GameScene) scene()).player.dead);
	}

	@Test
	public void theClockCountsDownAndAtZeroTheRunEnds() {
		GameScene level = level(1, true);
		int t = level.timeLeft;
		// One tick per second; 2.05 s leaves a margin for exactly two ticks.
		advance(2.05);
		assertEquals(t - 2, level.timeLeft);
		// Skips to the clock's last second.
		level.timeLeft = 1;
		advance(2.1);
		assertTrue(level.ended);
		assertTrue(level.player.dead);
		advance(1.5);
		assertTrue(level.getChildScene() instanceof LevelScene);
	}

	@Test
	public void pauseStopsTheWorldAndTheButtonsAndResumeGoesOnFromThere() {
		GameScene level = level(1, true);
		// right held when pause is pressed
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		advance(0.3);
		tap(1140, 560);
		PauseMenu menu = (PauseMenu) level.getChildScene();
		float x = level.player.z(), y = level.player.A();
		int t = level.timeLeft;
		// under the menu right is released; right held again, jump and pause pressed change nothing
		touch(MotionEvent.ACTION_UP, 230, 150);
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		tap(1100, 110);
		tap(1140, 560);
		advance(2);
		assertSame(menu, level.getChildScene());
		assertEquals(x, level.player.z(), 0.01);
		assertEquals(t, level.timeLeft);
		touch(MotionEvent.ACTION_UP, 230, 150);
		tap(400, 102);
		assertNull(level.getChildScene());
		advance(1);
		assertEquals(x, level.player.z(), 0.01);
		assertEquals(y, level.player.A(), 0.01);
		touch(MotionEvent.ACTION_DOWN, 230, 150);
		advance(1.5);
		assertTrue(level.player.z() > x + 100);
		assertTrue(level.timeLeft < t);
	}

	/** Holds left (70) or right (230) until the player passes x. */
	private void walk(GameScene level, int button, float x) {
		touch(MotionEvent.ACTION_DOWN, button, 150);
		// A button above 150 means right, which decides the direction of the comparison; capped at
		// 500 steps of 0.016 s, about 8 s.
		for (int i = 0; i < 500 && (button > 150 ? level.player.z() < x : level.player.z() > x); i++)
			advance(0.016);
		touch(MotionEvent.ACTION_UP, button, 150);
	}

	/** Jumps straight up beside a block or pipe and steps right onto it, past x, once above its top. */
	private void climb(GameScene level, float x) {
		tap(1100, 110);
		advance(0.5);
		walk(level, 230, x);
		advance(0.5);
	}

	/** Walks right to x and jumps into the block above. */
	private void bump(GameScene level, float x) {
		walk(level, 230, x);
		advance(0.3);
		tap(1100, 110);
		advance(1.2);
	}

	@Test
	public void levelOneByTheButtonsReachesTheBricksTheStarTheBalloonAndBothPipes() {
		WorldSelectTest.open(null);
		tap(300, 590);
		advance(4);
		GameScene level = (GameScene) scene();
		// onto the first brick (576..640, top 256)
		walk(level, 230, 540);
		climb(level, 600);
		// He rests 28 above the surface he stands on, here the brick's top of 256.
		assertEquals(256 + 28, level.player.A(), 2);
		// under the coin brick: a second bump in its 3 s rest pays nothing
		bump(level, 860);
		tap(1100, 110);
		advance(1.2);
		assertEquals(1, level.coins);
		// over the gap, the star out of its brick (1472..1536), then onto the brick to catch it
		walk(level, 230, 1230);
		tap(1100, 110);
		walk(level, 230, 1400);
		bump(level, 1504);
		walk(level, 70, 1440);
		climb(level, 1490);
		assertEquals(50 + 250, level.score);
		assertTrue(level.player.invincible);
		assertSame(GameResources.getInstance().starMusic, level.currentMusic);
		// once the star is over: the balloon out of the next brick (1600..1664), ridden from its top
		advance(10);
		bump(level, 1632);
		advance(0.8);
		walk(level, 70, 1570);
		climb(level, 1630);
		tap(1100, 110);
		advance(4);
		assertEquals(level.brickBalloonX, level.player.z(), 40);
		assertTrue(level.bonusBackground.isVisible());
		assertSame(GameResources.getInstance().bonusMusic, level.currentMusic);
		// onto the bonus room's exit pipe (3648..3712, top 224): down leads onto the level's pipe
		walk(level, 230, 3620);
		climb(level, 3680);
		assertEquals(224 + 28, level.player.A(), 2);
		tap(150, 50);
		advance(4);
		// Column 70 of 32 px tiles, 16 px in: 2256.
		assertEquals(70 * 32 + 16, level.player.z(), 1);
		assertFalse(level.bonusBackground.isVisible());
		// off it, back onto it, and down into the bonus room
		walk(level, 70, 2215);
		advance(0.5);
		climb(level, 2260);
		tap(150, 50);
		advance(3);
		// Past column 90, 2880 px.
		assertTrue(level.player.z() > 90 * 32);
		assertTrue(level.bonusBackground.isVisible());
	}

	/** From world select (with the given save), big (form 1) by the store's strawberry, the level whose button is at x, y. */
	private GameScene openLevel(String points0, int form, float x, float y) {
		WorldSelectTest.open(points0);
		if (form == 1) {
			// 1050 coins is enough for every item; for form 1 only the strawberry is bought.
			activity.getSharedPreferences("play_games", 0).edit().putInt("coinsCollectedGP", 1050).commit();
			tap(1080, 120);
			tap(410, 250);
			tap(600, 85);
		}
		tap(x, y);
		advance(4);
		return (GameScene) scene();
	}

	@Test
	public void everyLandingOnLevelOnesSnailSquashesItSmallOrBig() {
		for (int form = 0; form < 2; form++)
			for (int gap : new int[] { 90, 105, 115, 120, 125 }) {
				GameScene level = openLevel(null, form, 300, 590);
				BaseEnemy snail = find(level, trump.world.adventure.enemy.SlidingEnemy.class);
				// over the gap, then a jump when the snail is gap px away
				walk(level, 230, 1230);
				tap(1100, 110);
				walk(level, 230, 1400);
				for (int i = 0; i < 400 && snail.z() - level.player.z() > gap; i++)
					advance(0.016);
				tap(1100, 110);
				for (int i = 0; i < 100 && !snail.dead; i++)
					advance(0.02);
				assertTrue("gap " + gap, snail.dead);
				assertEquals(form, level.player.form);
				assertEquals(1, level.killCount);
			}
	}

	@Test
	public void aBeeSweepingIntoThePlayersLegsHurtsHimSmallOrBig() {
		for (int form = 0; form < 2; form++)
			for (int wait = 2; wait <= 4 + form; wait++) {
				// Ten saved levels unlock level 11.
				GameScene level = openLevel("1,1;".repeat(10), form, 300, 290);
				BaseEnemy bird = find(level, trump.world.adventure.enemy.PatrolEnemy.class), bee = find(level, trump.world.adventure.enemy.DelayedFallBlock.class);
				// level 11: once the bird has flown back over him, over the gap
				for (int i = 0; i < 400 && bird.z() > 300; i++)
					advance(0.016);
				walk(level, 230, 400);
				tap(1100, 110);
				walk(level, 230, 600);
				advance(1);
				// the bee wakes as he walks on; he jumps, so it comes down past him as he falls and sweeps in below his centre
				touch(MotionEvent.ACTION_DOWN, 230, 150);
				for (int i = 0; i < 100 && !bee.active; i++)
					advance(0.016);
				advance(wait * 0.016);
				touch(MotionEvent.ACTION_UP, 230, 150);
				// wait 5 (big): he stands until the bee, sweeping in, is 486 px away, so it reaches his legs (his feet 15 px below its centre) as he comes down
				for (int i = 0; wait == 5 && i < 300 && bee.z() - level.player.z() > 486; i++)
					advance(0.016);
				tap(1100, 110);
				for (int i = 0; i < 200 && level.player.form == form && !level.player.dead; i++)
					advance(0.016);
				// one sweep, one outcome: the bee is not killed after it shrank him
				advance(0.1);
				assertEquals(0, level.killCount);
				// unless it came down too low to reach him, it hurt him
				assertTrue(bee.A() < 115 || (form == 0 ? level.player.dead : level.player.form == 0 && !level.player.dead));
			}
	}

	@Test
	public void levelThirteensFlowerIsReachedWithoutTheTrampoline() {
		// Twelve saved levels unlock level 13.
		WorldSelectTest.open("1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;1,1;");
		tap(600, 290);
		advance(4);
		GameScene level = (GameScene) scene();
		// over the first gap, the mushroom out of the first brick (896..960)
		walk(level, 230, 400);
		tap(1100, 110);
		bump(level, 900);
		walk(level, 230, 1100);
		assertEquals(1, level.player.form);
		// a jump from just past that brick clears the second gap and comes down before the bird (1296..1360);
		// the next brick (1472..1536) gives a flower
		walk(level, 70, 850);
		walk(level, 230, 978);
		tap(1100, 110);
		bump(level, 1504);
		walk(level, 70, 1440);
		climb(level, 1490);
		assertEquals(2, level.player.form);
		assertEquals(200, level.score);
	}

	@Test
	public void levelTwentyTwosFallPlatformDropsOnceStoodOn() {
		GameScene level = level(22, true);
		// onto the pipe (448..512, top 224), then onto the platform (top 240): it drops to the ground (128) with him
		walk(level, 230, 400);
		climb(level, 470);
		climb(level, 580);
		advance(1);
		assertEquals(128 + 16 + 28, level.player.A(), 3);
	}

	@Test
	public void onlyTheFireFormShootsAndAShotBurnsOut() {
		GameScene level = level(1, true);
		tap(960, 110);
		// In form 0 the fire button makes no shot.
		assertEquals(0, level.bullets.size());
		level.player.changeForm(2);
		advance(1.5);
		tap(960, 110);
		assertEquals(1, level.bullets.size());
		assertEquals(1, level.bulletCount);
		// The shot is gone within 2.5 s.
		advance(2.5);
		assertEquals(0, level.bullets.size());
		// a shot knocks out the enemy it hits
		BaseEnemy snail = find(level, trump.world.adventure.enemy.SlidingEnemy.class);
		// setTransform takes 32 px units; this puts him 200 px short of the snail at his current
		// height.
		level.player.body.setTransform((snail.z() - 200) / 32, level.player.A() / 32, 0);
		advance(0.5);
		tap(960, 110);
		advance(1);
		assertTrue(snail.dead);
		assertEquals(1, level.killCount);
	}

	@Test
	public void levelTenHasItsBossAndLevel21TheSecondWorld() {
		GameScene level = level(10, false);
		assertTrue(find(level, BossFight.class) != null);
		assertEquals(7, GameResources.getInstance().currentBackground);
		// Disposed before the next level is loaded into the same resources.
		level.disposeLevel();
		level = level(21, false);
		// Each world's level loads its own background.
		assertEquals(2, GameResources.getInstance().currentBackground);
		assertTrue(find(level, trump.world.adventure.enemy.RollingEnemy.class) != null);
		assertNull(find(level, trump.world.adventure.enemy.SpikeBall.class));
	}
}
