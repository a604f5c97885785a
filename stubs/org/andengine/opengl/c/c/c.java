// Stand-in for the AndEngine engine type TiledTextureRegion (the image split into columns x rows; b()/c() give one tile).
package org.andengine.opengl.c.c;

public class c extends b {
	private final int columns, rows;

	public c(Object texture, String path, int width, int height, int columns, int rows) {
		super(texture, path, width, height);
		this.columns = columns;
		this.rows = rows;
	}

	public float b() {
		return getTextureWidth() / columns;
	}

	public float c() {
		return getTextureHeight() / rows;
	}

	public int ac() {
		return columns * rows;
	}
}
