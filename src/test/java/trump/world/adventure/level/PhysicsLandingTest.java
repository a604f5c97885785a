package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trump.world.adventure.GameActivity;
import trump.world.adventure.GameTestSupport;
import trump.world.adventure.context.SceneManager;
import trump.world.adventure.enemy.BaseEnemy;
import trump.world.adventure.player.PlayerCharacter;

/** Level 1 (tmx/level1.tmx): gravity, the ground bodies and the contact listener, as the player meets them. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsLandingTest {

	private LevelScene2 startLevel1() {
		GameActivity activity = GameTestSupport.start();
		GameTestSupport.advance(1);
		SceneManager.getInstance().loadLevel(activity.j, 1);
		GameTestSupport.advance(0.3);
		return (LevelScene2) GameTestSupport.scene();
	}

	@Test
	public void playerFallsOntoTheGroundLandsAndStaysThere() {
		LevelScene2 level = startLevel1();
		PlayerCharacter player = level.player;
		player.jumpCount = 0;
		player.body.setTransform(player.z() / 32, 300 / 32f, 0);
		GameTestSupport.advance(0.1);
		assertTrue("falls under gravity", player.body.getLinearVelocity().b < 0 && player.A() < 300);
		assertEquals(0, player.jumpCount);
		GameTestSupport.advance(2);
		// land() (jumpCount = 1) ran from the foot sensor's begin contact with the ground (top at row 18: y 128)
		assertTrue(player.grounded);
		assertEquals(1, player.jumpCount);
		float y = player.A();
		assertTrue("stands on the ground, y=" + y, y > 128 && y < 128 + player.D());
		GameTestSupport.advance(1);
		assertEquals(y, player.A(), 0.5f);
		assertEquals(0, player.body.getLinearVelocity().b, 0.01f);
	}

	@Test
	public void enemyMadeThroughThePhysicsFactoryStandsAndWalksOnTheGround() {
		LevelScene2 level = startLevel1();
		BaseEnemy snail = null;
		for (int i = 0; i < level.enemyLayer.getChildCount(); i++) {
			if (level.enemyLayer.getChildByIndex(i) instanceof BaseEnemy) {
				snail = (BaseEnemy) level.enemyLayer.getChildByIndex(i);
			}
		}
		assertNotNull(snail);
		GameTestSupport.advance(4);
		float x = snail.z();
		float y = snail.A();
		GameTestSupport.advance(1);
		assertTrue("walks, x " + x + " -> " + snail.z(), Math.abs(snail.z() - x) > 32);
		assertEquals(y, snail.A(), 1f);
		assertTrue("on the ground, y=" + y, y > 128 && y < 128 + snail.D());
	}
}
