package trump.world.adventure.level;

import org.andengine.c.a.l;
import org.andengine.engine.handler.IUpdateHandler;

final class TriggerSpawnTimer
  implements IUpdateHandler
{
  final TriggerSpawn trigger;
  boolean fired;

  TriggerSpawnTimer(TriggerSpawn paramTriggerSpawn)
  {
    this.trigger = paramTriggerSpawn;
    this.fired = false;
  }

  @Override
  public final void reset() {}

  @Override
  public final void onUpdate(float pSecondsElapsed)
  {
    // Fires once, when the player overlaps the sprite past its half-height line and is alive.
    if ((!this.fired) && (this.trigger.spawnSprite.a(this.trigger.owner.level.player)) && (this.trigger.owner.level.player.A() > this.trigger.spawnSprite.A() - this.trigger.spawnSprite.D() / 2.0F) && (!this.trigger.owner.level.player.dead))
    {
      this.fired = true;
      // The sprite moves to y 900 over 2 seconds, carrying the player placed on it.
      this.trigger.spawnSprite.a(new l(2.0F, this.trigger.spawnSprite.A(), 900.0F));
      this.trigger.owner.level.player.placeOn(this.trigger.spawnSprite, this.trigger.owner.level.spawnX, this.trigger.owner.level.levelEndX, this.trigger.owner.level.spawnY);
    }
  }
}
