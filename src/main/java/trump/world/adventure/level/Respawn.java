package trump.world.adventure.level;

final class Respawn
  implements org.andengine.b.b.b.a_2
{
  final BlockHitSprite owner;

  Respawn(BlockHitSprite paramBlockHitSprite)
  {
    this.owner = paramBlockHitSprite;
  }

  @Override
  public final void a(org.andengine.b.b.b.b paramTimerHandler)
  {
    // The timer delegates to the owner's run().
    this.owner.run();
  }
}
