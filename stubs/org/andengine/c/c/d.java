// Stand-in for the AndEngine engine type ITouchArea.
package org.andengine.c.c;

public interface d {
	boolean contains(float sceneX, float sceneY);

	float[] toLocal(float sceneX, float sceneY);

	boolean a(org.andengine.e.b.a_2 event, float localX, float localY);
}
