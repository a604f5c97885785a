// Stand-in for the AndEngine engine type Sprite.
package org.andengine.c.e;

public class e extends org.andengine.c.d.a_2 {
	public static Object aG;
	private final org.andengine.opengl.c.c.b region;
	private boolean flippedHorizontal;

	public e(float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		this(x, y, region.b(), region.c(), region, vbom);
	}

	public e(float x, float y, float width, float height, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbom) {
		super(x, y, width, height);
		this.region = region;
	}

	public org.andengine.opengl.c.c.b getRegion() {
		return region;
	}

	/**
	 * Only the flag is stored, unlike AndEngine's Sprite, which also mirrors its texture
	 * coordinates.
	 */
	public void d(boolean flippedHorizontal) {
		this.flippedHorizontal = flippedHorizontal;
	}

	public boolean X() {
		return flippedHorizontal;
	}

	public void v() {
	}

	public void J() {
	}

	public void H() {
	}
}
