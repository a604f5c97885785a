// Stand-in for the AndEngine engine type ButtonSprite (state tile: 0 normal, 1 pressed, when the region has that tile).
package org.andengine.c.e;

public class c extends f {
	private int state;

	public c(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	public boolean a(org.andengine.e.b.a_2 event, float localX, float localY) {
		if (event.e()) state(1);
		else if (event.h() || !contains(event.a(), event.b()) || event.f()) state(0);
		// Makes no click callback, while AndEngine's ButtonSprite calls its OnClickListener on
		// release.
		return true;
	}

	private void state(int s) {
		if (s == state) return;
		state = s;
		d(s < ac() ? s : 0);
	}
}
