package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Several can be queued for one platform, so this can run more than once.
 */
final class FallingPlatformRelease
  implements org.andengine.b.b.b.a_2
{
  final FallingPlatform platform;

  FallingPlatformRelease(FallingPlatform platform)
  {
    this.platform = platform;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler)
  {
    this.platform.release();
    // Switching to a dynamic body hands the platform to the physics world, so it falls under gravity
    // from here on.
    this.platform.body.setType(BodyDef.BodyType.DynamicBody);
  }
}
