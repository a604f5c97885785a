/*
 * Callback whose handler run only calls the owner's run().
 */
package trump.world.adventure.level;

final class Respawn
  implements org.andengine.b.b.b.a_2
{
  final BlockHitSprite owner;

  Respawn(BlockHitSprite owner)
  {
    this.owner = owner;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler)
  {
    this.owner.run();
  }
}
