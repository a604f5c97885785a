/*
 * Trap sprite whose checkTrigger arms it when the player passes a position and velocity test. The
 * strike decision is left to a DropTrapStrike, handed over inside a handler built with 0.02F.
 */
package trump.world.adventure.level;

import trump.world.adventure.player.TrapSprite;

final class DropTrap extends TrapSprite
{
  final GameScene level;

  DropTrap(GameScene level, float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbo)
  {
    super(x, y, region, vbo);
    this.level = level;
  }

  @Override
  public final void checkTrigger()
  {
    // Worked case: with the player's A() at 100, the player's D() at 40 and the trap's D() at 20,
    // the test passes when the trap's A() is below 95.
    if ((!this.triggered) && (this.level.player.A() - this.level.player.D() / 2.0F + D() / 2.0F + 5.0F > A()) && (this.level.player.body.getLinearVelocity().b < 0.0F) && (!this.level.player.dead))
    {
      this.triggered = true;
      a(new org.andengine.b.b.b.b(0.02F, new DropTrapStrike(this, this)));
    }
  }
}
