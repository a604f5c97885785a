// Stand-in for the AndEngine engine type BoundCamera as the game uses it (bounds xMin, xMax, yMax; yMin is 0).
package org.andengine.b.a;

public class a_2 extends b {
	private float xMin, xMax, yMax;
	private boolean bounded;

	public a_2(float x, float y, float width, float height) {
		super(x, y, width, height);
	}

	public void a(float xMin, float xMax, float yMax) {
		this.xMin = xMin;
		this.xMax = xMax;
		this.yMax = yMax;
		bounded = true;
		b(m(), n());
	}

	public float b() {
		return xMin;
	}

	public float c() {
		return xMax;
	}

	public float d() {
		return yMax;
	}

	public void a(float x, float y) {
		b(x, y);
	}

	public void b(float x, float y) {
		if (bounded) {
			x = xMax - xMin < i() ? (xMin + xMax) / 2 : Math.max(xMin + i() / 2, Math.min(xMax - i() / 2, x));
			y = yMax < j() ? yMax / 2 : Math.max(j() / 2, Math.min(yMax - j() / 2, y));
		}
		super.b(x, y);
	}
}
