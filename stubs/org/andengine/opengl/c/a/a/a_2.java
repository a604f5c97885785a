// Stand-in for the AndEngine engine type BitmapTextureAtlas (f() loads, g() unloads through the texture manager).
package org.andengine.opengl.c.a.a;

public class a_2 {
	private final org.andengine.opengl.c.e manager;
	private final int width, height;

	public a_2(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {
		this.manager = manager;
		this.width = width;
		this.height = height;
	}

	public void f() {
		manager.load(this);
	}

	public void g() {
		manager.unload(this);
	}

	public boolean isLoaded() {
		return manager.isLoaded(this);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
