/*
 * Body sprite that, while the player stands on it by the shown test, creates a
 * FallingPlatformRelease through a handler built with 0.05F.
 */
package trump.world.adventure.level;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import trump.world.adventure.player.BodySprite;
import trump.world.adventure.player.PlayerCharacter;

final class FallingPlatform extends BodySprite
{
  final GameScene level;

  FallingPlatform(GameScene level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo, org.andengine.d.a.a.e physicsWorld, BodyDef.BodyType type, FixtureDef fixtureDef, org.andengine.b.a.a_2 camera, PlayerCharacter player, int category)
  {
    // The 2 and 0.0F passed to BodySprite are the same for every falling platform; only category
    // varies.
    super(x, y, region, vbo, physicsWorld, type, fixtureDef, camera, 2, player, 0.0F, category);
    this.level = level;
  }

  @Override
  public final void update()
  {
    // The velocity test uses <= 0, so a player at rest passes, unlike DropTrap's strict < 0; the
    // test runs on every update while it holds, building a new handler each time.
    if ((this.level.player.a(this)) && (this.level.player.A() - this.level.player.D() / 2.0F + D() / 2.0F + 5.0F > A()) && (this.level.player.body.getLinearVelocity().b <= 0.0F) && (!this.level.player.dead))
    {
      // The 0.05 s delay gives the player a moment before the platform falls.
      a(new org.andengine.b.b.b.b(0.05F, new FallingPlatformRelease(this)));
    }
  }
}
