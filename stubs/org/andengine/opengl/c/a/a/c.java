// Stand-in for the AndEngine engine type BuildableBitmapTextureAtlas (build places the regions added since the last build; it fails when they do not fit).
package org.andengine.opengl.c.a.a;

public class c extends a_2 {
	final java.util.ArrayList<org.andengine.opengl.c.c.b> regions = new java.util.ArrayList<org.andengine.opengl.c.c.b>();

	public c(org.andengine.opengl.c.e manager, int width, int height, org.andengine.opengl.c.f options) {
		super(manager, width, height, options);
	}

	public void a(org.andengine.opengl.c.a.b.a.a_2 builder) throws org.andengine.opengl.c.a.b.a.b.a_2 {
		builder.a(this, regions);
		regions.clear();
	}
}
