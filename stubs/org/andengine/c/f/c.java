// Stand-in for the AndEngine engine type TextOptions.
package org.andengine.c.f;

public class c {
	private final org.andengine.g.a.a.a_2 align;

	public c(org.andengine.g.a.a.a_2 align) {
		this.align = align;
	}

	public org.andengine.g.a.a.a_2 getAlign() {
		return align;
	}
}
