// Stand-in for the AndEngine engine type Debug.
package org.andengine.g.d;

public final class a_2 {
	public static void b() {
		android.util.Log.e("AndEngine", "texture atlas build failed");
	}
}
