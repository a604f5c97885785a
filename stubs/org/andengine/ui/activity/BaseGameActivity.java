// Stand-in for the AndEngine engine type BaseGameActivity (creates the engine, runs the game callbacks, feeds touches).
package org.andengine.ui.activity;

public abstract class BaseGameActivity extends android.app.Activity {
	public org.andengine.b.a_2 j;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources() throws Exception;

	public abstract org.andengine.c.c.e onCreateScene() throws Exception;

	public abstract void onPopulateScene(org.andengine.c.c.e scene) throws Exception;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		j = new org.andengine.b.a_2(onCreateEngineOptions());
		android.view.View view = new android.view.View(this);
		view.setOnTouchListener((v, event) -> j.onTouch(event));
		setContentView(view);
		// The game callbacks run at once in onCreate, whereas AndEngine first waits for its GL
		// surface to be created.
		try {
			onCreateResources();
			org.andengine.c.c.e scene = onCreateScene();
			j.a(scene);
			onPopulateScene(scene);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		j.start();
	}

	@Override
	protected void onPause() {
		j.stop();
		super.onPause();
	}
}
