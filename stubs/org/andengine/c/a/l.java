// Stand-in for the AndEngine engine type MoveYModifier.
package org.andengine.c.a;

public class l extends e {
	public l(float duration, float fromY, float toY) {
		this(duration, fromY, toY, null, null);
	}

	public l(float duration, float fromY, float toY, h.a_2 listener) {
		this(duration, fromY, toY, listener, null);
	}

	public l(float duration, float fromY, float toY, org.andengine.g.g.a.e ease) {
		this(duration, fromY, toY, null, ease);
	}

	public l(float duration, float fromY, float toY, h.a_2 listener, org.andengine.g.g.a.e ease) {
		super(duration, new float[] { fromY }, new float[] { toY }, listener, ease);
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.c(v[0]);
	}
}
