// Stand-in for the AndEngine engine type LoopEntityModifier (count -1 or absent = forever).
package org.andengine.c.a;

public class i implements h {
	private final h modifier;
	private final int count;
	private final h.a_2 listener;
	private int done;
	private boolean started, finished;

	public i(h modifier) {
		this(modifier, -1, null);
	}

	public i(h modifier, int count) {
		this(modifier, count, null);
	}

	public i(h modifier, int count, h.a_2 listener) {
		this.modifier = modifier;
		this.count = count;
		this.listener = listener;
	}

	public float onUpdate(float secondsElapsed, org.andengine.c.b_2 item) {
		if (finished) return 0;
		if (!started) {
			started = true;
			if (listener != null) listener.a(item);
		}
		float rest = secondsElapsed;
		while (rest > 0 && !finished) {
			rest -= modifier.onUpdate(rest, item);
			if (modifier.isFinished()) {
				if (count >= 0 && ++done >= count) {
					finished = true;
					if (listener != null) listener.a(this, item);
				} else modifier.reset();
			}
		}
		return secondsElapsed - rest;
	}

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		done = 0;
		started = finished = false;
		modifier.reset();
	}
}
