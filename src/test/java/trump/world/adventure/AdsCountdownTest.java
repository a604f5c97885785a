/*
 * Drives the countdown through reflection: a proxy of l counts its calls, and a countdown built on
 * a shared counter of 2 is ticked three times.
 */
package trump.world.adventure;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Test;

/** com.facebook.ads.internal.util.m$1: counts a shared counter down and calls back once, at zero. */
public class AdsCountdownTest {

	@Test
	public void callsBackOnceWhenTheCountReachesZero() throws Exception {
		Class<?> l = Class.forName("com.facebook.ads.internal.util.l");
		final int[] calls = {0};
		Object callback = Proxy.newProxyInstance(l.getClassLoader(), new Class<?>[] {l}, (p, m, args) -> {
			calls[0]++;
			return null;
		});
		Constructor<?> make = Class.forName("com.facebook.ads.internal.util.m$1").getDeclaredConstructor(int[].class, l);
		make.setAccessible(true);
		int[] counter = {2};
		Object countdown = make.newInstance(counter, callback);
		// The tick is l's method a invoked on the countdown, so m$1 must implement l.
		Method tick = l.getDeclaredMethod("a");
		tick.setAccessible(true);

		tick.invoke(countdown);
		assertEquals(0, calls[0]);
		tick.invoke(countdown);
		assertEquals(1, calls[0]);
		tick.invoke(countdown);
		// The counter goes 2 to 1 with no call, 1 to 0 with one call, then 0 to -1 with still one,
		// so it keeps falling but calls back only at zero.
		assertEquals(1, calls[0]);
		assertEquals(-1, counter[0]);
	}
}
