package trump.world.adventure.level;

import org.andengine.c.a.l;

final class TriggerSpawnTimer
  implements org.andengine.b.b.c
{
  final TriggerSpawn trigger;
  boolean fired;

  TriggerSpawnTimer(TriggerSpawn paramTriggerSpawn)
  {
    this.trigger = paramTriggerSpawn;
    this.fired = false;
  }

  @Override
  public final void b_() {}

  @Override
  public final void a_(float pSecondsElapsed)
  {
    // Fires once, when the player overlaps the sprite past its half-height line and is alive.
    if ((!this.fired) && (this.trigger.spawnSprite.a(this.trigger.owner.levelScene.player)) && (this.trigger.owner.levelScene.player.A() > this.trigger.spawnSprite.A() - this.trigger.spawnSprite.D() / 2.0F) && (!this.trigger.owner.levelScene.player.dead))
    {
      this.fired = true;
      // The sprite moves to y 900 over 2 seconds, carrying the player placed on it.
      this.trigger.spawnSprite.a(new l(2.0F, this.trigger.spawnSprite.A(), 900.0F));
      this.trigger.owner.levelScene.player.ascendFrom(this.trigger.spawnSprite, this.trigger.owner.levelScene.spawnX, this.trigger.owner.levelScene.levelEndX, this.trigger.owner.levelScene.spawnY);
    }
  }
}
