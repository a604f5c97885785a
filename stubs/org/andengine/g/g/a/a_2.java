// Stand-in for the AndEngine engine type EaseQuadIn.
package org.andengine.g.g.a;

public class a_2 implements e {
	public static a_2 a;

	public float a(float elapsed, float duration) {
		float p = elapsed / duration;
		return p * p;
	}
}
