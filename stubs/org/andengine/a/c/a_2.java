// Stand-in for the AndEngine engine type Sound.
package org.andengine.a.c;

public class a_2 extends org.andengine.a.a {
	public a_2(org.andengine.a.d manager, String path) {
	}
}
