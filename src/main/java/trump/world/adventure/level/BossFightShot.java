package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.enemy.GravityDropTrap;

final class BossFightShot extends GravityDropTrap
{
  final BossFightCallback callback;

  BossFightShot(BossFightCallback callback, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager, org.andengine.d.a.a.e pPhysicsWorld, BodyDef.BodyType pBodyType, FixtureDef pFixtureDef, org.andengine.b.a.a_2 pCamera)
  {
    super(pX, pY, pTextureRegion, pVertexBufferObjectManager, pPhysicsWorld, pBodyType, pFixtureDef, pCamera);
    this.callback = callback;
  }

  @Override
  public final void updateActive()
  {
    // Contact with the shot updates the boss's touching state the same way as contact with the
    // boss itself.
    switch (ActionTypeMap.map[this.callback.boss.level.resolveEnemyContact(this.callback.boss.level.player, this, this.callback.boss.touching, true) - 1])
    {
    default:
      break;
    case 1:
      this.callback.boss.touching = false;
      break;
    case 2:
      this.callback.boss.touching = true;
      break;
    case 3:
      this.callback.boss.touching = true;
    }
    for (int i = 0; i < this.callback.boss.level.bullets.size(); i++) {
      if ((!this.dead) && (this.callback.boss.level.bullets.get(i).body.isActive()) && (this.a(this.callback.boss.level.bullets.get(i))))
      {
        // The state records the player's horizontal distance from the shot when it is hit,
        // rounded down to an int.
        this.state = ((int)(this.callback.boss.level.player.z() - z()));
        onHurt();
        this.callback.boss.level.bullets.get(i).remove();
      }
    }
  }
}
