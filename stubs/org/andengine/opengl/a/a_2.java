// Stand-in for the AndEngine engine type Font (typeface, size and colour; no glyph texture).
package org.andengine.opengl.a;

public class a_2 {
	private final android.graphics.Typeface typeface;
	private final float size;
	private final int color;

	public a_2(android.graphics.Typeface typeface, float size, int color) {
		this.typeface = typeface;
		this.size = size;
		this.color = color;
	}

	public android.graphics.Typeface getTypeface() {
		return typeface;
	}

	public float getSize() {
		return size;
	}

	public int getColor() {
		return color;
	}
}
