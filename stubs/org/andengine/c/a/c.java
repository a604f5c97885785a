// Stand-in for the AndEngine engine type DelayModifier.
package org.andengine.c.a;

public class c extends d {
	public c(float duration) {
		super(duration, null);
	}

	public c(float duration, h.a_2 listener) {
		super(duration, listener);
	}

	protected void apply(org.andengine.c.a_2 e, float percentage, float elapsed) {
	}
}
