package trump.world.adventure.level;

import static org.junit.Assert.*;
import static trump.world.adventure.GameTestSupport.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trump.world.adventure.context.GameResources;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.enemy.BaseEnemy;

/** Level 1's blocks as the player bumps them from below, and what comes out of them. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {
	GameScene level;

	GameScene play() {
		start();
		advance(2.5);
		// Loads level 1 directly, without world select; 5 s covers the load.
		SceneManager.getInstance().loadLevel(activity.j, 1);
		advance(5);
		return level = (GameScene) scene();
	}

	/** The first child of the type, in the scene (layer null) or a layer, whose x is near x. */
	<T> T find(org.andengine.c.a_2 layer, Class<T> type, float x) {
		org.andengine.c.a_2 in = layer == null ? level : layer;
		// A negative x matches any child of the type; otherwise its x must be within 40 px.
		for (int i = 0; i < in.getChildCount(); i++)
			if (type.isInstance(in.getChildByIndex(i)) && (x < 0 || Math.abs(((org.andengine.c.a_2) in.getChildByIndex(i)).z() - x) < 40))
				return type.cast(in.getChildByIndex(i));
		return null;
	}

	/** The block whose 2x2 cells start at map column col (row 13 in level 1). */
	<T> T block(Class<T> type, int col) {
		// Column 26 gives 26 * 32 + 32 = 864, the middle of the 64 px block of two 32 px cells.
		return find(level.enemyLayer, type, col * 32 + 32);
	}

	/** Stands the player on the ground under the block, then jumps into it. */
	void jumpInto(org.andengine.c.a_2 block) {
		// y 160 is the ground under row 13; 0.5 s lets him settle before the jump.
		put(block.z(), 160);
		advance(0.5);
		// The jump button.
		tap(1100, 110);
		advance(1);
	}

	void put(float x, float y) {
		// Body coordinates are pixels divided by 32.
		level.player.body.setTransform(x / 32, y / 32, 0);
		level.player.body.setLinearVelocity(0, 0);
	}

	@Test
	public void aCoinBlockPaysACoinEachBumpAndShowsItsUsedFrame() {
		play();
		BlockHitSprite brick = block(BlockHitSprite.class, 26);
		put(brick.z(), 160);
		advance(0.5);
		tap(1100, 110);
		// Polls about once a frame, for up to 1.6 s, until the coin sprite appears at the brick.
		for (int i = 0; i < 100 && find(null, trump.world.adventure.trap.timed.SequenceTrap.class, brick.z()) == null; i++)
			advance(0.016);
		// The coin pops up and back in 0.6 s and is gone.
		advance(0.7);
		assertFalse(find(null, trump.world.adventure.trap.timed.SequenceTrap.class, brick.z()).isVisible());
		assertEquals(1, level.coins);
		// One coin is worth 50 points; the three coins below give 150.
		assertEquals(50, level.score);
		assertEquals(1, brick.aL);
		// Waits 3 s before the brick is bumped again.
		advance(3);
		assertEquals(0, brick.aL);
		jumpInto(brick);
		assertEquals(2, level.coins);
		ItemBlockSprite item = block(ItemBlockSprite.class, 14);
		jumpInto(item);
		assertEquals(3, level.coins);
		assertEquals(5, item.aL);
		// A second bump of the item block pays nothing: coins stay at 3.
		jumpInto(item);
		assertEquals(3, level.coins);
		assertEquals(150, level.score);
	}

	@Test
	public void aBrickBreaksForAPoweredPlayerAndStopsASmallOne() {
		play();
		BlockHitSprite brick = block(BlockHitSprite.class, 18);
		jumpInto(brick);
		assertTrue(brick.body.isActive());
		assertTrue(brick.isVisible());
		// Over 64 px below the brick: the small player was stopped without breaking it.
		assertTrue(level.player.A() < brick.A() - 64);
		assertEquals(0, level.enemiesKilled);
		level.player.changeForm(1);
		// 1.5 s lets the change of form finish before the jump.
		advance(1.5);
		jumpInto(brick);
		assertFalse(brick.body.isActive());
		assertFalse(brick.isVisible());
		assertEquals(1, level.enemiesKilled);
		// A broken brick scores 10 and is counted in enemiesKilled.
		assertEquals(10, level.score);
		// Its grid cell, row 13, column 18, is cleared.
		assertNull(level.blocks[13][18]);
	}

	@Test
	public void aMushroomBlockReleasesAWalkingMushroomThatGrowsThePlayer() {
		play();
		ItemBlockSprite block = block(ItemBlockSprite.class, 22);
		jumpInto(block);
		// The mushroom comes out on the right, about 40 px from the block's centre.
		MushroomPowerUp mushroom = find(null, MushroomPowerUp.class, block.z() + 40);
		assertTrue(mushroom.z() > block.z() + 30);
		// It walks right, turns at the next block and comes back to the player standing under the block.
		advance(1.5);
		assertFalse(mushroom.isVisible());
		assertEquals(1, level.player.form);
		assertEquals(100, level.score);
	}

	@Test
	public void aPoweredPlayerGetsAFlowerThatGivesHimTheShootingForm() {
		play();
		level.player.changeForm(1);
		advance(1.5);
		ItemBlockSprite block = block(ItemBlockSprite.class, 22);
		jumpInto(block);
		FlowerPickup flower = find(level.enemyLayer, FlowerPickup.class, block.z());
		// Dropped 20 px above the flower so he lands on it.
		put(flower.z(), flower.A() + 20);
		advance(0.2);
		assertEquals(2, level.player.form);
		assertEquals(100, level.score);
	}

	@Test
	public void aFlowerTakenWhileHeStillGrowsLeavesHimAbleToRun() {
		play();
		// a mushroom's change, then a flower's 0.3 s later, while the first still plays
		level.player.changeForm(1);
		// 0.3 s is before the first change has finished.
		advance(0.3);
		level.player.changeForm(2);
		advance(1.5);
		float x = level.player.z();
		// Holding the right-run button for 0.5 s must carry him over 100 px.
		touch(android.view.MotionEvent.ACTION_DOWN, 230, 150);
		advance(0.5);
		touch(android.view.MotionEvent.ACTION_UP, 230, 150);
		assertTrue(level.player.z() > x + 100);
	}

	@Test
	public void aHiddenBlockAppearsWhereItIsBumpedAndCountsAsFound() {
		play();
		HiddenBlock hidden = block(HiddenBlock.class, 30);
		assertFalse(hidden.isVisible());
		assertFalse(hidden.body.isActive());
		level.levelPrefs.edit().putBoolean("hiddenFound", false).commit();
		level.gameContext.googleApiClient.connect();
		jumpInto(hidden);
		// The first find unlocks the achievement (once: the prefs flag is written).
		String id = activity.getString(trump.world.adventure.R.string.achievement_first_hidden_block_found);
		assertTrue(com.google.android.gms.games.Games.Achievements.unlocked.contains(id));
		assertTrue(level.levelPrefs.getBoolean("hiddenFound", false));
		assertTrue(hidden.isVisible());
		assertTrue(hidden.body.isActive());
		assertEquals(1, level.hiddenBlocksFound);
		assertEquals(1, level.coins);
		assertEquals(5, hidden.aL);
		// The found block is stored in the level's grid.
		assertSame(hidden, level.blocks[14][31]);
	}

	@Test
	public void aStarMakesThePlayerInvincibleAndEnemiesDoNotHurtHim() {
		play();
		BlockHitSprite brick = block(BlockHitSprite.class, 46);
		jumpInto(brick);
		advance(0.5);
		BrickStarPickup star = find(level.enemyLayer, BrickStarPickup.class, brick.z());
		put(star.z(), star.A());
		advance(0.1);
		// The star is worth 250 points.
		assertEquals(250, level.score);
		assertTrue(level.player.invincible);
		assertSame(GameResources.getInstance().starMusic, level.currentMusic);
		assertTrue(GameResources.getInstance().starMusic.isPlaying());
		assertTrue(level.player.transitioning);
		BaseEnemy snail = find(level.enemyLayer, trump.world.adventure.enemy.SlidingEnemy.class, -1);
		// 24 px left of the snail at its height: a side contact.
		put(snail.z() - 24, snail.A());
		advance(0.5);
		// The touch knocks the snail away; without the star the same side contact kills a small player (LevelPlayTest).
		assertTrue(snail.dead);
		assertFalse(level.player.dead);
	}
}
