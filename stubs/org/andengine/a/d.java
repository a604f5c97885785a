// Stand-in for the AndEngine engine type SoundManager/MusicManager (master volume).
package org.andengine.a;

public class d {
	private float volume = 1;

	public void a(float volume) {
		this.volume = volume;
	}

	public float getMasterVolume() {
		return volume;
	}
}
