// Stand-in for the AndEngine engine type Background.
package org.andengine.c.c.a;

public class a_2 {
	private final org.andengine.g.a.c.a_2 color;

	public a_2(org.andengine.g.a.c.a_2 color) {
		this.color = color;
	}

	public org.andengine.g.a.c.a_2 getColor() {
		return color;
	}
}
