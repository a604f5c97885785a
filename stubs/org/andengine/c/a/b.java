// Stand-in for the AndEngine engine type ColorModifier (0.1 s, red/green/blue from one colour to another).
package org.andengine.c.a;

public class b extends e {
	public b(org.andengine.g.a.c.a_2 from, org.andengine.g.a.c.a_2 to) {
		super(0.1f, new float[] { from.getRed(), from.getGreen(), from.getBlue() }, new float[] { to.getRed(), to.getGreen(), to.getBlue() }, null, null);
	}

	protected void set(org.andengine.c.a_2 e, float[] v) {
		e.a(v[0], v[1], v[2]);
	}
}
