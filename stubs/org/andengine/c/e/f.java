// Stand-in for the AndEngine engine type TiledSprite (aL is the current tile).
package org.andengine.c.e;

public class f extends e {
	public int aL;

	public f(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	public void d(int tileIndex) {
		aL = tileIndex;
	}

	public int ac() {
		return ((org.andengine.opengl.c.c.c) getRegion()).ac();
	}
}
