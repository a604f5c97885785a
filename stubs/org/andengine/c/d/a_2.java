// Stand-in for the AndEngine engine type RectangularShape (size, touch area, collision and culling by rectangles).
package org.andengine.c.d;

public abstract class a_2 extends org.andengine.c.a_2 implements org.andengine.c.c.d {
	private final float width, height;

	protected a_2(float x, float y, float width, float height) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public float B() {
		return width;
	}

	public float D() {
		return height;
	}

	public float C() {
		return width * getScaleX();
	}

	public float E() {
		return height * I();
	}

	/**
	 * This containment test and the overlap test below use axis-aligned scene bounds and so ignore
	 * rotation, unlike AndEngine, which tests the rotated rectangle.
	 */
	public boolean contains(float sceneX, float sceneY) {
		float[] r = getSceneBounds();
		return sceneX >= r[0] && sceneX <= r[2] && sceneY >= r[1] && sceneY <= r[3];
	}

	public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
		return false;
	}

	public boolean a(org.andengine.c.b_2 other) {
		float[] r = getSceneBounds(), o = other.getSceneBounds();
		return r[0] < o[2] && o[0] < r[2] && r[1] < o[3] && o[1] < r[3];
	}

	public boolean a(org.andengine.b.a.b camera) {
		float[] r = getSceneBounds();
		return r[2] < camera.getXMin() || r[0] > camera.getXMin() + camera.i() || r[3] < camera.getYMin() || r[1] > camera.getYMin() + camera.j();
	}

	public void a(org.andengine.opengl.util.c gl, org.andengine.b.a.b camera) {
	}
}
