// Stand-in for the AndEngine engine type ITimerCallback.
package org.andengine.b.b.b;

public interface a_2 {
	void a(b timerHandler);
}
