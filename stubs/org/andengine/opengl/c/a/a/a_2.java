// Stand-in for the AndEngine engine type BitmapTextureAtlas (f() load, g() unload: nothing to do without GL).
package org.andengine.opengl.c.a.a;

public class a_2 {
	private final int width, height;

	public a_2(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {
		this.width = width;
		this.height = height;
	}

	public void f() {
	}

	public void g() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
