/*
 * Ground enemy for a boss level whose update does nothing. When die() runs while countdown is
 * above 1, it passes five values of 150 and a BossTurretCallback to b(), and that callback fires a
 * BossTurretShot.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.enemy.GroundEnemy;

final class BossTurret extends GroundEnemy
{
  final GameScene level;
  /**
   * Every BossTurretShot this turret creates reads and writes this flag through its callback.
   */
  boolean touching = false;

  BossTurret(GameScene level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, PlayerCharacter player, GameScene scene)
  {
    super(x, y, region, vbo, physicsWorld, type, fixtureDef, camera, player, scene);
    this.level = level;
  }

  @Override
  public final void updateActive() {}

  @Override
  public final void die()
  {
    // When countdown is 1 or less, die() does nothing at all.
    if (this.countdown > 1) {
      b(new long[] { 150L, 150L, 150L, 150L, 150L }, new BossTurretCallback(this));
    }
  }
}
