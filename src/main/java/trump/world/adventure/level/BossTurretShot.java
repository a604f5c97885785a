/*
 * Projectile fired by BossTurret. Each update resolves the player's contact with it, reading and
 * updating the turret's touching flag. It then lets active player bullets strike it, which sets
 * state, calls onHurt() and removes the bullet.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.enemy.GravityDropTrap;

final class BossTurretShot extends GravityDropTrap
{
  /**
   * The shot's only route back to the turret and level; it keeps no level reference of its own.
   */
  final BossTurretCallback callback;

  BossTurretShot(BossTurretCallback callback, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera)
  {
    super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, pBodyType, pFixtureDef, pCamera);
    this.callback = callback;
  }

  @Override
  public final void updateActive()
  {
    // Contact shares the turret's touching flag; the result is 1-based, so subtract one before
    // mapping.
    switch (ActionTypeMap.map[this.callback.turret.level.resolveEnemyContact(this.callback.turret.level.player, this, this.callback.turret.touching, true) - 1])
    {
    // A mapped value outside 1 to 3 leaves the turret's touching flag as it was.
    default:
      break;
    case 1:
      this.callback.turret.touching = false;
      break;
    case 2:
      this.callback.turret.touching = true;
      break;
    case 3:
      this.callback.turret.touching = true;
    }
    // dead is checked per bullet, so once it turns true the remaining bullets in the list stay in
    // place.
    for (int i = 0; i < this.callback.turret.level.bullets.size(); i++) {
      if ((!this.dead) && (this.callback.turret.level.bullets.get(i).body.isActive()) && (this.a(this.callback.turret.level.bullets.get(i))))
      {
        // Unlike the boss shot, a hit always sets a fixed direction of -1.
        this.state = -1;
        onHurt();
        this.callback.turret.level.bullets.get(i).remove();
      }
    }
  }
}
