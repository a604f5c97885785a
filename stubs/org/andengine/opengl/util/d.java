// Stand-in for the AndEngine engine type GLMatrixStack (push b(), pop c()).
package org.andengine.opengl.util;

public class d {
	private int depth;

	public void b() {
		depth++;
	}

	public void c() {
		depth--;
	}
}
