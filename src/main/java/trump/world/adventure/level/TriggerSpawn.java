package trump.world.adventure.level;

final class TriggerSpawn
  implements org.andengine.c.a.h.a_2
{
  final BlockHitSprite owner;
  final org.andengine.c.e.e spawnSprite;

  TriggerSpawn(BlockHitSprite paramBlockHitSprite, org.andengine.c.e.e parame)
  {
    this.owner = paramBlockHitSprite;
    this.spawnSprite = parame;
  }

  @Override
  public final void a(Object paramObject) {}

  @Override
  public final void a(org.andengine.g.g.g paramg, Object paramObject)
  {
    // When the modifier finishes, the sprite starts watching for the player each frame.
    this.spawnSprite.a(new TriggerSpawnTimer(this));
  }
}
