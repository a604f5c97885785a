// Stand-in for the AndEngine engine type AlphaModifier ((duration, listener) fades from the current alpha to 0).
package org.andengine.c.a;

public class a_2 extends e {
	private final boolean fromCurrent;

	public a_2(float duration, float from, float to) {
		super(duration, new float[] { from }, new float[] { to }, null, null);
		fromCurrent = false;
	}

	public a_2(float duration, h.a_2 listener) {
		super(duration, new float[] { 1 }, new float[] { 0 }, listener, null);
		fromCurrent = true;
	}

	protected void init(org.andengine.c.a_2 e) {
		if (fromCurrent) from[0] = e.getAlpha();
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.h(v[0]);
	}
}
