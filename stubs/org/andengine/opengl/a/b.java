// Stand-in for the AndEngine engine type FontFactory (from an asset font file or from a Typeface).
package org.andengine.opengl.a;

public final class b {
	public static a_2 a(android.content.Context context, String assetPath, float size, int color) {
		try {
			context.getAssets().open(assetPath).close();
		} catch (java.io.IOException e) {
			throw new IllegalArgumentException("Font asset not found " + assetPath, e);
		}
		return new a_2(android.graphics.Typeface.createFromAsset(context.getAssets(), assetPath), size, color);
	}

	public static a_2 a(android.graphics.Typeface typeface, float size, int color) {
		return new a_2(typeface, size, color);
	}
}
