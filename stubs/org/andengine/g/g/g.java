// Stand-in for the AndEngine engine type IModifier.
package org.andengine.g.g;

public interface g {
	boolean isFinished();

	void reset();
}
