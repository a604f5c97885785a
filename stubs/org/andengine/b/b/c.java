// Stand-in for the AndEngine engine type IUpdateHandler.
package org.andengine.b.b;

public interface c {
	void a_(float secondsElapsed);

	void b_();
}
