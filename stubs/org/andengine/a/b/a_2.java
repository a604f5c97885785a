// Stand-in for the AndEngine engine type Music.
package org.andengine.a.b;

public class a_2 extends org.andengine.a.a {
	private boolean atStart = true;

	public a_2(org.andengine.a.d manager, String path) {
		super(manager, path);
	}

	public void e() {
		super.e();
		atStart = false;
	}

	public void k() {
		atStart = true;
	}

	public boolean isAtStart() {
		return atStart;
	}
}
