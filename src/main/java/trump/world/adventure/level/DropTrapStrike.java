/*
 * Runs when DropTrap's handler fires and decides whether the trap really strikes. The player must
 * overlap the trap, have an A() greater than the trap's A() plus D(), and be within 50 of it in
 * z(). Otherwise triggered is cleared so that DropTrap.checkTrigger can arm it again.
 */
package trump.world.adventure.level;

import trump.world.adventure.player.PlayerCharacter;
import trump.world.adventure.player.TrapAnimationListener;
import trump.world.adventure.player.TrapModifierListener;
import trump.world.adventure.player.TrapSprite;

final class DropTrapStrike
  implements org.andengine.b.b.b.a_2
{
  final DropTrap trap;
  final TrapSprite trapSprite;

  DropTrapStrike(DropTrap trap, TrapSprite trapSprite)
  {
    this.trap = trap;
    this.trapSprite = trapSprite;
  }

  @Override
  public final void a(org.andengine.b.b.b.b pTimerHandler)
  {
    if ((this.trap.level.player.a(this.trapSprite)) && (this.trap.level.player.A() > this.trapSprite.A() + this.trapSprite.D()) && (Math.abs(this.trap.level.player.z() - this.trapSprite.z()) < 50.0F))
    {
      // Set again here because this branch commits the strike, so checkTrigger stays inactive.
      this.trap.triggered = true;
      TrapSprite sprite = this.trap;
      PlayerCharacter target = this.trap.level.player;
      // -99 marks that the body's starting y has not been captured yet
      if (sprite.startY == -99.0F) {
        sprite.startY = sprite.body.getPosition().b;
      }
      sprite.a(new org.andengine.c.a.i(new org.andengine.c.a.c(0.05F, new TrapModifierListener(sprite)), 5));
      sprite.b(new long[] { 0L, 50L, 200L }, new TrapAnimationListener(sprite, target));
    }
    else
    {
      // Clearing the flag re-arms the trap when the player has moved out of the strike zone.
      this.trap.triggered = false;
    }
  }
}
