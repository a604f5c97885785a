// Stand-in for the AndEngine engine type GLState (nothing is drawn).
package org.andengine.opengl.util;

public class c {
	public d v;

	public void c() {
	}

	public void a(float x, float y) {
	}
}
