// Stand-in for the AndEngine engine type BaseAudioEntity (shared play/pause/resume/stop/looping state of Sound and Music).
package org.andengine.a;

public abstract class a {
	private boolean playing, paused, looping;

	public void e() {
		playing = true;
		paused = false;
	}

	public void f() {
		if (playing) {
			playing = false;
			paused = true;
		}
	}

	public void g() {
		if (paused) e();
	}

	public void h() {
		playing = paused = false;
	}

	public void a(boolean looping) {
		this.looping = looping;
	}

	public boolean isPlaying() {
		return playing;
	}

	public static void open(android.content.Context context, String path) throws java.io.IOException {
		context.getAssets().open(path).close();
	}
}
