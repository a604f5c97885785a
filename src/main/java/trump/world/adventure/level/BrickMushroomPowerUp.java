/*
 * Moving power-up from a hit block; onJump takes it once, when the player overlaps it and is
 * alive.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.trap.timed.MovingPowerUp;

final class BrickMushroomPowerUp extends MovingPowerUp
{
  final BlockHitSprite owner;
  boolean triggered = false;

  BrickMushroomPowerUp(BlockHitSprite owner, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, FixtureDef pFixtureDef)
  {
    super(pX, pY, pTextureRegion, vbo, physicsWorld, pFixtureDef);
    this.owner = owner;
  }

  @Override
  public final void onJump()
  {
    if ((!this.triggered) && (this.owner.levelScene.player.a(this)) && (!this.owner.levelScene.player.dead))
    {
      reset();
      this.triggered = true;
      // changeForm always gets 1 here, whatever the current form, whereas the flower picks 1 or 2
      // based on form.
      this.owner.levelScene.player.changeForm(1);
      GameScene.playPickupSound();
      this.owner.levelScene.addScore(100);
    }
  }
}
