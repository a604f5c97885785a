// Stand-in for the AndEngine engine type TextOptions.
package org.andengine.c.f;

public class c {
	public c(org.andengine.g.a.a.a_2 align) {
	}
}
