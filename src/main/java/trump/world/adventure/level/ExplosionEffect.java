/*
 * Handler callback that calls blockSound.e() on the owner's level when that sound is loaded, and
 * otherwise does nothing.
 */
package trump.world.adventure.level;

final class ExplosionEffect
  implements org.andengine.b.b.b.a_2
{
  final BlockHitSprite owner;

  ExplosionEffect(BlockHitSprite owner)
  {
    this.owner = owner;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler)
  {
    if (this.owner.levelScene.gameContext.blockSound != null) {
      this.owner.levelScene.gameContext.blockSound.e();
    }
  }
}
