package trump.world.adventure.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class ExplosionEffect
  implements ITimerCallback
{
  final BlockHitSprite owner;

  ExplosionEffect(BlockHitSprite paramBlockHitSprite)
  {
    this.owner = paramBlockHitSprite;
  }

  @Override
  public final void onTimePassed(TimerHandler paramTimerHandler)
  {
    // Plays the block-hit sound when the timer fires; a null sound means it stays silent.
    if (this.owner.level.gameContext.blockHitSound != null) {
      this.owner.level.gameContext.blockHitSound.e();
    }
  }
}
