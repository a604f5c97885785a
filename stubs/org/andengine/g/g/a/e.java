// Stand-in for the AndEngine engine type IEaseFunction (maps elapsed/duration to a 0..1 percentage).
package org.andengine.g.g.a;

public interface e {
	float a(float elapsed, float duration);
}
