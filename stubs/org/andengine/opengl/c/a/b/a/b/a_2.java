// Stand-in for the AndEngine engine type TextureAtlasBuilderException.
package org.andengine.opengl.c.a.b.a.b;

public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
