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

/** Level 1 (tmx/level1.tmx, ground top at y 128): gravity, the ground bodies and the contact listener, as the player meets them. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsLandingTest {

	private LevelScene2 startLevel1() {
		GameActivity activity = GameTestSupport.start();
		GameTestSupport.advance(3);
		assertEquals("MainMenuScene", GameTestSupport.sceneName());
		SceneManager.getInstance().loadLevel(activity.j, 1);
		GameTestSupport.advance(0.5);
		LevelScene2 level = (LevelScene2) GameTestSupport.scene();
		// the countdown (a modal child scene) holds the level for about 3 s
		GameTestSupport.advance(3.5);
		return level;
	}

	@Test
	public void playerStandsOnTheGroundFallsBackAfterAJumpAndLandsThroughTheContactListener() {
		PlayerCharacter player = startLevel1().player;
		// land() (jumpCount = 1) ran from the foot sensor's begin contact with the ground
		assertTrue(player.grounded);
		assertEquals(1, player.jumpCount);
		float groundY = player.A();
		assertTrue("on the ground, y=" + groundY, groundY - player.D() / 2 > 120 && groundY - player.D() / 2 < 136);
		GameTestSupport.advance(1);
		assertEquals(groundY, player.A(), 0.5f);

		player.jump();
		float top = groundY;
		boolean fell = false;
		for (int i = 0; i < 40; i++) {
			GameTestSupport.advance(0.05);
			top = Math.max(top, player.A());
			// in the air: leaveGround() ran from the foot sensor's end contact
			fell |= !player.grounded && player.jumpCount == 0 && player.body.getLinearVelocity().b < 0;
		}
		assertTrue("rose to " + top, top > groundY + 32);
		assertTrue("fell under gravity", fell);
		assertTrue(player.grounded);
		assertEquals(1, player.jumpCount);
		assertEquals(groundY, player.A(), 0.5f);
		assertEquals(0, player.body.getLinearVelocity().b, 0.01f);
	}

	@Test
	public void enemyMadeThroughThePhysicsFactoryStandsAndWalksOnTheGround() {
		LevelScene2 level = startLevel1();
		BaseEnemy snail = null;
		for (int i = 0; i < level.enemyLayer.getChildCount(); i++) {
			if (snail == null && level.enemyLayer.getChildByIndex(i) instanceof BaseEnemy) {
				snail = (BaseEnemy) level.enemyLayer.getChildByIndex(i);
			}
		}
		assertNotNull(snail);
		// the player goes ahead (as a pipe does) to 436 px before the snail; the camera follows and wakes it
		level.player.body.setTransform((snail.z() - 436) / 32, level.player.A() / 32, 0);
		GameTestSupport.advance(1);
		assertTrue(snail.active);
		float x = snail.z();
		float y = snail.A();
		GameTestSupport.advance(1);
		assertTrue("walks, x " + x + " -> " + snail.z(), Math.abs(snail.z() - x) > 32);
		assertEquals(y, snail.A(), 1f);
		assertTrue("on the ground, y=" + y, y - snail.D() / 2 > 112 && y - snail.D() / 2 < 144);
	}
}
