// Stand-in for the AndEngine engine type TextureRegion (b() width, c() height).
package org.andengine.opengl.c.c;

public class b {
	private final String path;
	private final int width, height;

	public b(Object texture, String path, int width, int height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public float b() {
		return width;
	}

	public float c() {
		return height;
	}

	public int getTextureWidth() {
		return width;
	}

	public int getTextureHeight() {
		return height;
	}

	public String toString() {
		return path;
	}
}
