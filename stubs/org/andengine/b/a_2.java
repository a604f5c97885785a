// Stand-in for the AndEngine engine type Engine (frame loop on the main Looper, scene, handlers, camera, touches, managers).
package org.andengine.b;

public class a_2 {
	public final org.andengine.opengl.c.e i = new org.andengine.opengl.c.e();
	private final org.andengine.ui.activity.EngineOptions options;
	private final org.andengine.a.d sounds = new org.andengine.a.d(), music = new org.andengine.a.d();
	private final org.andengine.b.b.a handlers = new org.andengine.b.b.a();
	private final java.util.ArrayList<Runnable> runnables = new java.util.ArrayList<Runnable>();
	private final android.os.Handler looper = new android.os.Handler(android.os.Looper.getMainLooper());
	private org.andengine.c.c.e scene;
	private boolean running;
	private long last;
	/**
	 * Frames are posted on the main thread's Looper about every 16 ms (1000 / 60 in whole
	 * milliseconds), unlike AndEngine's Engine, which runs its updates on its own update thread.
	 */
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = android.os.SystemClock.uptimeMillis();
			float dt = (now - last) / 1000f;
			last = now;
			looper.postDelayed(this, 1000 / 60);
			onUpdate(dt);
		}
	};

	public a_2(org.andengine.ui.activity.EngineOptions options) {
		this.options = options;
	}

	public void start() {
		if (running) return;
		running = true;
		last = android.os.SystemClock.uptimeMillis();
		looper.postDelayed(frame, 1000 / 60);
	}

	public void stop() {
		running = false;
		looper.removeCallbacks(frame);
	}

	public void onUpdate(float secondsElapsed) {
		java.util.ArrayList<Runnable> queued = new java.util.ArrayList<Runnable>(runnables);
		runnables.clear();
		for (Runnable r : queued) r.run();
		handlers.a_(secondsElapsed);
		getCamera().a_(secondsElapsed);
		if (scene != null) scene.onUpdate(secondsElapsed);
	}

	public boolean onTouch(android.view.MotionEvent event) {
		org.andengine.b.a.b camera = getCamera();
		int action = event.getActionMasked();
		action = action == android.view.MotionEvent.ACTION_OUTSIDE ? 4 : action;
		// Raw view pixels are used, with y flipped by the camera height but no scaling from
		// surface size to camera size, unlike AndEngine, which converts touches through the
		// camera's surface dimensions.
		float x = event.getX(), y = camera.j() - event.getY();
		if (camera.o != null && camera.o.a(new org.andengine.e.b.a_2(action, x, y))) return true;
		return scene != null && scene.a(new org.andengine.e.b.a_2(action, camera.getXMin() + x, camera.getYMin() + y));
	}

	public void a(org.andengine.c.c.e scene) {
		this.scene = scene;
	}

	public org.andengine.c.c.e getScene() {
		return scene;
	}

	public org.andengine.b.a.b getCamera() {
		return options.getCamera();
	}

	public void a(org.andengine.b.b.c handler) {
		handlers.add(handler);
	}

	public void b(org.andengine.b.b.c handler) {
		handlers.remove(handler);
	}

	public void a(Runnable runnable) {
		runnables.add(runnable);
	}

	public org.andengine.a.d c() {
		return sounds;
	}

	public org.andengine.a.d d() {
		return music;
	}
}
