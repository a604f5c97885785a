package trump.world.adventure.trap.timed;

import org.andengine.c.a.h;
import org.andengine.c.a.l;
import org.andengine.c.a.p;
import org.andengine.c.b_2;

public final class SequenceTrap extends org.andengine.c.e.a_2 {

	public SequenceTrap(final float POSX, final float POSY, final org.andengine.opengl.c.c.c ITR,
			final org.andengine.opengl.d.e VBOM) {
		super(POSX, POSY, ITR, VBOM);

		// The first four frames last 40 ms each and the other four 0.
		a(new long[] { 40, 40, 40, 40, 0, 0, 0, 0 }, null);
		v();
		// The shared easing instances are created on first use.
		if (org.andengine.g.g.a.b.a == null) {
			org.andengine.g.g.a.b.a = new org.andengine.g.g.a.b();
		}
		// Both easing instances are static fields that every trap shares, so they are created only
		// once.
		if (org.andengine.g.g.a.a_2.a == null) {
			org.andengine.g.g.a.a_2.a = new org.andengine.g.g.a.a_2();
		}
		// Each leg lasts 0.3 seconds: up 80, easing out, then back 80, easing in. The second leg's
		// end listener casts the item to b_2, so the item must be of that type.
		a(new p(new l(0.3f, A(), A() + 80.0f, org.andengine.g.g.a.b.a),
				new l(0.3f, A() + 80.0f, A(), new h.a_2() {
					@Override
					public void a(final Object pItem) {

					}

					@Override
					public void a(final org.andengine.g.g.g pModifier, final Object pItem) {
						((b_2) pItem).c(true);
						((b_2) pItem).b(false);
					}
				}, org.andengine.g.g.a.a_2.a)
				)
				);
	}
}
