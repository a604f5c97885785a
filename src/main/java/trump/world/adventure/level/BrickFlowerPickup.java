/*
 * Item released from a hit block. It is taken once when the living player overlaps it and passes
 * the position checks, and taking it raises the player's form, plays the pickup sound and adds 100
 * points.
 */
package trump.world.adventure.level;

import trump.world.adventure.trap.timed.TriggeredTrap;

final class BrickFlowerPickup extends TriggeredTrap
{
  final BlockHitSprite owner;
  /**
   * Set on the first pickup so that later onTriggered calls do nothing.
   */
  boolean triggered = false;

  BrickFlowerPickup(BlockHitSprite owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo)
  {
    super(pX, pY, pTextureRegion, vbo);
    this.owner = owner;
  }

  @Override
  public final void onTriggered()
  {
    // The player must be at or above the pickup's y and within 10 units of its horizontal span.
    if ((!this.triggered) && (this.owner.levelScene.player.a(this)) && (!this.owner.levelScene.player.dead) && (this.owner.levelScene.player.A() >= A()) && (this.owner.levelScene.player.z() + 10.0F > z() - B() / 2.0F) && (this.owner.levelScene.player.z() - 10.0F < z() + B() / 2.0F))
    {
      reset();
      this.triggered = true;
      // Form 0 goes to changeForm(1) and any positive form to changeForm(2); a negative form gets
      // neither call, though updateAnimation, the sound and the 100 points still follow.
      if (this.owner.levelScene.player.form == 0) {
        this.owner.levelScene.player.changeForm(1);
      } else if (this.owner.levelScene.player.form > 0) {
        this.owner.levelScene.player.changeForm(2);
      }
      this.owner.levelScene.player.updateAnimation();
      GameScene.playPickupSound();
      this.owner.levelScene.addScore(100);
    }
  }
}
