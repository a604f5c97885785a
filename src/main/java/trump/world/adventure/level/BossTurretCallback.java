/*
 * Callback passed by BossTurret.die(). Only c() does work: it creates a BossTurretShot beside the
 * turret, calls g(0.7F) on it, adds it to the level and calls d(0) on the turret.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

import trump.world.adventure.enemy.GravityDropTrap;

final class BossTurretCallback
  implements org.andengine.c.e.a_2.a_3
{
  final BossTurret turret;

  BossTurretCallback(BossTurret turret)
  {
    this.turret = turret;
  }

  @Override
  public final void a() {}

  @Override
  public final void b() {}

  @Override
  public final void a(int frameIndex) {}

  @Override
  public final void c()
  {
    // The shot sound is used only when a(camera) is false, sound is enabled and the sound is
    // loaded; the shot is created either way.
    if ((!this.turret.a(this.turret.level.camera)) && (this.turret.level.soundEnabled) && (this.turret.level.gameContext.turretShotSound != null)) {
      this.turret.level.gameContext.turretShotSound.e();
    }
    // The x start subtracts half the turret's B() and a quarter of the snowball region's b() from
    // the turret's z().
    GravityDropTrap trap = new BossTurretShot(this, this.turret.z() - this.turret.B() / 2.0F - this.turret.level.gameContext.snowballRegion.b() / 4.0F, this.turret.A(), this.turret.level.gameContext.snowballRegion, this.turret.level.textureManager, this.turret.level.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.shotFixtureDef, this.turret.level.camera);
    trap.g(0.7F);
    this.turret.level.addEntity(trap);
    this.turret.d(0);
  }
}
