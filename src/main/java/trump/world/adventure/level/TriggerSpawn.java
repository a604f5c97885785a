/*
 * Listener holding a balloon entity. Its two-argument a() registers a TriggerSpawnTimer on the
 * balloon, so the ride check begins only then, and a(Object) does nothing.
 */
package trump.world.adventure.level;

final class TriggerSpawn
  implements org.andengine.c.a.h.a_2
{
  final BlockHitSprite owner;
  final org.andengine.c.e.e balloon;

  TriggerSpawn(BlockHitSprite owner, org.andengine.c.e.e balloon)
  {
    this.owner = owner;
    this.balloon = balloon;
  }

  @Override
  public final void a(Object pObject) {}

  @Override
  public final void a(org.andengine.g.g.g pModifier, Object pItem)
  {
    this.balloon.a(new TriggerSpawnTimer(this));
  }
}
