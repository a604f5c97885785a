package trump.world.adventure.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
		GameTestSupport.advance(2.5);
		return level;
	}

	@Test
	public void playerStandsOnTheGroundFallsBackAfterAJumpAndLandsThroughTheContactListener() {
		LevelScene2 lv = startLevel1();
		PlayerCharacter player = lv.player;
		for (int i = 0; i < 10; i++) { System.out.println("P " + player.z() + "," + player.A() + " body " + player.body.getPosition().a + "," + player.body.getPosition().b + " v " + player.body.getLinearVelocity().b + " g " + player.grounded + " jc " + player.jumpCount + " active " + player.body.isActive() + " " + player.body.getType() + " fc " + lv.footContacts + " child " + lv.getChildScene()); GameTestSupport.advance(0.1); }
		for (java.util.Iterator<com.badlogic.gdx.physics.box2d.Body> it = lv.physicsWorld.e(); it.hasNext();) { com.badlogic.gdx.physics.box2d.Body b = it.next(); System.out.println("B " + b.getUserData() + " " + b.getPosition().a + "," + b.getPosition().b + " " + b.getType() + " fx " + b.getFixtureList().size()); }
		// land() (jumpCount = 1) ran from the foot sensor's begin contact with the ground
		assertTrue(player.grounded);
		assertEquals(1, player.jumpCount);
		float groundY = player.A();
		assertTrue("on the ground, y=" + groundY, groundY - player.D() / 2 > 120 && groundY - player.D() / 2 < 136);
		GameTestSupport.advance(1);
		assertEquals(groundY, player.A(), 0.5f);

		player.jump();
		GameTestSupport.advance(0.2);
		assertTrue(player.A() > groundY + 16);
		assertFalse(player.grounded);
		assertEquals(0, player.jumpCount);
		GameTestSupport.advance(0.6);
		assertTrue("falls under gravity", player.body.getLinearVelocity().b < 0);
		GameTestSupport.advance(1.5);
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
			Object child = level.enemyLayer.getChildByIndex(i);
			if (child instanceof BaseEnemy) {
				System.out.println("ENEMY " + child.getClass().getSuperclass().getSimpleName() + " " + ((BaseEnemy) child).z() + "," + ((BaseEnemy) child).A());
				snail = snail == null ? (BaseEnemy) child : snail;
			}
		}
		assertNotNull(snail);
		float x = snail.z();
		float y = snail.A();
		GameTestSupport.advance(1);
		System.out.println("SNAIL " + x + "," + y + " -> " + snail.z() + "," + snail.A() + " active " + snail.active + " type " + snail.body.getType());
		assertTrue("walks, x " + x + " -> " + snail.z(), Math.abs(snail.z() - x) > 32);
		assertEquals(y, snail.A(), 1f);
		assertTrue("on the ground, y=" + y, y - snail.D() / 2 > 112 && y - snail.D() / 2 < 144);
	}
}
