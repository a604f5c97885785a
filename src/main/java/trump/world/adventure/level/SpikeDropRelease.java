package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class SpikeDropRelease
  implements ITimerCallback
{
  final SpikeDrop spike;

  SpikeDropRelease(SpikeDrop paramSpikeDrop)
  {
    this.spike = paramSpikeDrop;
  }

  @Override
  public final void onTimePassed(TimerHandler paramTimerHandler)
  {
    this.spike.release();
    // Switching to a dynamic body hands the spike to the physics world, so it falls under gravity
    // from here on.
    this.spike.body.setType(BodyDef.BodyType.DynamicBody);
  }
}
