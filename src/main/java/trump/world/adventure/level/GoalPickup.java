package trump.world.adventure.level;

import trump.world.adventure.trap.timed.TriggeredTrap;

final class GoalPickup extends TriggeredTrap
{
  final BlockHitSprite owner;
  boolean triggered = false;

  GoalPickup(BlockHitSprite owner, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion, org.andengine.opengl.d.e vbo)
  {
    super(pX, pY, pTextureRegion, vbo);
    this.owner = owner;
  }

  @Override
  public final void onTriggered()
  {
    // The player must be at or below the pickup's y and within 10 units of its horizontal span.
    if ((!this.triggered) && (this.owner.level.player.a(this)) && (!this.owner.level.player.dead) && (this.owner.level.player.A() >= A()) && (this.owner.level.player.z() + 10.0F > z() - B() / 2.0F) && (this.owner.level.player.z() - 10.0F < z() + B() / 2.0F))
    {
      collect();
      this.triggered = true;
      // Form 0 goes to 1 and any higher form goes to 2; a negative form is left unchanged.
      if (this.owner.level.player.form == 0) {
        this.owner.level.player.changeForm(1);
      } else if (this.owner.level.player.form > 0) {
        this.owner.level.player.changeForm(2);
      }
      this.owner.level.player.updateAnimation();
      LevelScene2.playPickupSound();
      this.owner.level.addScore(100);
    }
  }
}
