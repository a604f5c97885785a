// Stand-in for the AndEngine engine type IEntityModifier (with its listener a_2).
package org.andengine.c.a;

public interface h extends org.andengine.g.g.g {
	interface a_2 {
		void a(Object item);

		void a(org.andengine.g.g.g modifier, Object item);
	}

	float onUpdate(float secondsElapsed, org.andengine.c.b_2 item);
}
