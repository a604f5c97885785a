package trump.world.adventure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (see README): runs GameActivity in Robolectric for a few seconds of game time and prints
 * each scene it shows. Not a test (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		GameTestSupport.start();
		String shown = "";
		for (int frame = 0; frame < 100; frame++) {
			if (!GameTestSupport.sceneName().equals(shown)) {
				shown = GameTestSupport.sceneName();
				// Each step advances 0.05 s, so frame 40 prints as 2.00 s; the 100 steps cover 5
				// s.
				System.out.printf("%.2f s: %s%n", frame * 0.05, shown);
			}
			GameTestSupport.advance(0.05);
		}
	}
}
