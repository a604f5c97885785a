// Stand-in for the AndEngine engine type Background.
package org.andengine.c.c.a;

public class a_2 {
	/**
	 * Ignores the colour, while AndEngine's Background keeps and draws it.
	 */
	public a_2(org.andengine.g.a.c.a_2 color) {
	}
}
