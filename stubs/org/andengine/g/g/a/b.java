// Stand-in for the AndEngine engine type EaseQuadOut.
package org.andengine.g.g.a;

public class b implements e {
	public static b a;

	public float a(float elapsed, float duration) {
		float p = elapsed / duration;
		return -p * (p - 2);
	}
}
