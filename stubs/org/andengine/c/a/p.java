// Stand-in for the AndEngine engine type SequenceEntityModifier.
package org.andengine.c.a;

public class p implements h {
	private final h[] modifiers;
	private int current;

	public p(h... modifiers) {
		this.modifiers = modifiers;
	}

	public float onUpdate(float secondsElapsed, org.andengine.c.b_2 item) {
		float rest = secondsElapsed;
		while (rest > 0 && !isFinished()) {
			rest -= modifiers[current].onUpdate(rest, item);
			if (modifiers[current].isFinished()) current++;
		}
		return secondsElapsed - rest;
	}

	public boolean isFinished() {
		return current >= modifiers.length;
	}

	public void reset() {
		current = 0;
		for (h m : modifiers) m.reset();
	}
}
