/*
 * Same behaviour as ExplosionEffect: when fired it calls the level's blockSound.e() if that sound
 * is loaded.
 */
package trump.world.adventure.level;

final class SmokeEffect
  implements org.andengine.b.b.b.a_2
{
  final BlockHitSprite owner;

  SmokeEffect(BlockHitSprite owner)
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
