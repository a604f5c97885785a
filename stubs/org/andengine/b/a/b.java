// Stand-in for the AndEngine engine type Camera (centre, size, HUD o, chased entity p).
package org.andengine.b.a;

public class b {
	public org.andengine.b.a.a.a_2 o;
	public org.andengine.c.b_2 p;
	private float centerX, centerY;
	private final float width, height;

	public b(float x, float y, float width, float height) {
		this.width = width;
		this.height = height;
		centerX = x + width / 2;
		centerY = y + height / 2;
	}

	public float m() {
		return centerX;
	}

	public float n() {
		return centerY;
	}

	public float i() {
		return width;
	}

	public float j() {
		return height;
	}

	public float getXMin() {
		return centerX - width / 2;
	}

	public float getYMin() {
		return centerY - height / 2;
	}

	public void b(float x, float y) {
		centerX = x;
		centerY = y;
	}

	public void a(org.andengine.b.a.a.a_2 hud) {
		o = hud;
	}

	public void a_(float secondsElapsed) {
		if (o != null) o.onUpdate(secondsElapsed);
		if (p != null) {
			float[] c = p.getSceneBounds();
			b((c[0] + c[2]) / 2, (c[1] + c[3]) / 2);
		}
	}
}
