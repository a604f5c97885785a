// Stand-in for the AndEngine engine type SoundFactory.
package org.andengine.a.c;

public final class b {
	private static String base = "";

	public static void a(String basePath) {
		base = basePath;
	}

	public static a_2 a(org.andengine.a.d manager, android.content.Context context, String file) throws java.io.IOException {
		// Only checks that the asset opens; nothing is loaded, unlike AndEngine.
		org.andengine.a.a.open(context, base + file);
		return new a_2(manager, base + file);
	}
}
