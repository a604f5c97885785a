// Stand-in for the AndEngine engine type IEntity.
package org.andengine.c;

public interface b_2 {
	void b(boolean visible);

	void c(boolean ignoreUpdate);

	void N();

	void V();

	b_2 getParent();

	void setParent(b_2 parent);

	void onUpdate(float secondsElapsed);

	float[] toScene(float localX, float localY);

	float[] getSceneBounds();
}
