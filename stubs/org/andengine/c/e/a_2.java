// Stand-in for the AndEngine engine type AnimatedSprite (steps tiles by frame durations in ms, calls its listener).
package org.andengine.c.e;

public class a_2 extends f {
	/**
	 * These callbacks receive no sprite, no previous frame index and no loop counts, unlike
	 * AndEngine's IAnimationListener, whose methods also get them.
	 */
	public interface a_3 {
		void a();

		void a(int frameIndex);

		void b();

		void c();
	}

	public boolean U;
	private long[] durations;
	private int[] tiles;
	private int loopsLeft, frame;
	private float elapsedMs;
	private boolean started;
	private a_3 listener;

	public a_2(float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vbom) {
		super(x, y, region, vbom);
	}

	public void a(long[] durations, a_3 listener) {
		animate(durations, 0, -1, listener);
	}

	public void b(long[] durations, a_3 listener) {
		animate(durations, 0, 0, listener);
	}

	public void a(long[] durations, int firstTile, int lastTile, boolean loop) {
		int[] t = new int[lastTile - firstTile + 1];
		for (int i = 0; i < t.length; i++) t[i] = firstTile + i;
		animate(durations, t, loop ? -1 : 0, null);
	}

	public void a(long frameDurationEach) {
		long[] d = new long[ac()];
		java.util.Arrays.fill(d, frameDurationEach);
		a(d, null);
	}

	private void animate(long[] durations, int firstTile, int loops, a_3 listener) {
		int[] t = new int[durations.length];
		for (int i = 0; i < t.length; i++) t[i] = firstTile + i;
		animate(durations, t, loops, listener);
	}

	private void animate(long[] durations, int[] tiles, int loops, a_3 listener) {
		this.durations = durations;
		this.tiles = tiles;
		this.loopsLeft = loops;
		this.listener = listener;
		elapsedMs = 0;
		started = false;
		frame = -1;
		U = true;
		show(0);
	}

	private void show(int i) {
		while (i < durations.length - 1 && durations[i] == 0) i++;
		if (i == frame) return;
		frame = i;
		d(tiles[i]);
		if (listener != null && started) listener.a(i);
	}

	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (!U || durations == null) return;
		if (!started) {
			started = true;
			if (listener != null) listener.a();
		}
		long total = 0;
		for (long d : durations) total += d;
		elapsedMs += secondsElapsed * 1000;
		while (elapsedMs >= total) {
			if (loopsLeft == 0 || total == 0) {
				U = false;
				int last = durations.length - 1;
				while (last > 0 && durations[last] == 0) last--;
				show(last);
				if (listener != null) listener.c();
				return;
			}
			elapsedMs -= total;
			if (loopsLeft > 0) loopsLeft--;
			if (listener != null) listener.b();
		}
		int i = 0;
		for (long t = durations[0]; t <= elapsedMs; t += durations[++i]) {
		}
		show(i);
	}
}
