// Stand-in for the AndEngine engine type TimerHandler.
package org.andengine.b.b.b;

public class b implements org.andengine.b.b.c {
	public float a;
	private final boolean repeat;
	private final a_2 callback;
	private float elapsed;
	private boolean fired;

	public b(float seconds, a_2 callback) {
		this(seconds, false, callback);
	}

	public b(float seconds, boolean repeat, a_2 callback) {
		this.a = seconds;
		this.repeat = repeat;
		this.callback = callback;
	}

	public void a_(float secondsElapsed) {
		if (repeat) {
			elapsed += secondsElapsed;
			while (elapsed >= a) {
				elapsed -= a;
				callback.a(this);
			}
		} else if (!fired) {
			elapsed += secondsElapsed;
			if (elapsed >= a) {
				fired = true;
				callback.a(this);
			}
		}
	}

	public void b_() {
		fired = false;
		elapsed = 0;
	}
}
