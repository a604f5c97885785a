/*
 * Pickup from a hit block. Once, when the living player overlaps it, it resets itself, adds 250 to
 * the score and calls startInvincibility on the player.
 */
package trump.world.adventure.level;

import trump.world.adventure.trap.timed.ReboundTrap;

final class BrickStarPickup extends ReboundTrap
{
  final BlockHitSprite owner;
  /**
   * Makes the reward single-use; later onTriggered calls do nothing.
   */
  boolean collected = false;

  BrickStarPickup(BlockHitSprite owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo)
  {
    super(pX, pY, pTextureRegion, vbo);
    this.owner = owner;
  }

  @Override
  public final void onTriggered()
  {
    if ((!this.collected) && (this.owner.levelScene.player.a(this)) && (!this.owner.levelScene.player.dead))
    {
      reset();
      this.collected = true;
      this.owner.levelScene.addScore(250);
      this.owner.levelScene.player.startInvincibility();
    }
  }
}
