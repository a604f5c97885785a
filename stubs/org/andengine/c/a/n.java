// Stand-in for the AndEngine engine type RotationByModifier.
package org.andengine.c.a;

public class n extends e {
	public n(float duration, float angle) {
		super(duration, new float[] { 0 }, new float[] { angle }, null, null);
	}

	protected void init(org.andengine.c.a_2 e) {
		to[0] += e.G() - from[0];
		from[0] = e.G();
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.d(v[0]);
	}
}
