/*
 * Handler on the balloon that acts once, when the living player overlaps it with an A() above the
 * balloon's A() minus half its D(). It then gives the balloon an l built from 2.0F, the balloon's
 * A() and 900.0F, and calls ascendFrom with the level's balloon and end positions.
 */
package trump.world.adventure.level;

import org.andengine.c.a.l;

final class TriggerSpawnTimer
  implements org.andengine.b.b.c
{
  final TriggerSpawn trigger;
  /**
   * Ensures the ride starts only once; later calls do nothing even while the player still
   * overlaps.
   */
  boolean fired;

  TriggerSpawnTimer(TriggerSpawn trigger)
  {
    this.trigger = trigger;
    this.fired = false;
  }

  @Override
  public final void b_() {}

  @Override
  public final void a_(float pSecondsElapsed)
  {
    if ((!this.fired) && (this.trigger.balloon.a(this.trigger.owner.levelScene.player)) && (this.trigger.owner.levelScene.player.A() > this.trigger.balloon.A() - this.trigger.balloon.D() / 2.0F) && (!this.trigger.owner.levelScene.player.dead))
    {
      this.fired = true;
      this.trigger.balloon.a(new l(2.0F, this.trigger.balloon.A(), 900.0F));
      this.trigger.owner.levelScene.player.ascendFrom(this.trigger.balloon, this.trigger.owner.levelScene.brickBalloonX, this.trigger.owner.levelScene.levelEndX, this.trigger.owner.levelScene.brickBalloonRoomEnd);
    }
  }
}
