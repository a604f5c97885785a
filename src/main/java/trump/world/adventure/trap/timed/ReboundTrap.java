/*
 * Defines a sprite that calls v() and g(0.2f) and runs an o(0.2f, 0.2f, 0.8f) modifier along with
 * a 1-second leg from A() to A() + 90. When that leg ends, triggered is set and a repeating
 * 10-pixel bob, 0.8 seconds each way, is attached. After that, each update calls onTriggered.
 */
package trump.world.adventure.trap.timed;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.o;
import org.andengine.c.a.p;

public abstract class ReboundTrap extends org.andengine.c.e.a_2 {

	/**
	 * Set when the 90-pixel leg completes; onTriggered runs on every update from then on.
	 */
	private boolean triggered = false;

	public ReboundTrap(final float POSX, final float POSY, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(POSX, POSY, ITR, VBOM);
		a(new long[] { 150, 150, 150, 600 }, null);
		v();
		g(0.2f);
		a(new o(0.2f, 0.2f, 0.8f));
		a(new l(1f, A(), A() + 90, new h.a_2() {
			@Override
			public void a(final Object pItem) {}

			@Override
			public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
				triggered = true;
				// A() is read here, when the leg ends, so the bob starts from the sprite's
				// position at that moment.
				ReboundTrap.this.a(new i(new p(new l(0.8f, A(), A() + 10), new l(0.8f, A() + 10, A()))));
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
	 * reset leaves triggered set, so onTriggered keeps running on each update after a reset.
	 */
	public final void reset() {
		b(false);
		R();
		Q();
		c(true);
	}
}
