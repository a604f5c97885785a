// Stand-in for the AndEngine engine type EaseLinear.
package org.andengine.g.g.a;

public class d implements e {
	private static d instance;

	public static d a() {
		if (instance == null) instance = new d();
		return instance;
	}

	public float a(float elapsed, float duration) {
		return elapsed / duration;
	}
}
