/*
 * Defines a sprite that, from construction, repeats without end a pair of 0.8-second modifiers
 * between A() and A() − 80, making a 1.6-second cycle.
 */
package trump.world.adventure.trap.timed;

import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;

public final class PendulumTrap extends org.andengine.c.e.e {

	public PendulumTrap(final float X, final float Y, final org.andengine.opengl.c.c.b ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(X, Y, ITR, VBOM);

		// Bob up and down by 80 pixels forever.
		p PathMod = new p(new l(0.8f, A(),
				A() - 80.0f), new l(0.8f, A() - 80.0f, A()));

		a(new i(PathMod));
	}
}
