// Stand-in for the AndEngine engine type BaseDurationModifier (start/finish listener, time clamped to the duration).
package org.andengine.c.a;

public abstract class d implements h {
	protected final float duration;
	private final h.a_2 listener;
	private float elapsed;
	private boolean started, finished;

	protected d(float duration, h.a_2 listener) {
		this.duration = duration;
		this.listener = listener;
	}

	public float onUpdate(float secondsElapsed, org.andengine.c.b_2 item) {
		if (finished) return 0;
		org.andengine.c.a_2 e = (org.andengine.c.a_2) item;
		if (!started) {
			started = true;
			init(e);
			if (listener != null) listener.a(item);
		}
		float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed += used;
		apply(e, duration <= 0 ? 1 : elapsed / duration, elapsed);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) listener.a(this, item);
		}
		return used;
	}

	protected void init(org.andengine.c.a_2 e) {
	}

	protected abstract void apply(org.andengine.c.a_2 e, float percentage, float elapsed);

	public boolean isFinished() {
		return finished;
	}

	public void reset() {
		elapsed = 0;
		started = finished = false;
	}
}
