/*
 * Defines a sprite that calls a(150L) and v(), then runs a 1-second modifier from A() to A() + 80.
 * When that modifier ends, a repeating 7-pixel bob (0.5 seconds each way) is attached. A 10-second
 * handler calls b(false) and c(true). onTrigger runs on every update, and reset clears state with
 * R twice, Q, b(false) and c(true).
 */
package trump.world.adventure.trap.timed;

import org.andengine.c.a.h;
import org.andengine.c.a.i;
import org.andengine.c.a.l;
import org.andengine.c.a.p;

public abstract class BounceTrap extends org.andengine.c.e.a_2 {

	public BounceTrap(final float POSX, final float POSY, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(POSX, POSY, ITR, VBOM);

		a(150L);
		v();

		a(new l(1f, A(), A() + 80.0f, new h.a_2() {

			@Override
			public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
				// A() is read when the listener runs, not at construction, so the bob is centred
				// on wherever the first leg left the sprite.
				BounceTrap.this.a(new i(
						new p(
								new l(0.5f,
										BounceTrap.this.A(),
										BounceTrap.this.A() + 7.0f),
								new l(0.5f,
										BounceTrap.this.A() + 7.0f,
										BounceTrap.this.A()))));
			}

			// The start listener does nothing.
			@Override
			public void a(final Object pItem) {

			}
		}));

		// Hide the trap after ten seconds.
		a(new org.andengine.b.b.b.b(10f, new org.andengine.b.b.b.a_2() {
			@Override
			public void a(final org.andengine.b.b.b.b TIMER) {
				BounceTrap.this.b(false);
				BounceTrap.this.c(true);
			}
		}));

	}

	@Override
	protected final void b(final org.andengine.opengl.util.c GL, final org.andengine.b.a.b CAM) {
		super.b(GL, CAM);
		GL.c();
	}

	@Override
	protected final void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		onTrigger();
	}

	public abstract void onTrigger();

	/**
	 * Unlike the 10-second handler, reset also calls R and Q.
	 */
	public final void reset() {
		R();
		b(false);
		R();
		Q();
		c(true);
	}
}
