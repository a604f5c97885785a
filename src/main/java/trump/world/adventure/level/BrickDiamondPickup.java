package trump.world.adventure.level;

import trump.world.adventure.trap.timed.BounceTrap;

/**
 * Pickup from a brick block, collected at most once per instance, by a living player who overlaps
 * it.
 */
final class BrickDiamondPickup extends BounceTrap
{
  final BlockHitSprite owner;
  boolean triggered = false;

  BrickDiamondPickup(BlockHitSprite owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo)
  {
    super(pX, pY, pTextureRegion, vbo);
    this.owner = owner;
  }

  @Override
  public final void onTrigger()
  {
    // The flag allows one collection only; the star sound is optional, but the 350 points are
    // always awarded.
    if ((!this.triggered) && (this.owner.levelScene.player.a(this)) && (!this.owner.levelScene.player.dead))
    {
      reset();
      this.triggered = true;
      if (this.owner.levelScene.gameContext.starSound != null) {
        this.owner.levelScene.gameContext.starSound.e();
      }
      this.owner.levelScene.addScore(350);
    }
  }
}
