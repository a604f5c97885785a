package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

final class SpikeDropRelease
  implements org.andengine.b.b.b.a_2
{
  final SpikeDrop spike;

  SpikeDropRelease(SpikeDrop spike)
  {
    this.spike = spike;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler)
  {
    this.spike.release();
    // Switching to a dynamic body hands the spike to the physics world, so it falls under gravity
    // from here on.
    this.spike.body.setType(BodyDef.BodyType.DynamicBody);
  }
}
