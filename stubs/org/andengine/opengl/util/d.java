// Stand-in for the AndEngine engine type GLMatrixStack (push b(), pop c()).
package org.andengine.opengl.util;

public class d {
	public void b() {
	}

	public void c() {
	}
}
