// Stand-in for the AndEngine engine type Font (no glyph texture).
package org.andengine.opengl.a;

public class a_2 {
	public a_2(android.graphics.Typeface typeface, float size, int color) {
	}
}
