// Stand-in for the AndEngine engine type UpdateHandlerList (runs from the last to the first, so handlers may remove themselves).
package org.andengine.b.b;

public class a extends java.util.ArrayList<c> implements c {
	public void a_(float secondsElapsed) {
		for (int i = size() - 1; i >= 0; i--) {
			if (i < size()) get(i).a_(secondsElapsed);
		}
	}

	public void b_() {
		for (int i = size() - 1; i >= 0; i--) get(i).b_();
	}
}
