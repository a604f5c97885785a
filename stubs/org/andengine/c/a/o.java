// Stand-in for the AndEngine engine type ScaleModifier ((fromX, toX, fromY, toY) takes 0.1 s).
package org.andengine.c.a;

public class o extends e {
	public o(float duration, float from, float to) {
		super(duration, new float[] { from, from }, new float[] { to, to }, null, null);
	}

	public o(float fromX, float toX, float fromY, float toY) {
		// The duration is fixed at 0.1 s here, while AndEngine's ScaleModifier takes it as an
		// argument.
		super(0.1f, new float[] { fromX, fromY }, new float[] { toX, toY }, null, null);
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.e(v[0]);
		e.f(v[1]);
	}
}
