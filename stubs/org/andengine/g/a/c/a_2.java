// Stand-in for the AndEngine engine type Color (red, green, blue, alpha in 0..1).
package org.andengine.g.a.c;

public class a_2 {
	public static final a_2 a = new a_2(1, 1, 1, 1), b_3 = new a_2(0, 0, 0, 1), h = new a_2(1, 0, 1, 1), i = new a_2(0, 0, 0, 0);
	private final float r, g, b, alpha;

	public a_2(float r, float g, float b, float alpha) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.alpha = alpha;
	}

	public float getRed() {
		return r;
	}

	public float getGreen() {
		return g;
	}

	public float getBlue() {
		return b;
	}

	public float getAlpha() {
		return alpha;
	}
}
