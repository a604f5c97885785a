package trump.world.adventure.level;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class Respawn
  implements ITimerCallback
{
  final BlockHitSprite owner;

  Respawn(BlockHitSprite paramBlockHitSprite)
  {
    this.owner = paramBlockHitSprite;
  }

  @Override
  public final void onTimePassed(TimerHandler paramTimerHandler)
  {
    // The timer delegates to the owner's run().
    this.owner.run();
  }
}
