// Stand-in for the AndEngine engine type FontFactory (from an asset font file or from a Typeface).
package org.andengine.opengl.a;

public final class b {
	public static a_2 a(android.graphics.Typeface typeface, float size, int color) {
		return new a_2(typeface, size, color);
	}
}
