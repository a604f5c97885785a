// Stand-in for the AndEngine engine type TextureManager (keeps the loaded textures).
package org.andengine.opengl.c;

public class e {
	private final java.util.ArrayList<Object> loaded = new java.util.ArrayList<Object>();

	public void load(Object texture) {
		if (!loaded.contains(texture)) loaded.add(texture);
	}

	public void unload(Object texture) {
		loaded.remove(texture);
	}

	public boolean isLoaded(Object texture) {
		return loaded.contains(texture);
	}
}
