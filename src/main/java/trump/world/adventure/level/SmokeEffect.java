package trump.world.adventure.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class SmokeEffect
  implements ITimerCallback
{
  final BlockHitSprite owner;

  SmokeEffect(BlockHitSprite paramBlockHitSprite)
  {
    this.owner = paramBlockHitSprite;
  }

  @Override
  public final void onTimePassed(TimerHandler paramTimerHandler)
  {
    // Same body as ExplosionEffect: it plays the block-hit sound if one is loaded.
    if (this.owner.level.gameContext.blockHitSound != null) {
      this.owner.level.gameContext.blockHitSound.e();
    }
  }
}
