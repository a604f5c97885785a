// Stand-in for the AndEngine engine type BitmapTextureAtlasTextureRegionFactory (sizes come from the asset image).
package org.andengine.opengl.c.a.a;

public final class b {
	private static String base = "";

	/**
	 * Any string is accepted and prefixed to file names as given, unlike AndEngine, which rejects
	 * a base path that is neither empty nor ending in '/'.
	 */
	public static void a(String basePath) {
		base = basePath;
	}

	public static org.andengine.opengl.c.c.c a(c atlas, android.content.Context context, String file, int columns, int rows) {
		int[] s = size(context, base + file);
		org.andengine.opengl.c.c.c r = new org.andengine.opengl.c.c.c(atlas, base + file, s[0], s[1], columns, rows);
		atlas.regions.add(r);
		return r;
	}

	public static org.andengine.opengl.c.c.b a(c atlas, android.content.Context context, String file) {
		int[] s = size(context, base + file);
		org.andengine.opengl.c.c.b r = new org.andengine.opengl.c.c.b(atlas, base + file, s[0], s[1]);
		atlas.regions.add(r);
		return r;
	}

	public static org.andengine.opengl.c.c.b a(a_2 atlas, android.content.Context context, String file) {
		int[] s = size(context, base + file);
		return new org.andengine.opengl.c.c.b(atlas, base + file, s[0], s[1]);
	}

	private static int[] size(android.content.Context context, String path) {
		try (java.io.InputStream in = context.getAssets().open(path)) {
			android.graphics.BitmapFactory.Options o = new android.graphics.BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			android.graphics.BitmapFactory.decodeStream(in, null, o);
			return new int[] { o.outWidth, o.outHeight };
		} catch (java.io.IOException e) {
			throw new IllegalArgumentException("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e);
		}
	}
}
