// Stand-in for the AndEngine engine type Rectangle.
package org.andengine.c.b;

public class b extends org.andengine.c.d.a_2 {
	public b(float x, float y, float width, float height, org.andengine.opengl.d.e vbom) {
		super(x, y, width, height);
	}
}
