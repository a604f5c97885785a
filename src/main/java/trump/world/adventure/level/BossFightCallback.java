/*
 * Callback passed to BossFight.b() by die(). Frame index 6 adds one BossFightShot to the level,
 * a() calls the catch sound when it exists, and c() calls the boss's a() with two values of 160
 * and no callback.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class BossFightCallback
  implements org.andengine.c.e.a_2.a_3
{
  final BossFight boss;

  BossFightCallback(BossFight boss)
  {
    this.boss = boss;
  }

  @Override
  public final void a()
  {
    if (this.boss.level.gameContext.boss7CatchSound != null) {
      this.boss.level.gameContext.boss7CatchSound.e();
    }
  }

  @Override
  public final void b() {}

  @Override
  public final void a(int frameIndex)
  {
    // Only index 6 creates a shot, so each pass adds one; the shot starts at the boss's z() minus
    // half its B(), and at its A() minus 40.
    if (frameIndex == 6)
    {
      if (this.boss.level.gameContext.boss7ShotSound != null) {
        this.boss.level.gameContext.boss7ShotSound.e();
      }
      BossFightShot trap = new BossFightShot(this, this.boss.z() - this.boss.B() / 2.0F, this.boss.A() - 40.0F, this.boss.level.gameContext.bossBoneRegion, this.boss.level.textureManager, this.boss.level.physicsWorld, BodyDef.BodyType.KinematicBody, GameScene.shotFixtureDef, this.boss.level.camera);
      this.boss.level.addEntity(trap);
    }
  }

  @Override
  public final void c()
  {
    long[] pattern = { 160L, 160L };
    this.boss.a(pattern, null);
  }
}
