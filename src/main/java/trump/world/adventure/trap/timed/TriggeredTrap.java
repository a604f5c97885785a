/*
 * Defines a sprite that runs g(0.2f), an o(0.2f, 0.2f, 1.0f) modifier and a 0.6-second leg from
 * A() to A() + 48. When the leg ends, triggered is set, and after that each update calls
 * onTriggered. No repeating motion follows the leg.
 */
package trump.world.adventure.trap.timed;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.o;

public abstract class TriggeredTrap extends org.andengine.c.e.a_2 {

	private boolean triggered = false;

	public TriggeredTrap(final float POSX, final float POSY, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(POSX, POSY, ITR, VBOM);
		a(new long[] { 150, 150, 150, 600 }, null);
		g(0.2f);
		a(new o(0.2f, 0.2f, 1.0f));
		a(new l(0.6f, A(), A() + 48.0f, new h.a_2() {
			@Override
			public void a(final Object pItem) {}

			@Override
			public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
				triggered = true;
			}
		}));
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);

		if (triggered) {
			onTriggered();
		}
	}

	public abstract void onTriggered();

	/**
	 * triggered is not cleared here, so onTriggered keeps running after reset.
	 */
	public final void reset() {
		b(false);
		R();
		Q();
		c(true);
	}

}
