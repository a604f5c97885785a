// Stand-in for the AndEngine engine type EngineOptions (holds the camera).
package org.andengine.ui.activity;

public class EngineOptions {
	private final org.andengine.b.a.b camera;

	public EngineOptions(org.andengine.b.a.b camera) {
		this.camera = camera;
	}

	public org.andengine.b.a.b getCamera() {
		return camera;
	}
}
