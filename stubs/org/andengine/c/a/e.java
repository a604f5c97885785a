// Stand-in for the AndEngine engine type BaseSingleValueSpanModifier/BaseDoubleValueSpanModifier (eased from..to values).
package org.andengine.c.a;

public abstract class e extends d {
	protected final float[] from, to;
	private final org.andengine.g.g.a.e ease;

	protected e(float duration, float[] from, float[] to, h.a_2 listener, org.andengine.g.g.a.e ease) {
		super(duration, listener);
		this.from = from;
		this.to = to;
		this.ease = ease;
	}

	protected void apply(org.andengine.c.a_2 e, float percentage, float elapsed) {
		float p = ease == null || duration <= 0 ? percentage : ease.a(elapsed, duration);
		float[] v = new float[from.length];
		for (int i = 0; i < v.length; i++) v[i] = from[i] + p * (to[i] - from[i]);
		set(e, v);
	}

	protected abstract void set(org.andengine.c.a_2 e, float[] v);
}
