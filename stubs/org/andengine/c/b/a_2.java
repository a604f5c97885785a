// Stand-in for the AndEngine engine type Line (an entity from (x1,y1) to (x2,y2)).
package org.andengine.c.b;

public class a_2 extends org.andengine.c.a_2 {
	public a_2(float x1, float y1, float x2, float y2, float lineWidth, org.andengine.opengl.d.e vbom) {
		// Drops x2, y2 and lineWidth, while AndEngine's Line keeps both ends.
		super(x1, y1);
	}
}
