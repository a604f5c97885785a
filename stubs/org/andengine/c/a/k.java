// Stand-in for the AndEngine engine type MoveXModifier ((fromX, toX, ease) takes 0.5 s).
package org.andengine.c.a;

public class k extends e {
	public k(float duration, float fromX, float toX, h.a_2 listener) {
		super(duration, new float[] { fromX }, new float[] { toX }, listener, null);
	}

	public k(float fromX, float toX, org.andengine.g.g.a.e ease) {
		super(0.5f, new float[] { fromX }, new float[] { toX }, null, ease);
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.b(v[0]);
	}
}
