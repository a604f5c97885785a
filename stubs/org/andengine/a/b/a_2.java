// Stand-in for the AndEngine engine type Music.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.a {
	public a_2(org.andengine.a.d manager, String path) {
	}

	public void k() {
	}
}
